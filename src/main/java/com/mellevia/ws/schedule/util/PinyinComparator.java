/*
 * Orders PinyinSortModel items by their sort-letter strings, so a city list can be grouped
 * alphabetically. Equal strings tie, "@" sorts before everything, "#" sorts after everything, and
 * all other strings are compared with plain String.compareTo.
 */
package com.mellevia.ws.schedule.util;

import com.mellevia.ws.widget.HotCitySortListView;

import java.util.Comparator;

/**
 * 汉字首字母比对器
 */

public class PinyinComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // Items of any other type throw ClassCastException from these casts.
        HotCitySortListView.PinyinSortModel sortModel1 = (HotCitySortListView.PinyinSortModel) o1;
        HotCitySortListView.PinyinSortModel sortModel2 = (HotCitySortListView.PinyinSortModel) o2;

        //这里主要是用来对ListView里面的数据根据ABCDEFG...来排序

        return compareByLetters(sortModel1, sortModel2);
    }


    /**
     * 根据字母排序
     */
    public int compareByLetters(HotCitySortListView.PinyinSortModel sortModel1, HotCitySortListView.PinyinSortModel sortModel2) {

        // Checking equality first makes two "@" or two "#" entries tie instead of returning -1 for
        // both orders.
        if (sortModel1.getSortLetters().equals(sortModel2.getSortLetters())) {
            return 0;
        }
        // “@” 排在最前，“#” 排在最后
        if (sortModel1.getSortLetters().equals("@") || sortModel2.getSortLetters().equals("#")) {
            return -1;
        }
        else if (sortModel1.getSortLetters().equals("#") || sortModel2.getSortLetters().equals("@")) {
            return 1;
        }
        else {
            // This compares the whole string with case mattering, so "bj" sorts before "bjs", and
            // any uppercase string sorts before any lowercase one.
            return sortModel1.getSortLetters().compareTo(sortModel2.getSortLetters());
        }

    }

}
