/*
 * Turns null, or the text "null" or "NULL", into an empty string; other strings pass through
 * unchanged.
 */
package com.core.common.utils;

public class StringUtils {
	public static String getValue(String data) {
		if (data == null) {
			data = "";
		} else if ("NULL".equals(data) || "null".equals(data)) {
			data = "";
		}
		return data;
	}
}
