/*
 * Turns numbers and numeric strings into display text that drops a zero fractional part, and adds
 * flooring to a set number of decimals and scaling to units of ten thousand. The string methods
 * parse with Double and fall back to the input, "0", "" or null when parsing fails.
 */
package com.mellevia.ws.format;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字的转换
 *
 *
 *
 */
public class NumberUtils {

	public static String formatFloat(float num) {
		int integer = (int) num;
		String result = "0";
		if (num != 0) {
			// integer / num equals exactly 1 only when num has no fraction and fits in an int:
			// 3.0f gives "3", 2.5f gives "2.5", and 3e9f, which saturates the cast, gives "3.0E9".
			if (integer / num == 1) {
				result = String.valueOf(integer);
			} else {
				result = String.valueOf(num);
			}
		}
		return result;
	}

	public static String formatDouble(double num) {
		int integer = (int) num;
		String result = "0";
		if (num != 0) {
			if (integer / num == 1) {
				result = String.valueOf(integer);
			} else {
				result = String.valueOf(num);
			}
		}
		return result;
	}

	public static String formatNumberString(String num) {
		// 解析失败时返回原字符串
		String result = num;
		try {
			if (TextUtils.isEmpty(num)) {
				// Empty input gives an empty string here, whereas formatNumberStringOrZero gives
				// "0".
				result = "";
			} else {
				double val;
				val = Double.valueOf(num);
				int integer = (int) val;
				if (val != 0) {
					if (integer / val == 1) {
						result = String.valueOf(integer);
					} else {
						result = String.valueOf(val);
					}
				} else {
					result = "0";
				}

			}
		} catch (Exception e) {

		}
		return result;

	}

	public static String formatNumberStringOrZero(String num) {
		// 解析失败时返回原字符串
		String result = num;
		double val;
		try {
			if (TextUtils.isEmpty(num)) {
				result = "0";
			} else {
				val = Double.valueOf(num);
				int integer = (int) val;
				if (val != 0) {
					if (integer / val == 1) {
						result = String.valueOf(integer);
					} else {
						result = String.valueOf(val);
					}
				} else {
					result = "0";
				}
			}
		} catch (Exception e) {

		}
		return result;

	}

	/**
	 * 保留小数位的切割
	 * 
	 * @param num
	 * @param decimal
	 * @return
	 */
	public static final String floorToDecimals(String num, int decimal) {

		if (num != null) {
			try {
				double val = Double.parseDouble(num);
				// Floors rather than rounds. ("2.789", 2) floors to 2.78, giving
				// "2.78". Negatives floor away from zero: -2.781 gives "-2.79".
				double tenPow = Math.pow(10, decimal);
				// BigDecimal.valueOf cannot hold NaN or infinity, so those values take the plain
				// Math.floor path.
				if (Double.isNaN(val) || Double.isInfinite(val)) {
					return formatDouble(Math.floor(val * tenPow) / tenPow);
				}
				return formatDouble(BigDecimal.valueOf(val).setScale(decimal, RoundingMode.FLOOR).doubleValue());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;

	}

	public static final String formatTenThousands(String num) {
		if (!TextUtils.isEmpty(num)) {
			try {
				double val = Double.parseDouble(num) / 10000;
				// The pattern has no required integer digit, so 1234 becomes 0.1234 and formats as
				// ".12"; formatNumberString then parses that to 0.12 and returns "0.12".
				DecimalFormat format = new DecimalFormat(".##");
				return formatNumberString(format.format(val));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
