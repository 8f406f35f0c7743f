/*
 * Builds styled price and points labels in a TextView. Each method clears the view and then
 * appends pieces in a fixed order, so the order of the appends is the order on screen. Amounts
 * usually go through FormatData.format. Each piece is wrapped by a TextViewUtils helper in either
 * a colour span or a text-appearance span, so labels, amounts and units can be styled apart.
 * Separators such as " + " or " 或 " are added only when the values on both sides are non-empty,
 * and no state is kept between calls.
 */
package com.mellevia.ws.utils;

import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.mellevia.ws.R;
import com.mellevia.ws.tool.FormatData;

public class SpecialTextUtils {

    /**
     * Shows the formatted points followed by a grey " 积分" suffix.
     */
    public static void setTextIntegral(TextView textView, String integral) {
        textView.setText(null);
        String integralStr = FormatData.format(integral);
        textView.setText(integralStr);
        // The span range 0 to 3 matches the length of " 积分" with its leading space, so the whole
        // suffix is grey.
        textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), " 积分", 0, 3, R.color.gray_6));
    }


    /**
     * Falls back to "0" when FormatData.format returns null. priceUnit must not be null, since its
     * length is read.
     */
    public static void setTextNumber(TextView textView, String rawPrice, String priceUnit) {
        textView.setText(null);
        String price = "0";
        if (FormatData.format(rawPrice) != null) {
            price = FormatData.format(rawPrice);
        }
        // The price is coloured and the unit gets UnitStyle. If format gives p and priceUnit is u,
        // the view shows "pu" with p and u styled differently.
        textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), price, 0, price.length(), R.color.color_price));
        textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), priceUnit, 0, priceUnit.length(), R.style.UnitStyle));
    }

    /**
     * The title stays plain, then symbol and price share one TicketBottomStyle span, then the unit
     * is plain. With title "t", symbol "¥" and a price formatting to p, the view shows "t¥p"
     * followed by the unit.
     */
    public static void setTextNumber(TextView textView, String title, String symbol, String rawPrice, String priceUnit) {
        textView.setText(null);
        textView.append(title);
        String price = "0";
        if (FormatData.format(rawPrice) != null) {
            price = FormatData.format(rawPrice);
        }
        String symbolPrice = symbol + price;
        textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), symbolPrice, 0, symbolPrice.length(), R.style.TicketBottomStyle));
        textView.append(priceUnit);
    }

    /**
     * Unlike setTextIntegral, it writes nothing when format returns null, so the view stays empty.
     */
    public static void setTextIntegralIfPresent(TextView textView, String integral) {
        textView.setText(null);
        String integralStr = FormatData.format(integral);
        if (integralStr != null) {
            textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(),integralStr , 0, integralStr.length(), R.style.TicketBottomStyle));
            textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), " 积分", 0, 3, R.color.gray_6));
        }
    }

    /**
     * Money shows only when money is not empty, with "¥" put in front. " + " appears only when
     * both parts are present.
     */
    public static void setTextMoneyIntegral(TextView textView, String money, String integral) {
        textView.setText(null);
        if (!TextUtils.isEmpty(money)) {
            money = "¥" + FormatData.format(money);
            textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), money, 0, money.length(), R.color.color_price));
        }
        // money now holds the "¥" text, so this is true whenever the original money was not empty.
        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(integral)) {
            textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), " + ", 0, 3, R.color.gray_9));
        }
        if (!TextUtils.isEmpty(integral)) {
            // The span end is taken from the formatted text, not the raw integral, so the span
            // covers every formatted character.
            textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), FormatData.format(integral), 0, FormatData.format(integral).length(), R.color.color_price));
            textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), " 积分", 0, 3, R.color.gray_6));
        }
    }

    /**
     * Always starts with a coloured "¥", even when money is empty.
     */
    public static void setTextYuanAndIntegral(TextView textView, String money, String integral) {
        textView.setText(null);
        textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), "¥", 0, 1, R.color.color_price));
        if (!TextUtils.isEmpty(money)) {
            money = FormatData.format(money);
            if (money != null) {
                textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), money, 0, money.length(), R.style.TicketBottomStyle));
            }
        }
        // money has been reassigned, so a null from format drops the " + " separator.
        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(integral)) {
            textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), " + ", 0, 3, R.color.gray_9));
        }
        // The " 积分" suffix depends only on integral being non-empty before formatting, so it still
        // appears when format returns null.
        if (!TextUtils.isEmpty(integral)) {
            integral = FormatData.format(integral);
            if (integral != null) {
                textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), integral, 0, integral.length(), R.style.TicketBottomStyle));
            }
            textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), " 积分", 0, 3, R.color.gray_6));
        }
    }

    /**
     * Points come first with " 积分", then " + ", then money with " 元". This is the reverse of the
     * order in setLabeledOrderTextMoneyIntegral.
     */
    public static void setOrderTextMoneyIntegral(TextView textView, String integral, String money) {
        textView.setText(null);
        if (!TextUtils.isEmpty(integral)) {
            integral = FormatData.format(integral);
            if (integral != null) {
                textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), integral, 0, integral.length(), R.style.TicketBottomStyle));
            }
            textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), " 积分", 0, 3, R.color.gray_6));
        }
        // integral was reassigned above, so a null from format drops the separator here.
        if (!TextUtils.isEmpty(integral) && !TextUtils.isEmpty(money)) {
            textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), " + ", 0, 3, R.color.gray_9));
        }
        if (!TextUtils.isEmpty(money)) {
            money = FormatData.format(money);
            if (money != null) {
                textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), money, 0, money.length(), R.style.TicketBottomStyle));
            }
            // " 元" is appended whenever money was non-empty before formatting. The range 0 to 2
            // covers the space and the character.
            textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), " 元", 0, 2, R.color.gray_6));
        }
    }

    /**
     * A grey title comes first, then money with " 元", then points. Money is formatted into a
     * separate local, so the " + " test below sees the original strings.
     */
    public static void setLabeledOrderTextMoneyIntegral(TextView textView, String title, String integral, String money) {
        textView.setText(null);
        textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), title, 0, title.length(), R.color.gray_9));
        if (!TextUtils.isEmpty(money)) {
            String moneyStr = FormatData.format(money);
            if (moneyStr != null) {
                textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), moneyStr, 0, moneyStr.length(), R.style.TicketBottomStyle));
            }
            textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), " 元", 0, 2, R.color.gray_6));
        }
        // Both values are still the raw inputs here, because integral is only reassigned after
        // this check.
        if (!TextUtils.isEmpty(integral) && !TextUtils.isEmpty(money)) {
            textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), " + ", 0, 3, R.color.gray_9));
        }
        if (!TextUtils.isEmpty(integral)) {
            integral = FormatData.format(integral);
            if (integral != null) {
                textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), integral, 0, integral.length(), R.style.TicketBottomStyle));
            }
            textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), " 积分", 0, 3, R.color.gray_6));
        }
    }

    /**
     * Neither value is formatted or null-checked, and label and price must be non-null because
     * their lengths set the span ends.
     */
    public static void setTextMoney(TextView textView, String label, String price) {
        textView.setText(null);
        textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), label, 0, label.length(), R.color.gray_9));
        textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), price, 0, price.length(), R.style.TicketBottomStyle));
        textView.append("元");
    }

    /**
     * Points are shown before money even though money is the first parameter. Both are used as
     * given, without formatting, and must be non-null.
     */
    public static void setUnitTextIntegralAndMoney(TextView textView, String money, String integral) {
        textView.setText(null);
        textView.append("单价：");
        textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), integral, 0, integral.length(), R.style.TicketBottomStyle));
        textView.append("积分 + ");
        textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), money, 0, money.length(), R.style.TicketBottomStyle));
        textView.append("元");
    }


    public static void setTextCoinOrYuan(TextView textView, String price, String redeemCoin, String origPriceUnit) {
        textView.setText(null);                            //置空原始文字
        String signOr = " 或 ";
        // When both values are empty the view is left empty, because appending "" adds nothing.
        if (TextUtils.isEmpty(redeemCoin) && TextUtils.isEmpty(origPriceUnit)) {
            textView.append("");
        } else {
            if (!TextUtils.isEmpty(redeemCoin)) {                                      //游币数量不为空
                textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), FormatData.format(redeemCoin), 0, FormatData.format(redeemCoin).length(), R.style.TicketBottomStyle));
                textView.append("换游币");
            }
            if (!TextUtils.isEmpty(redeemCoin) && !TextUtils.isEmpty(origPriceUnit)) {                     //游币数量与参考价不为空时添加“或”
                // The " 或 " separator uses HousePriceStyle, so it looks different from the amounts
                // on either side.
                SpannableString signOrSpan = TextViewUtils.getTextAppearanceSpan(textView.getContext(), signOr, 0, signOr.length(), R.style.HousePriceStyle);
                textView.append(signOrSpan);
            }
            if (!TextUtils.isEmpty(origPriceUnit)) {
                // This branch uses the full-width "￥", not the "¥" used by the money methods.
                String yuanText = "￥" + FormatData.format(origPriceUnit);
                textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), yuanText, 0, yuanText.length(), R.style.TicketBottomStyle));
                textView.append("元");
            }
        } //判断非空
    }

    /**
     * Same layout as setTextCoinOrYuan, but shows "待定" when both values are empty. Otherwise
     * it ends with " 起".
     */
    public static void setTextCoinOrYuanFrom(TextView textView, String redeemCoin, String origPriceUnit) {
        textView.setText(null);                            //置空原始文字
        String signOr = " 或 ";
        if (TextUtils.isEmpty(redeemCoin) && TextUtils.isEmpty(origPriceUnit)) {
            textView.append("待定");
        } else {
            // The separator gets a size span of 9 from getSizeSpanSpToPx. It is built once up
            // front but appended only when both values are present.
            SpannableString signOrSpan = TextViewUtils.getSizeSpanSpToPx(textView.getContext(), signOr, 0, signOr.length(), 9);
            if (!TextUtils.isEmpty(redeemCoin)) {                                      //游币数量不为空
                textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), FormatData.format(redeemCoin), 0, FormatData.format(redeemCoin).length(), R.style.TicketBottomStyle));
                textView.append("换游币");
            }
            if (!TextUtils.isEmpty(redeemCoin) && !TextUtils.isEmpty(origPriceUnit)) {                     //游币数量与参考价不为空时添加“或”
                textView.append(signOrSpan);
            }
            if (!TextUtils.isEmpty(origPriceUnit)) {
                String yuanText = "￥" + FormatData.format(origPriceUnit);
                textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), yuanText, 0, yuanText.length(), R.style.TicketBottomStyle));
                textView.append("元");
            }
            // " 起" is appended in every non-empty case, after whichever amounts were shown.
            String signStart = " 起";
            SpannableString signStartSpan = TextViewUtils.getSizeSpanSpToPx(textView.getContext(), signStart, 0, signStart.length(), 9);
            textView.append(signStartSpan);
        } //判断非空
    }

    /**
     * Same as setUnitTextIntegralAndMoney without the "单价：" prefix.
     */
    public static void setTextIntegralAndMoney(TextView textView, String money, String integral) {
        textView.setText(null);
        textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), integral, 0, integral.length(), R.style.TicketBottomStyle));
        textView.append("积分 + ");
        textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), money, 0, money.length(), R.style.TicketBottomStyle));
        textView.append("元");
    }

    /**
     * Uses integral exactly as given, with no FormatData call, unlike setTextIntegral. It must be
     * non-null.
     */
    public static void setTextIntegralRaw(TextView textView, String integral) {
        textView.setText(null);
        textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), integral, 0, integral.length(), R.style.TicketBottomStyle));
        textView.append("积分");
    }

    /**
     * Same as setTextIntegralRaw with a "单价：" prefix.
     */
    public static void setUnitTextIntegral(TextView textView, String integral) {
        textView.setText(null);
        textView.append("单价：");
        textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), integral, 0, integral.length(), R.style.TicketBottomStyle));
        textView.append("积分");
    }

    /**
     * 我的页面
     *
     * @param textView
     * @param title
     * @param price
     * @param suffix
     */
    public static void setLoginMineText(TextView textView, String title, String price, String suffix) {
        // The formatted price must be non-null, because its length sets the end of the colour
        // span.
        String priceStr = FormatData.format(price);
        // title sits on its own line; the coloured price and suffix follow on the next.
        textView.setText(title + "\n");
        // Unlike the other methods, which clear the view and then append, this one replaces the
        // old content by calling setText with the title.
        textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(), priceStr, 0, priceStr.length(), R.color.color_price));
        textView.append(suffix);
    }

    /**
     * 度假屋详情
     *
     * @param textView
     * @param price
     */
    public static void setHouseDetailPrice(TextView textView, boolean isEmpty, String price) {
        textView.setText(null);
        // The isEmpty flag or a null price shows the not_have string. The span covers only its
        // first two characters.
        if (isEmpty || price == null) {
            textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), textView.getContext().getString(R.string.not_have), 0, 2, R.style.NormalPriceStyle));
        } else {
            // Price, "万" and " 起" each get their own style, so a price formatting to p shows "p万
            // 起".
            String priceStr = FormatData.format(price);
            textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), priceStr, 0, priceStr.length(), R.style.PriceStyle));
            textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), "万", 0, 1, R.style.PriceUtitStyle));
            textView.append(TextViewUtils.getTextAppearanceSpan(textView.getContext(), " 起", 0, 2, R.style.NormalPriceStyle));
        }
    }

    /**
     * 度假屋户型价格
     *
     * @param textView
     * @param price
     */
    public static void setHouseTypePrice(TextView textView, boolean isEmpty, String price) {
        textView.setText(null);
        // Makes the same choice as setHouseDetailPrice, but uses colour spans and has no " 起"
        // suffix.
        if (isEmpty || price == null) {
            textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(),textView.getContext().getString(R.string.not_have), 0, 2,  R.color.gray_6));
        } else {
            String priceStr = FormatData.format(price);
            textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(),priceStr, 0, priceStr.length(), R.color.color_price));
            textView.append(TextViewUtils.getForegroundColorSpan(textView.getContext(),"万", 0, 1, R.color.gray_6));
        }
    }

}
