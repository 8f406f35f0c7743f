/*
 * Converts Chinese text to pinyin or to pinyin initials with pinyin4j, derives a list sort letter
 * from a name, and sorts list rows. getSortLetter builds on toInitials, and the "#" it returns for
 * non-letter names is the marker that PinyinModelComparator places last.
 */
package com.mellevia.ws.city.util;

import com.mellevia.ws.city.view.PinyinSortListView.PinyinSortModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class PinyinUtils {
    /**
     * Produces lower-case pinyin without tones, writes ü as the Unicode letter, and takes the
     * first reading of each character. Characters with no reading are copied unchanged. Any
     * exception, including a null str, returns null.
     */
    public static String toPinyin(String str) {
        try {
            StringBuilder hanyuStr = new StringBuilder();
            HanyuPinyinOutputFormat outputFormat = new HanyuPinyinOutputFormat();
            outputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            outputFormat.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
            for (char input : str.toCharArray()) {
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(input, outputFormat);
                if (pinyins != null) {
                    hanyuStr.append(pinyins[0]);
                } else {
                    hanyuStr.append(input);
                }
            }
            return hanyuStr.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Keeps the first letter of each character's first reading, using pinyin4j's default format,
     * and copies other characters. For example, a two-character Chinese name gives two letters,
     * while "A1" stays "A1".
     */
    public static String toInitials(String str) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            char nowChar = str.charAt(i);
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(nowChar);
            if (pinyins != null) {
                builder.append(String.valueOf(pinyins[0].charAt(0)));
            } else {
                builder.append(nowChar);
            }
            i++;
        }
        return builder.toString();
    }

    /** Always sorts with a PinyinModelComparator; the given comparator is not used. */
    public static List<PinyinSortModel> sortModels(List<PinyinSortModel> sortedModels, Comparator cmp) {
        Collections.sort(sortedModels, new PinyinModelComparator());
        return sortedModels;
    }

    /**
     * Returns "#" when the first initial, upper-cased, is not A to Z. Otherwise it returns all the
     * initials as they are, not upper-cased. For example, "1号" gives "#". An empty name makes
     * substring throw.
     */
    public static String getSortLetter(String name) {
        String initials = toInitials(name);
        if (!initials.substring(0, 1).toUpperCase().matches("[A-Z]")) {
            return "#";
        }
        return initials;
    }
}
