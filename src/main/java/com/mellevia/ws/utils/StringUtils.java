package com.mellevia.ws.utils;

import android.content.Context;

import com.mellevia.ws.R;

public class StringUtils {

    /**
     * Treats null and the literal texts "NULL" and "null" as "", so this never returns null.
     */
    public static String getValue(String value) {
        if (value == null) {
            value = "";
        } else if ("NULL".equals(value) || "null".equals(value)) {
            value = "";
        }
        return value;
    }

    public static String getTitle(Context context, String destName, String estateName, String title) {
        // estateName and title are joined into one format argument; a null part prints as "null".
        return String.format(context.getString(R.string.home_resort_name), destName, estateName + title);
    }

}
