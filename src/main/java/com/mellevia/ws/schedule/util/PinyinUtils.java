/*
 * Turns Chinese text into pinyin with pinyin4j. toFullPinyin gives whole syllables, and
 * toPinyinInitials gives the first letter of each character. getSortLetter builds the key from
 * those initials, and sortByPinyin orders it with PinyinComparator. Characters with no pinyin
 * reading, such as Latin letters or digits, are copied through unchanged.
 */
package com.mellevia.ws.schedule.util;

import com.mellevia.ws.widget.HotCitySortListView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * 拼音转换工具
 */
public class PinyinUtils {

    /**
     * 获取汉字串拼音，英文字符不变
     *
     * @param chinese 汉字串
     * @return 汉语拼音，出错时为 null
     */
    public static String toFullPinyin(String chinese) {
        // Stays null when anything inside the try throws, for example a null input or a format
        // error from pinyin4j.
        String pinyinStr = null;
        try {
            StringBuilder pinyin = new StringBuilder();
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            // Output is lowercase without tone marks, so "北京" becomes "beijing".
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            // The letter ü is written as that Unicode character rather than as "v" or "u:".
            format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
            for (int i = 0, chLength = chinese.toCharArray().length; i < chLength; i++) {
                char curChar = chinese.toCharArray()[i];
                String[] pinyinStrArr = PinyinHelper.toHanyuPinyinStringArray(curChar, format);
                // A null from PinyinHelper keeps the char unchanged; otherwise only the first entry of the
                // array is used.
                if (pinyinStrArr != null) {
                    pinyin.append(pinyinStrArr[0]);
                } else {
                    pinyin.append(curChar);
                }
            }
            pinyinStr = pinyin.toString();
        } catch (Exception e) {
        }
        return pinyinStr;
    }

    /**
     * 获取汉字串拼音缩写
     *
     * @param chinese 汉字串
     * @return 拼音缩写
     */
    public static String toPinyinInitials(String chinese) {
        StringBuilder pinyin = new StringBuilder();
        char[] nameChar = chinese.toCharArray();
        for (int i = 0; i < nameChar.length; i++) {
            // The call without a format uses pinyin4j's default output. Only the first character
            // of the first reading is taken, so "北京" gives "bj". A null input throws here, because
            // this method has no try block.
            String[] pinyinStrArr = PinyinHelper.toHanyuPinyinStringArray(nameChar[i]);
            if (pinyinStrArr != null) {
                pinyin.append(String.valueOf(pinyinStrArr[0].charAt(0)));
            } else {
                pinyin.append(nameChar[i]);
            }
        }
        return pinyin.toString();
    }

    /**
     * 按拼音字母排序，传入的 comparator 不使用
     */
    public static List<HotCitySortListView.PinyinSortModel> sortByPinyin(List<HotCitySortListView.PinyinSortModel> list, Comparator comparator) {
        // The list is sorted in place, and the same instance is returned.
        Collections.sort(list, new PinyinComparator());
        return list;
    }

    /**
     * 获取排序用的拼音缩写，首字母不是英文字母时返回 "#"
     */
    public static String getSortLetter(String name) {
        // An empty name makes the substring call below throw StringIndexOutOfBoundsException.
        String sortString = PinyinUtils.toPinyinInitials(name);
        // Upper-casing is only for the letter test; the returned key keeps the initials' own case,
        // so "北京" returns "bj", "Beijing" returns "Beijing" and "1号" returns "#".
        String sortLetter = sortString.substring(0, 1).toUpperCase();

        // 正则表达式，判断首字母是否是英文字母
        String regex = "[A-Z]";
        if (sortLetter.matches(regex)) {
            return sortString;
        } else {
            return "#";
        }
    }

}
