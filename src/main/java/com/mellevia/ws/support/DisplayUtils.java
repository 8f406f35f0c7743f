/*
 * Turns raw strings into display text. Null and the literal "NULL"/"null" become empty, and resort
 * titles are filled into the home_resort_name resource. Comma lists are split, two times become a
 * validity line, numeric ratings become one of four Chinese grades, and level codes become Chinese
 * words. All methods are static and keep no state, and formatResortTitleOrFallback and
 * formatBracketedTitle reuse nullToEmpty to guard their arguments.
 */
package com.mellevia.ws.support;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.mellevia.ws.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 页面展示用的字符串工具：
 * - null/"NULL" 安全化
 * - home_resort_name 格式拼接
 * - WU/JING_JI/SHU_FU/GAO_DANG/HAO_HUA 等级编码转中文
 * - 其他零碎的展示组件
 */
public class DisplayUtils {

    /** 按 home_resort_name 格式拼接，后两段直接连接 */
    static public String formatResortTitle(Context context, String city, String area, String star) {
        // Only two values reach the format: city, and area joined directly to star. With area
        // "海棠湾" and star "五星", the second slot gets "海棠湾五星".
        return String.format(context.getString(R.string.home_resort_name), city, area + star);
    }

    /** resortName 为空时直接返回 fallback */
    static public String formatResortTitleOrFallback(Context context, String resortName, String fallback) {
        // A non-empty resortName fills the first slot and fallback the second. An empty or null
        // name returns fallback itself, which may be null.
        if (!TextUtils.isEmpty(resortName))
            return String.format(context.getString(R.string.home_resort_name), nullToEmpty(resortName), nullToEmpty(fallback));
        return fallback;
    }

    /** null 或 "NULL"/"null" 转为空串 */
    static public String nullToEmpty(String s) {
        if (s == null)
            return "";
        // Only these two exact spellings count as missing, so "Null" passes through unchanged.
        if ("NULL".equals(s) || "null".equals(s))
            return "";
        return s;
    }

    /** 把逗号分隔的字符串拆为 List，空串返回 null */
    static public List<String> splitCommaList(String input) {
        // Starts as null, so null or empty input yields null rather than an empty list, and
        // callers must check for it.
        List<String> result = null;
        try {
            // String.split drops trailing empty pieces, so "a,b," gives [a, b], while ",a" keeps a
            // leading "". The list from Arrays.asList is fixed-size.
            if (!TextUtils.isEmpty(input))
                result = Arrays.asList(input.split(","));
        } catch (Exception e) {
            e.printStackTrace();
            result = new ArrayList<String>();
        }
        return result;
    }

    /** 拼接 "有效期：开始日期-结束日期" */
    @NonNull
    static public String formatValidityPeriod(String beginTime, String endTime) {
        long beginMills = com.mellevia.ws.format.DateUtils.parseTimeMillis(beginTime);
        int gapYear = com.mellevia.ws.format.DateUtils.getYear(beginMills);
        long endMills = com.mellevia.ws.format.DateUtils.parseTimeMillis(endTime);
        gapYear = com.mellevia.ws.format.DateUtils.getYear(endMills) - gapYear;

        String left = com.mellevia.ws.format.DateUtils.formatDateDotMillis(beginMills);
        String right = com.mellevia.ws.format.DateUtils.formatDateDotMillis(endMills);
        return "有效期：" + left + "-" + right;
    }

    // ============= 好评标签 =============

    /**
     * 根据评分向 TextView 追加文字标签。
     *
     * @see #ratingLabelText(String)
     */
    static public void bindRatingLabel(TextView tvLabel, String rating) {
        if (!TextUtils.isEmpty(rating)) {
            double ratings = Double.parseDouble(rating);
            // Appends without clearing, so any existing text stays in front. Ratings above 5 miss
            // the first range and land in "一般". An unparseable string throws NumberFormatException
            // from parseDouble.
            if (ratings <= 5 && ratings >= 4.7) {
                tvLabel.append("超赞");
            } else if (ratings < 4.7 && ratings >= 4.4) {
                tvLabel.append("很好");
            } else if (ratings < 4.4 && ratings >= 4.0) {
                tvLabel.append("不错");
            } else {
                tvLabel.append("一般");
            }
        }
    }

    /**
     * 根据评分返回文字标签，无法解析时返回空串。
     *
     * @see #bindRatingLabel(TextView, String)
     */
    static public String ratingLabelText(String rate) {
        try {
            if (!TextUtils.isEmpty(rate)) {
                double ratings = Double.parseDouble(rate);
                // There is no upper bound here, so 5.3 gives "超赞". 4.5 fails the first test and
                // gives "很好", and 3.9 gives "一般".
                if (ratings >= 4.7) {
                    return "超赞";
                } else if (ratings < 4.7 && ratings >= 4.4) {
                    return "很好";
                } else if (ratings < 4.4 && ratings >= 4.0) {
                    return "不错";
                } else {
                    return "一般";
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }

    // ============= 标题格式化 =============

    /** "[label]title" 形式的标题拼接。 */
    static public String formatBracketedTitle(String label, String title) {
        // Brackets are added only when both parts are non-empty: ("热门", "游记") gives "[热门]游记". An
        // empty label returns just the title, or "" when the title is null.
        if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(title)) {
            return "[" + nullToEmpty(label) + "]" + nullToEmpty(title);
        }
        return nullToEmpty(title);
    }

    // ============= 等级编码转中文 =============

    /** 等级编码转中文：WU(无)/JING_JI(经济)/SHU_FU(舒适)/GAO_DANG(高档)/HAO_HUA(豪华) */
    static public String typeLabel(String standard) {
        if (TextUtils.isEmpty(standard)) {
            return "";
        }

        // Codes compare exactly, so an unknown or lower-case code returns "" just like an empty
        // one.
        if ("WU".equals(standard))
            return "无";
        if ("JING_JI".equals(standard))
            return "经济";
        if ("SHU_FU".equals(standard))
            return "舒适";
        if ("GAO_DANG".equals(standard))
            return "高档";
        if ("HAO_HUA".equals(standard))
            return "豪华";

        return "";
    }
}
