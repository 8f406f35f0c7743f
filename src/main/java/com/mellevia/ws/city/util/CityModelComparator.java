/*
 * Raw Comparator for CityModel objects. compare casts both arguments and delegates, so any other
 * type throws ClassCastException.
 */
package com.mellevia.ws.city.util;

import com.mellevia.ws.city.model.CityModel;

import java.util.Comparator;

/** Orders cities by sort letter, with "@" first and "#" last. */
public class CityModelComparator implements Comparator {
    @Override
    public int compare(Object o, Object rhs) {
        return compareModels((CityModel) o, (CityModel) rhs);
    }

    /**
     * getSortLetter returns all of a name's initials, so letter-led names compare on the whole
     * initials string. For example, "BD" sorts before "BJ". Equal strings return 0 first, so two
     * "#" names tie instead of reaching the -1 or 1 rules.
     */
    public int compareModels(CityModel model, CityModel rhs) {
        if (PinyinUtils.getSortLetter(model.getName()).equals(PinyinUtils.getSortLetter(rhs.getName()))) {
            return 0;
        }
        if (PinyinUtils.getSortLetter(model.getName()).equals("@") || PinyinUtils.getSortLetter(rhs.getName()).equals("#")) {
            return -1;
        }
        if (PinyinUtils.getSortLetter(model.getName()).equals("#") || PinyinUtils.getSortLetter(rhs.getName()).equals("@")) {
            return 1;
        }
        return PinyinUtils.getSortLetter(model.getName()).compareTo(PinyinUtils.getSortLetter(rhs.getName()));
    }
}
