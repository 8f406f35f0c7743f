package com.mellevia.ws.tool;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Renders numbers without a trailing ".0" when they are whole.
 */
public class FormatData {
    public static String format(float data) {
        int intPart = (int) data;
        // Zero is handled first: 0 / 0.0 is NaN, which would otherwise print "0.0".
        if (data == 0) {
            return "0";
        }
        // Whole values give a ratio of exactly 1, so 3.0f becomes "3" and 3.5f stays "3.5". Values
        // beyond int range saturate on the cast and print in full.
        if (intPart / data == 1.0) {
            return String.valueOf(intPart);
        }
        return String.valueOf(data);
    }

    public static String format(double data) {
        int intPart = (int) data;
        if (data == 0) {
            return "0";
        } else if (intPart / data == 1.0) {
            return String.valueOf(intPart);
        } else {
            return String.valueOf(data);
        }
    }

    public static String format(String data) {
        String s ="";
        try {
            if (TextUtils.isEmpty(data)) {
                return s;
            }
            double value = Double.valueOf(data);
            int intPart = (int) value;
            if (value == 0) {
                return "0";
            }
            if (intPart / value == 1.0) {
                return String.valueOf(intPart);
            } else {
                return String.valueOf(value);
            }
        } catch (Exception e) {
        }
        // Unparseable input is returned unchanged
        return data;
    }

    /**
     * Truncates toward negative infinity at pricePoint decimals: "12.349" with 2 gives 12.34,
     * printed "12.34". Null or unparseable input returns null.
     */
    public static final String getPrice(String price, int pricePoint) {
        if (price != null) {
            try {
                double value = Double.parseDouble(price);
                value = BigDecimal.valueOf(value).setScale(pricePoint, RoundingMode.FLOOR).doubleValue();
                return format(value);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }
}
