/*
 * Orders PinyinSortModel rows for the city list; compare casts both arguments and delegates to
 * comparePinyin, which PinyinUtils.sortModels always uses.
 */
package com.mellevia.ws.city.util;

import com.mellevia.ws.city.view.PinyinSortListView.PinyinSortModel;

import java.util.Comparator;

/** Orders sort models by sort letter, with "@" first and "#" last. */
public class PinyinModelComparator implements Comparator {
    @Override
    public int compare(Object o, Object rhs) {
        return comparePinyin((PinyinSortModel) o, (PinyinSortModel) rhs);
    }

    /**
     * Equal letters return 0 first, so two "@" rows or two "#" rows tie. Otherwise plain string
     * order applies, for example "B" before "S".
     */
    public int comparePinyin(PinyinSortModel model, PinyinSortModel rhs) {
        if (model.getSortLetters().equals(rhs.getSortLetters())) {
            return 0;
        }
        if (model.getSortLetters().equals("@") || rhs.getSortLetters().equals("#")) {
            return -1;
        }
        if (model.getSortLetters().equals("#") || rhs.getSortLetters().equals("@")) {
            return 1;
        }
        return model.getSortLetters().compareTo(rhs.getSortLetters());
    }
}
