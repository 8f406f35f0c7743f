/*
 * Builds price, points and label lines in a TextView from appended pieces, each wrapped by
 * SpanHelper in either a colour-resource span or a text-appearance style span. Many methods run
 * amounts through NumberUtils.formatNumberString. When that returns null, they substitute "0",
 * skip the part, or keep only the unit. The grey " + " span and the " 或 " span appear only when
 * the values on both sides are non-empty. Every text method first resets the view's text, so calls
 * do not depend on earlier content; the last method instead switches child views of a
 * payment-options layout to visible.
 */
package com.mellevia.ws.support;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellevia.ws.R;
import com.mellevia.ws.format.NumberUtils;

/**
 * TextView 价格/积分标签行的统一渲染。
 */
public class PriceTextBinder {

    // ============= 积分 "N 积分"（灰色单位） =============

    /** 格式化数字 + 灰色 " 积分" */
    public static void bindPoints(TextView tv, String points) {
        tv.setText(null);
        tv.setText(NumberUtils.formatNumberString(points));
        // The span range 0..3 covers all of " 积分" (a space plus two characters). The same holds
        // for every " 积分" and " + " piece below.
        tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), " 积分", 0, 3, R.color.gray_6));
    }

    /** 格式化数字非空时显示 样式化数字 + 灰色 " 积分" */
    public static void bindPointsIfPresent(TextView tv, String points) {
        // Resetting before appending means rebinding a recycled view does not stack a second
        // amount after the first.
        tv.setText(null);
        String pointsStr = NumberUtils.formatNumberString(points);
        // If formatting yields null, the view stays empty with no unit shown.
        if (pointsStr != null) {
            tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), pointsStr, 0, pointsStr.length(), R.style.TicketBottomStyle));
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), " 积分", 0, 3, R.color.gray_6));
        }
    }

    // ============= 价格 + 单位 =============

    /** color_price 价格（空按0处理）+ UnitStyle 单位 */
    public static void bindPriceWithUnit(TextView tv, String price, String unit) {
        tv.setText(null);
        String priceStr = NumberUtils.formatNumberString(price);
        // A null formatting result becomes "0", so the line reads "0" plus the unit instead of
        // staying blank.
        if (priceStr == null)
            priceStr = "0";
        tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), priceStr, 0, priceStr.length(), R.color.color_price));
        // unit is used as given and must be non-null, because its length sets the span end.
        tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), unit, 0, unit.length(), R.style.UnitStyle));
    }

    /** 可选前缀 + 样式化的 "符号 + 价格"（空按0处理）+ 可选后缀 */
    public static void bindSymbolPrice(TextView tv, String prefix, String symbol, String price, String suffix) {
        tv.setText(null);
        // prefix and suffix are appended unstyled and only when non-empty; only the symbol and
        // amount carry TicketBottomStyle.
        if (!TextUtils.isEmpty(prefix)) {
            tv.append(prefix);
        }
        String priceStr = NumberUtils.formatNumberString(price);
        // With symbol "¥" and a price whose formatting returns null, the styled text is "¥0".
        String symbolPrice = symbol + (priceStr == null ? "0" : priceStr);
        tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), symbolPrice, 0, symbolPrice.length(), R.style.TicketBottomStyle));
        if (!TextUtils.isEmpty(suffix)) {
            tv.append(suffix);
        }
    }

    // ============= ¥N + K 积分（前景颜色） =============

    /** ¥N + K 积分（"+" 为灰，数字为 color_price，单位灰） */
    public static void bindPriceAndPoints(TextView tv, String price, String points) {
        tv.setText(null);
        // priceText starts with the yuan sign, so the price color covers "¥" and the digits together.
        if (!TextUtils.isEmpty(price)) {
            String priceText = "\u00a5" + NumberUtils.formatNumberString(price);
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), priceText, 0, priceText.length(), R.color.color_price));
        }
        // The separator appears only when both values are present. Price alone reads "¥N" and
        // points alone read "K 积分".
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(points)) {
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), " + ", 0, 3, R.color.gray_9));
        }
        if (!TextUtils.isEmpty(points)) {
            // formatNumberString runs twice on the same input, once for the text and once for the
            // span length.
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), NumberUtils.formatNumberString(points), 0, NumberUtils.formatNumberString(points).length(), R.color.color_price));
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), " 积分", 0, 3, R.color.gray_6));
        }
    }

    // ============= ¥N + K 积分（TextAppearance 样式） =============

    /** "¥" + 样式化 N + " + " + 样式化 K + " 积分" */
    public static void bindYuanAndPoints(TextView tv, String price, String points) {
        tv.setText(null);
        // The yuan sign is added unconditionally, so a points-only call still starts with "¥".
        tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), "\u00a5", 0, 1, R.color.color_price));
        if (!TextUtils.isEmpty(price)) {
            price = NumberUtils.formatNumberString(price);
            if (price != null) {
                tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), price, 0, price.length(), R.style.TicketBottomStyle));
            }
        }
        // price now holds the formatted value. If a non-empty input formatted to null, the " + "
        // separator is left out.
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(points)) {
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), " + ", 0, 3, R.color.gray_9));
        }
        if (!TextUtils.isEmpty(points)) {
            points = NumberUtils.formatNumberString(points);
            if (points != null) {
                tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), points, 0, points.length(), R.style.TicketBottomStyle));
            }
            // The " 积分" unit is appended whenever the raw points were non-empty, even if the
            // formatted amount was null.
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), " 积分", 0, 3, R.color.gray_6));
        }
    }

    /** N 元 + K 积分 */
    public static void bindCashAndPoints(TextView tv, String points, String price) {
        // Parameters come as (points, price), yet price is rendered first, then points.
        tv.setText(null);
        if (!TextUtils.isEmpty(price)) {
            String priceStr = NumberUtils.formatNumberString(price);
            if (priceStr != null) {
                tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), priceStr, 0, priceStr.length(), R.style.TicketBottomStyle));
            }
            // " 元" is appended whenever price is non-empty, even if formatting returned null,
            // which leaves just the unit.
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), " 元", 0, 2, R.color.gray_6));
        }
        if (!TextUtils.isEmpty(points) && !TextUtils.isEmpty(price)) {
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), " + ", 0, 3, R.color.gray_9));
        }
        if (!TextUtils.isEmpty(points)) {
            points = NumberUtils.formatNumberString(points);
            if (points != null) {
                tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), points, 0, points.length(), R.style.TicketBottomStyle));
            }
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), " 积分", 0, 3, R.color.gray_6));
        }
    }

    /** 灰色标签 + N 元 + 灰色 " + " + K 积分 */
    public static void bindLabeledCashAndPoints(TextView tv, String label, String points, String price) {
        tv.setText(null);
        // label must be non-null because its length bounds the grey span. The units here have no
        // leading space.
        tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), label, 0, label.length(), R.color.gray_9));
        if (!TextUtils.isEmpty(price)) {
            String priceStr = NumberUtils.formatNumberString(price);
            if (priceStr != null) {
                tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), priceStr, 0, priceStr.length(), R.style.TicketBottomStyle));
            }
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), "元", 0, 1, R.color.gray_6));
        }
        if (!TextUtils.isEmpty(points) && !TextUtils.isEmpty(price)) {
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), " + ", 0, 3, R.color.gray_9));
        }
        if (!TextUtils.isEmpty(points)) {
            points = NumberUtils.formatNumberString(points);
            if (points != null) {
                tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), points, 0, points.length(), R.style.TicketBottomStyle));
            }
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), "积分", 0, 2, R.color.gray_6));
        }
    }

    /** 灰色标签 + 样式化价格 + 元 */
    public static void bindLabeledPrice(TextView tv, String label, String price) {
        tv.setText(null);
        tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), label, 0, label.length(), R.color.gray_9));
        // price is shown raw, without formatNumberString, and must be non-null; the trailing "元"
        // is plain text with no colour.
        tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), price, 0, price.length(), R.style.TicketBottomStyle));
        tv.append("元");
    }

    /** 单价：N 元 + K 积分 */
    public static void bindUnitPriceWithPoints(TextView tv, String price, String points) {
        tv.setText(null);
        tv.append("单价：");
        // Both values are inserted raw and must be non-null; nothing is formatted or defaulted
        // here.
        tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), price, 0, price.length(), R.style.TicketBottomStyle));
        tv.append("元 + ");
        tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), points, 0, points.length(), R.style.TicketBottomStyle));
        tv.append("积分");
    }

    // ============= 兑换 组合 =============

    /**
     * 两值皆空 → 文案"待定"；
     * 否则显示 "N换游币" 与 "￥N元"，两者皆有时中间显示 "或"，末尾追加 " 起"。
     */
    public static void bindPriceOrRange(TextView tv, String coinPrice, String yuanPrice) {
        tv.setText(null);
        if (TextUtils.isEmpty(coinPrice) && TextUtils.isEmpty(yuanPrice)) {
            // With both values empty the line is just "待定", and the return skips the trailing "
            // 起".
            tv.append("待定");
            return;
        }
        String separator = " 或 ";
        // The separator span is built once up front through absoluteSpanDp with 9, and appended
        // only when both prices are present.
        SpannableString separatorSpan = SpanHelper.absoluteSpanDp(tv.getContext(), separator, 0, separator.length(), 9);
        if (!TextUtils.isEmpty(coinPrice)) {
            // coinPrice is the 游币 amount and yuanPrice is the yuan amount. With both present
            // the line reads "N换游币 或 ￥M元 起".
            tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), NumberUtils.formatNumberString(coinPrice), 0, NumberUtils.formatNumberString(coinPrice).length(), R.style.TicketBottomStyle));
            tv.append("换游币");
        }
        if (!TextUtils.isEmpty(coinPrice) && !TextUtils.isEmpty(yuanPrice)) {
            tv.append(separatorSpan);
        }
        if (!TextUtils.isEmpty(yuanPrice)) {
            String yuanText = "￥" + NumberUtils.formatNumberString(yuanPrice);
            tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), yuanText, 0, yuanText.length(), R.style.TicketBottomStyle));
            tv.append("元");
        }
        // " 起" follows whichever parts were shown: coin only gives "N换游币 起", yuan only gives "￥M元
        // 起".
        tv.append(SpanHelper.absoluteSpanDp(tv.getContext(), " 起", 0, " 起".length(), 9));
    }

    // ============= 兑换摘要 =============

    /** N 元 + K 积分 */
    public static void bindCashPlusPoints(TextView tv, String price, String points) {
        tv.setText(null);
        // price and points are styled as given, with no formatting, null default or emptiness
        // check.
        tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), price, 0, price.length(), R.style.TicketBottomStyle));
        tv.append("元 + ");
        tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), points, 0, points.length(), R.style.TicketBottomStyle));
        tv.append("积分");
    }

    /** 纯积分文本 +"积分" 后缀 */
    public static void bindPointsRaw(TextView tv, String points) {
        tv.setText(null);
        // points must be non-null; an empty string yields just "积分".
        tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), points, 0, points.length(), R.style.TicketBottomStyle));
        tv.append("积分");
    }

    /** "单价：" + 样式化积分 + "积分" */
    public static void bindUnitPoints(TextView tv, String points) {
        tv.setText(null);
        tv.append("单价：");
        tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), points, 0, points.length(), R.style.TicketBottomStyle));
        tv.append("积分");
    }

    // ============= 多行提示 =============

    /** 小标题 + \n + 颜色价格 + 描述尾 */
    public static void bindMultilineNote(TextView tv, String topTitle, String price, String description) {
        // The title line is written with setText, so no separate clear is needed.
        // formatNumberString must return non-null here because its length sets the price span.
        String priceStr = NumberUtils.formatNumberString(price);
        tv.setText(topTitle + "\n");
        tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), priceStr, 0, priceStr.length(), R.color.color_price));
        tv.append(description);
    }

    // ============= 万元价格 "N 万 起" / 颜色两段式 =============

    /** 样式化 "N" + "万" + " 起"；noPrice 为 true 或价格为 null 时显示 not_have 文案 */
    public static void bindWanPriceFrom(TextView tv, boolean noPrice, String wanPrice) {
        tv.setText(null);
        // The not_have text is shown when noPrice is true. An empty, non-null price still goes
        // on to formatting.
        if (noPrice || null == wanPrice) {
            // The span covers only the first two characters of the not_have string, whatever its
            // full length.
            tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), tv.getContext().getString(R.string.not_have), 0, 2, R.style.NormalPriceStyle));
            return;
        }
        String priceStr = NumberUtils.formatNumberString(wanPrice);
        // Three styles make one line: PriceStyle for the amount, PriceUtitStyle for "万" and
        // NormalPriceStyle for " 起". With a formatted amount N the line reads "N万 起".
        tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), priceStr, 0, priceStr.length(), R.style.PriceStyle));
        tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), "万", 0, 1, R.style.PriceUtitStyle));
        tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), " 起", 0, 2, R.style.NormalPriceStyle));
    }

    /** 颜色两段式 "N" + "万" */
    public static void bindColoredWanPriceFrom(TextView tv, boolean noPrice, String wanPrice) {
        tv.setText(null);
        if (noPrice || null == wanPrice) {
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), tv.getContext().getString(R.string.not_have), 0, 2, R.color.gray_6));
            return;
        }
        // No " 起" is added here, and colour spans take the place of text appearances.
        String priceStr = NumberUtils.formatNumberString(wanPrice);
        tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), priceStr, 0, priceStr.length(), R.color.color_price));
        tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), "万", 0, 1, R.color.gray_6));
    }

    // ============= 每份 N万，共 P 份 =============

    /**
     * "N万/份" + (若 unitCount 非空) "，共" + "P" + "份"，色分三段。
     * unitPrice 为 null 时显示 not_have 文案。
     */
    public static void bindPerUnitCount(TextView tv, String unitPrice, String unitCount) {
        tv.setText(null);
        // Only null shows not_have. An empty unitPrice skips the amount part but can still show the
        // count.
        if (null == unitPrice) {
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), tv.getContext().getString(R.string.not_have), 0, 2, R.color.gray_6));
            return;
        }
        // Each part is independent. unitPrice "" with unitCount "3" gives "，共3份", and a present
        // price with an empty count gives only "N万/份".
        if (!TextUtils.isEmpty(unitPrice)) {
            String priceStr = NumberUtils.formatNumberString(unitPrice);
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), priceStr, 0, priceStr.length(), R.color.color_price));
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), "万/份", 0, 3, R.color.gray_6));
        }
        if (!TextUtils.isEmpty(unitCount)) {
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), "，共", 0, 2, R.color.gray_6));
            // unitCount is shown raw, without formatNumberString.
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), unitCount, 0, unitCount.length(), R.color.color_price));
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), "份", 0, 1, R.color.gray_6));
        }
    }

    // ============= 应付金额 / 标签加价 =============

    /** "应付金额：" + 样式化价格 + "元"，空按0处理 */
    public static void bindAmountDue(TextView tv, String price) {
        tv.setText(null);
        String priceStr = NumberUtils.formatNumberString(price);
        if (priceStr == null)
            priceStr = "0";
        // "应付金额：" and "元" are plain text; only the amount gets PriceStyle.
        tv.append("应付金额：");
        tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), priceStr, 0, priceStr.length(), R.style.PriceStyle));
        tv.append("元");
    }

    /** 标签 + 样式化价格，空按0处理 */
    public static void bindLabelAndPrice(TextView tv, String label, String price) {
        tv.setText(null);
        String priceStr = NumberUtils.formatNumberString(price);
        // A null formatting result is shown as "0". label is appended without styling.
        if (priceStr == null)
            priceStr = "0";
        tv.append(label);
        tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), priceStr, 0, priceStr.length(), R.style.PriceStyle));
    }

    // ============= 日期 =============

    /** 标签 + 样式化日期 */
    public static void bindLabelAndDate(TextView tv, String label, String date) {
        tv.setText(null);
        tv.append(label);
        // date must be non-null, because its length sets the span.
        tv.append(SpanHelper.textAppearanceSpan(tv.getContext(), date, 0, date.length(), R.style.DateDay));
    }

    // ============= 标题 + 后缀 =============

    /** title + (suffix 非空时) 括号包裹的 suffix */
    public static void bindTitleWithSuffix(TextView tv, String title, String suffix) {
        tv.setText(null);
        // title must be non-null. The suffix is wrapped in ASCII parentheses, so ("房型", "含早")
        // gives "房型(含早)".
        tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), title, 0, title.length(), R.color.gray_3));
        if (!TextUtils.isEmpty(suffix)) {
            String bracketedSuffix = "(" + suffix + ")";
            tv.append(SpanHelper.foregroundColorResSpan(tv.getContext(), bracketedSuffix, 0, bracketedSuffix.length(), R.color.y));
        }
    }

    // ============= 支付方式容器（LinearLayout → TextView） =============

    /** 根据积分或现金是否非空，显示 playWayLayout 中对应的控件 */
    public static void bindPaymentOptions(LinearLayout playWayLayout, String points, String money) {
        // Views are only ever made visible, never hidden. If a value may be empty, a reused layout
        // needs those children hidden before this call.
        if (!TextUtils.isEmpty(points)) {
            playWayLayout.findViewById(R.id.fl_u).setVisibility(View.VISIBLE);
            TextView pointsView = (TextView) playWayLayout.findViewById(R.id.tv_u_value);
            pointsView.setText(points);
            pointsView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(points) && !TextUtils.isEmpty(money)) {
            // tv_or is shown only when both points and money are present.
            playWayLayout.findViewById(R.id.tv_or).setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(money)) {
            playWayLayout.findViewById(R.id.text_rmb).setVisibility(View.VISIBLE);
            TextView moneyView = (TextView) playWayLayout.findViewById(R.id.tv_money_value);
            // The values go in unformatted and unstyled, with no span applied.
            moneyView.setText(money);
            moneyView.setVisibility(View.VISIBLE);
        }
    }
}
