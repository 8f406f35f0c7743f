/*
 * Lists five resort types and maps a type's constant name to its display label.
 */
package com.mellevia.ws.home.model;

/**
 * {"APARTMENTS":"度假公寓", "BUNGALOW":"度假洋房","VILLA":"度假别墅", "LEVELING":"平层房屋",  "APARTMENT":"酒店公寓"}
 */
public enum ResortType {
	APARTMENTS, BUNGALOW, VILLA, LEVELING, APARTMENT;

	/**
	 * Compares the input with each constant's name and returns an empty string for an unknown or
	 * null input. Matching is case-sensitive, so "VILLA" finds its label and "villa" gives the
	 * empty string.
	 */
	public static String getType(String type) {
		String Type = "";
		if (APARTMENTS.toString().equals(type)) {
			Type = "度假公寓";
		} else if (BUNGALOW.toString().equals(type)) {
			Type = "度假洋房";
		} else if (VILLA.toString().equals(type)) {
			Type = "度假别墅";
		} else if (LEVELING.toString().equals(type)) {
			Type = "平层房屋";
		} else if (APARTMENT.toString().equals(type)) {
			Type = "酒店公寓";
		}
		return Type;
	}
	;

}
