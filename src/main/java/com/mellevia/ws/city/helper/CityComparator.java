package com.mellevia.ws.city.helper;

import com.mellevia.ws.city.model.CityModel;

import java.util.Comparator;

/**
 * 比较排序帮助类
 */
public class CityComparator implements Comparator<CityModel> {

	@Override
	public int compare(CityModel o1, CityModel o2) {
		  // Keys equal to "@" sort before all others and keys equal to "#" after all others. Any
		  // other pair of keys compares as plain strings.
		  if (!PinyinSortHelper.isLetters(o1.getName()).equals("@")
	                && !PinyinSortHelper.isLetters(o2.getName()).equals("#")) {
	            if (!PinyinSortHelper.isLetters(o1.getName()).equals("#")
	                    && !PinyinSortHelper.isLetters(o2.getName()).equals("@")) {
	                return PinyinSortHelper.isLetters(o1.getName()).compareTo(PinyinSortHelper.isLetters(o2.getName()));
	            } else {
	                return 1;
	            }
	        } else {
	            return -1;
	        }
	}

}
