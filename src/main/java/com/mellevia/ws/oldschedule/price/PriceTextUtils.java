/*
 * Static helpers that build price, points, coin and unit text in a TextView by appending plain
 * strings and spans from SpanHelper (colour resources, text appearance styles, sizes in dp). Every
 * method first replaces the view's text, so calling any of them on a view discards what was there
 * before. Most send their numeric strings through NumberUtils.formatNumberString, and several fall
 * back to "0" or leave out a segment when that call returns null. In the methods that join two
 * optional amounts, the " + " or " 或 " separator is appended only when both amounts are non-empty.
 * Arguments whose length() is taken directly must be non-null.
 */
package com.mellevia.ws.oldschedule.price;

import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;
import com.mellevia.ws.support.SpanHelper;

/**
 * 设置价格的文字
 */
@SuppressWarnings("ConstantConditions")
public class PriceTextUtils {

    /**
     * The number is appended unstyled; only the " 积分" suffix is gray_6. If formatting gives "140",
     * the text is "140 积分". If it gives null, the view shows just the suffix.
     */
    public static void setPointsText(TextView priceTextView, String points) {

        priceTextView.setText(null);

        points = NumberUtils.formatNumberString(points);

        priceTextView.setText(points);
        // The span covers the whole suffix, and its leading space keeps it apart from the number.
        priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), " 积分", 0, " 积分".length(), R.color.gray_6));
    }

    /**
     * @param normalPriceTextView
     * @param salePrice
     * @param priceUnit
     *            元
     */
    public static void setPriceWithUnit(TextView normalPriceTextView, String salePrice, String priceUnit) {
        normalPriceTextView.setText(null);

        salePrice = NumberUtils.formatNumberString(salePrice);
        // The "0" fallback guarantees the colour span below has a non-null string to measure.
        if (salePrice == null) {
            salePrice = "0";
        }

        normalPriceTextView.append(SpanHelper.foregroundColorResSpan(normalPriceTextView.getContext(), salePrice, 0,
                salePrice.length(), R.color.color_price));

        // priceUnit must be non-null. It is styled as the unit after the amount, as in "1200" then
        // "元".
        normalPriceTextView.append(SpanHelper.textAppearanceSpan(normalPriceTextView.getContext(), priceUnit, 0, priceUnit.length(),
                R.style.UnitStyle));
    }

    /**
     * @param priceTextView
     * @param leftText
     * @param points
     * @param price
     */
    public static void setLabeledPriceWithPoints(TextView priceTextView, String leftText, String points, String price, String rightText) {

        priceTextView.setText(null);

        // leftText is appended unstyled, and only when it is non-empty.
        if (!TextUtils.isEmpty(leftText)) {
            priceTextView.append(leftText);
        }

        // 价格
        price = NumberUtils.formatNumberString(price);
        if (price == null) {
            price = "0";
        }

        // points and the formatted price are joined with no separator and styled as one
        // TicketBottomStyle run; rightText, if any, follows unstyled.
        String priceText = points + price;
        priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), priceText, 0, priceText.length(),
                R.style.TicketBottomStyle));

        if (!TextUtils.isEmpty(rightText)) {
            priceTextView.append(rightText);
        }

    }

    public static void setPointsOnly(TextView priceTextView, String points) {
        priceTextView.setText(null);

        points = NumberUtils.formatNumberString(points);
        // When formatting returns null, nothing is appended and the view stays empty, suffix
        // included.
        if (points != null) {
            priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), points, 0, points.length(), R.style.TicketBottomStyle));
            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), " 积分", 0, " 积分".length(), R.color.gray_6));
        }
    }

    /**
     * 例如 "￥8+140  积分"
     * 
     * @param priceTextView
     * @param price
     * @param points
     */
    public static void setYuanPlusPoints(TextView priceTextView, String price, String points) {
        priceTextView.setText(null);

        if (!TextUtils.isEmpty(price)) {
            // The "¥" is prefixed before the span is built, so the sign takes the same price
            // colour as the amount.
            price = "¥" + NumberUtils.formatNumberString(price);
            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), price, 0, price.length(), R.color.color_price));
        }

        // After the prefix, price is non-empty exactly when the caller passed a non-empty price,
        // so this test still follows the original argument.
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(points)) {
            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), " + ", 0, " + ".length(), R.color.gray_9));
        }

        // 积分
        if (!TextUtils.isEmpty(points)) {
            // points is formatted twice, once for the text and once for the span's length.
            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), NumberUtils.formatNumberString(points), 0,
                    NumberUtils.formatNumberString(points).length(), R.color.color_price));

            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), " 积分", 0, " 积分".length(), R.color.gray_6));
        }
    }

    /**
     * 例如 " ￥50 + 30  积分"
     * 
     * @param priceTextView
     * @param price
     * @param points
     */
    public static void setYuanPriceWithPoints(TextView priceTextView, String price, String points) {
        priceTextView.setText(null);

        // The "¥" is appended unconditionally, so a call with only points still begins with the
        // sign.
        priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), "¥", 0, "¥".length(), R.color.color_price));

        if (!TextUtils.isEmpty(price)) {
            price = NumberUtils.formatNumberString(price);
            if (price != null) {
                priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), price, 0, price.length(),
                        R.style.TicketBottomStyle));
            }
        }

        // If formatting returned null above, price is now null, TextUtils.isEmpty treats it as
        // empty, and the separator is left out.
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(points)) {
            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), " + ", 0, " + ".length(), R.color.gray_9));
        }

        // 积分
        if (!TextUtils.isEmpty(points)) {
            points = NumberUtils.formatNumberString(points);
            if (points != null) {
                priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), points, 0, points.length(),
                        R.style.TicketBottomStyle));
            }
            // The " 积分" suffix is appended even when formatting the points gave null.
            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), " 积分", 0, " 积分".length(), R.color.gray_6));
        }
    }

    /**
     * 例如 "630 元 + 30  积分"
     * 
     * @param priceTextView
     * @param price
     * @param points
     */
    public static void setPointsPlusYuan(TextView priceTextView, String price, String points) {
        priceTextView.setText(null);


        // 金额
        if (!TextUtils.isEmpty(points)) {
            String formattedPoints = NumberUtils.formatNumberString(points);
            if (formattedPoints != null) {
                priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), formattedPoints, 0, formattedPoints.length(),
                        R.style.TicketBottomStyle));
            }
            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), " 元", 0, " 元".length(), R.color.gray_6));
        }
        // This test uses the unformatted arguments, so the separator depends only on what the
        // caller passed.
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(points)) {
            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), " + ", 0, " + ".length(), R.color.gray_9));
        }

        if (!TextUtils.isEmpty(price)) {
            price = NumberUtils.formatNumberString(price);
            if (price != null) {
                priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), price, 0, price.length(),
                        R.style.TicketBottomStyle));
            }
            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), " 积分", 0, " 积分".length(), R.color.gray_6));
        }


    }

    /**
     * leftText must be non-null because its length is taken directly. rightText is shown with "元"
     * and price with "积分", and neither unit has a leading space.
     */
    public static void setLabeledYuanPlusPoints(TextView priceTextView, String leftText, String price, String rightText) {
        priceTextView.setText(null);
        priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), leftText, 0, leftText.length(), R.color.gray_9));

        // 金额
        if (!TextUtils.isEmpty(rightText)) {
            String yuan = NumberUtils.formatNumberString(rightText);
            if (yuan != null) {
                priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), yuan, 0, yuan.length(),
                        R.style.TicketBottomStyle));
            }
            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), "元", 0, "元".length(), R.color.gray_6));
        }

        // As in setPointsPlusYuan, the separator test uses the raw arguments rather than the
        // formatted values.
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(rightText)) {
            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), " + ", 0, " + ".length(), R.color.gray_9));
        }

        // 积分
        if (!TextUtils.isEmpty(price)) {
            price = NumberUtils.formatNumberString(price);
            if (price != null) {
                priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), price, 0, price.length(),
                        R.style.TicketBottomStyle));
            }
            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), "积分", 0, "积分".length(), R.color.gray_6));
        }
    }

    /**
     * No formatting is done: price is shown exactly as passed, and both leftText and price must be
     * non-null.
     */
    public static void setPriceYuan(TextView priceTextView, String leftText, String price) {
        priceTextView.setText(null);

        priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), leftText, 0, leftText.length(), R.color.gray_9));
        priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), price, 0, price.length(), R.style.TicketBottomStyle));
        priceTextView.append("元");

    }

    public static void setUnitPricePlusPoints(TextView priceTextView, String price, String points) {
        priceTextView.setText(null);

        // With price "12" and points "30", the result is "单价：12元 + 30积分"; both numbers are used as
        // passed.
        priceTextView.append("单价：");
        priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), price, 0, price.length(), R.style.TicketBottomStyle));

        priceTextView.append("元 + ");
        priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), points, 0, points.length(), R.style.TicketBottomStyle));

        priceTextView.append("积分");
    }

    /**
     * @param priceTextView
     * @param leftText
     * @param price
     */
    public static void setMultilinePriceText(TextView priceTextView, String leftText, String price, String unit) {

        String numStr = NumberUtils.formatNumberString(price);
        // The label fills the first line and the amount starts the second; the formatting step
        // runs before the view text is reset.
        priceTextView.setText(leftText + "\n");

        // When formatting returns null, the second line holds only the unit.
        if (numStr != null) {
            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), numStr, 0, numStr.length(), R.color.color_price));
        }

        priceTextView.append(unit);
    }

    public static void setCoinOrPriceText(TextView coinOrPriceTextView, String leftText, String coin, String price) {
        coinOrPriceTextView.setText(null);

        // When both amounts are empty, the view is left empty and leftText is not shown either.
        if (TextUtils.isEmpty(coin) && TextUtils.isEmpty(price)) {
            coinOrPriceTextView.append("");
            return;
        }

        if (!TextUtils.isEmpty(leftText)) {
            coinOrPriceTextView.append(leftText);
        }

        // 换游币
        if (!TextUtils.isEmpty(coin)) {
            // coin is formatted twice, once for the text and once for the span's length.
            coinOrPriceTextView.append(SpanHelper.textAppearanceSpan(coinOrPriceTextView.getContext(), NumberUtils.formatNumberString(coin), 0,
                    NumberUtils.formatNumberString(coin).length(), R.style.TicketBottomStyle));
            coinOrPriceTextView.append("换游币");
        }

        if (!TextUtils.isEmpty(coin) && !TextUtils.isEmpty(price)) {
            String spanText = " 或 ";
            coinOrPriceTextView.append(SpanHelper.textAppearanceSpan(coinOrPriceTextView.getContext(), spanText, 0, spanText.length(),
                    R.style.HousePriceStyle));
        }

        // 价格
        if (!TextUtils.isEmpty(price)) {
            // Uses the full-width "￥" sign, unlike the "¥" used by setYuanPlusPoints, and still
            // adds "元" after the amount. If formatting leaves "200" and "50" unchanged, the line
            // reads leftText + "200换游币 或 ￥50元".
            price = "￥" + NumberUtils.formatNumberString(price);
            coinOrPriceTextView.append(SpanHelper.textAppearanceSpan(coinOrPriceTextView.getContext(), price, 0, price.length(),
                    R.style.TicketBottomStyle));
            coinOrPriceTextView.append("元");
        }
    }

    public static void setPriceWithQuantity(TextView coinOrPriceTextView, String coin, String price, int count) {
        coinOrPriceTextView.setText(null);

        // Same empty rule as setCoinOrPriceText, but here the amounts are appended as plain text
        // and only the " 或 " separator is styled.
        if (TextUtils.isEmpty(coin) && TextUtils.isEmpty(price)) {
            coinOrPriceTextView.append("");
            return;
        }

        // 换游币
        if (!TextUtils.isEmpty(coin)) {
            coinOrPriceTextView.append(NumberUtils.formatNumberString(coin));
            coinOrPriceTextView.append("换游币");
        }

        if (!TextUtils.isEmpty(coin) && !TextUtils.isEmpty(price)) {
            String spanText = " 或 ";
            coinOrPriceTextView.append(SpanHelper.textAppearanceSpan(coinOrPriceTextView.getContext(), spanText, 0, spanText.length(),
                    R.style.UnitStyle));
        }

        // 价格
        if (!TextUtils.isEmpty(price)) {
            price = "￥" + NumberUtils.formatNumberString(price);
            coinOrPriceTextView.append(price);
            coinOrPriceTextView.append("元");
        }
        // The quantity suffix is appended whenever some amount is shown, whatever count's value;
        // count 2 gives "  *2".
        String spanText = "  *" + count;
        coinOrPriceTextView.append(spanText);
    }

    public static void setPriceRange(TextView coinOrPriceTextView, String minCoin, String price) {
        coinOrPriceTextView.setText(null);

        // When both values are empty, the placeholder "待定" is shown instead of an empty view.
        if (TextUtils.isEmpty(minCoin) && TextUtils.isEmpty(price)) {
            coinOrPriceTextView.append("待定");
        } else {

            String spanText = " 或 ";
            // The 9 dp separator span is built up front but appended only when both values are
            // present.
            SpannableString span = SpanHelper.absoluteSpanDp(coinOrPriceTextView.getContext(), spanText, 0, spanText.length(), 9);

            // 游币
            if (!TextUtils.isEmpty(minCoin)) {
                coinOrPriceTextView.append(SpanHelper.textAppearanceSpan(coinOrPriceTextView.getContext(),
                        NumberUtils.formatNumberString(minCoin), 0, NumberUtils.formatNumberString(minCoin).length(),
                        R.style.TicketBottomStyle));
                coinOrPriceTextView.append("换游币");
            }

            if (!TextUtils.isEmpty(minCoin) && !TextUtils.isEmpty(price)) {
                coinOrPriceTextView.append(span);
            }

            // 价格
            if (!TextUtils.isEmpty(price)) {
                price = "￥" + NumberUtils.formatNumberString(price);
                coinOrPriceTextView.append(SpanHelper.textAppearanceSpan(coinOrPriceTextView.getContext(), price, 0, price.length(),
                        R.style.TicketBottomStyle));
                coinOrPriceTextView.append("元");
            }

            // " 起"
            spanText = " 起";
            coinOrPriceTextView.append(SpanHelper.absoluteSpanDp(coinOrPriceTextView.getContext(), spanText, 0, spanText.length(), 9));
        }
    }

    public static void setPricePlusPoints(TextView priceTextView, String price, String points) {
        priceTextView.setText(null);

        // Same layout as setUnitPricePlusPoints without the "单价：" prefix; price and points must be
        // non-null and are shown unformatted.
        priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), price, 0, price.length(), R.style.TicketBottomStyle));

        priceTextView.append("元 + ");
        priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), points, 0, points.length(), R.style.TicketBottomStyle));

        priceTextView.append("积分");
    }

    public static void setPointsValue(TextView pointsTextView, String points) {
        pointsTextView.setText(null);

        // points is shown as passed, followed by "积分"; it must be non-null.
        pointsTextView.append(SpanHelper.textAppearanceSpan(pointsTextView.getContext(), points, 0, points.length(), R.style.TicketBottomStyle));

        pointsTextView.append("积分");
    }

    public static void setUnitPointsValue(TextView pointsTextView, String points) {
        pointsTextView.setText(null);

        // Same as setPointsValue but prefixed with "单价：".
        pointsTextView.append("单价：");
        pointsTextView.append(SpanHelper.textAppearanceSpan(pointsTextView.getContext(), points, 0, points.length(), R.style.TicketBottomStyle));

        pointsTextView.append("积分");
    }

    public static void setWanPriceFrom(TextView priceTextView, boolean hidePrice, String price) {
        priceTextView.setText(null);

        // The placeholder is shown when hidePrice is true or price is null. Only a false flag
        // with a price shows the amount. The span ends at 2, so the not_have string must be at
        // least two characters long.
        if (hidePrice || price == null) {
            priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), priceTextView.getContext().getString(R.string.not_have), 0,
                    2, R.style.NormalPriceStyle));
            return;
        }

        price = NumberUtils.formatNumberString(price);
        priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), price, 0, price.length(), R.style.PriceStyle));

        // The amount is followed by "万" in PriceUtitStyle, then " 起" in NormalPriceStyle.
        priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), "万", 0, "万".length(), R.style.PriceUtitStyle));
        priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), " 起", 0, " 起".length(), R.style.NormalPriceStyle));
    }

    public static void setWanPriceGray(TextView priceTextView, boolean hidePrice, String price) {
        priceTextView.setText(null);

        // Same placeholder rule and two-character span as setWanPriceFrom, but coloured gray_6,
        // and no " 起" suffix is added.
        if (hidePrice || price == null) {
            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), priceTextView.getContext().getString(R.string.not_have), 0,
                    2, R.color.gray_6));
            return;
        }

        price = NumberUtils.formatNumberString(price);
        priceTextView.append(SpanHelper
                .foregroundColorResSpan(priceTextView.getContext(), price, 0, price.length(), R.color.color_price));
        priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), "万", 0, "万".length(), R.color.gray_6));
    }

    public static void setPerCapitaAndCount(TextView priceTextView, String perCapita, String count) {

        priceTextView.setText(null);

        // Only a null perCapita shows the placeholder. An empty string skips the amount but still
        // lets the count part through.
        if (perCapita == null) {
            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), priceTextView.getContext().getString(R.string.not_have), 0,
                    2, R.color.gray_6));
            return;
        }
        if (!TextUtils.isEmpty(perCapita)) {
            perCapita = NumberUtils.formatNumberString(perCapita);
            priceTextView.append(SpanHelper
                    .foregroundColorResSpan(priceTextView.getContext(), perCapita, 0, perCapita.length(), R.color.color_price));
            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), "万/份", 0, "万/份".length(), R.color.gray_6));
        }
        // count is not formatted. With perCapita "2" and count "10", the text is "2万/份，共10份".
        if (!TextUtils.isEmpty(count)) {
            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), "，共", 0, "，共".length(), R.color.gray_6));

            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), count, 0, count.length(), R.color.color_price));

            priceTextView.append(SpanHelper.foregroundColorResSpan(priceTextView.getContext(), "份", 0, "份".length(), R.color.gray_6));
        }

    }

    public static void setPayableAmount(TextView priceTextView, String price) {

        priceTextView.setText(null);

        String payableAmountText = "应付金额：";
        price = NumberUtils.formatNumberString(price);
        // The "0" fallback gives the PriceStyle span a non-null string, so the view reads
        // "应付金额：0元" at minimum.
        if (price == null) {
            price = "0";
        }

        priceTextView.append(payableAmountText);

        priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), price, 0, price.length(), R.style.PriceStyle));
        priceTextView.append("元");

    }
    
    /**
     * 设置带特殊样式（字符串+价格）
     * @param priceTextView
     * @param priceTxt
     * @param priceValue
     */
    public static void setLabelWithPrice(TextView priceTextView, String priceTxt, String priceValue){

        priceTextView.setText(null);

        // Same "0" fallback as setPayableAmount, with priceTxt as the label and no unit after the
        // amount.
        priceValue = NumberUtils.formatNumberString(priceValue);
        if (priceValue == null) {
            priceValue = "0";
        }

        priceTextView.append(priceTxt);

        priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), priceValue, 0, priceValue.length(), R.style.PriceStyle));

    }
    
    public static void setLabelWithDay(TextView priceTextView, String label, String saleday){

        priceTextView.setText(null);

        priceTextView.append(label);

        // saleday must be non-null; it is styled with DateDay after the plain label.
        priceTextView.append(SpanHelper.textAppearanceSpan(priceTextView.getContext(), saleday, 0, saleday.length(), R.style.DateDay));

    }

}
