/*
 * Orders city models by the sort letter PinyinUtils gives for each name: cities with the same
 * letter compare equal, "@" sorts before every other letter and "#" after them.
 */
package com.mellevia.ws.city.helper;

import com.mellevia.ws.city.model.CityModel;
import com.mellevia.ws.city.util.PinyinUtils;

import java.util.Comparator;

/**
 * 比较排序帮助类
 */
public class CityComparator implements Comparator<CityModel> {

	@Override
	public int compare(CityModel o1, CityModel o2) {
		  if (PinyinUtils.getSortLetter(o1.getName()).equals(PinyinUtils.getSortLetter(o2.getName()))) {
			  return 0;
		  }
		  // The letters differ here, so "@" in o1 or "#" in o2 returns -1; for example, o1 "#"
		  // against o2 "B" returns 1.
		  if (!PinyinUtils.getSortLetter(o1.getName()).equals("@")
	                && !PinyinUtils.getSortLetter(o2.getName()).equals("#")) {
	            if (!PinyinUtils.getSortLetter(o1.getName()).equals("#")
	                    && !PinyinUtils.getSortLetter(o2.getName()).equals("@")) {
	                return PinyinUtils.getSortLetter(o1.getName()).compareTo(PinyinUtils.getSortLetter(o2.getName()));
	            } else {
	                return 1;
	            }
	        } else {
	            return -1;
	        }
	}

}
