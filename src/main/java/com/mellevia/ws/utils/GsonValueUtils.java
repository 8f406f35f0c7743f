/*
 * Reads one top-level field from a JSON object string and, through fromJson, deserializes that
 * field's text with Gson into the requested class.
 */
package com.mellevia.ws.utils;

import android.text.TextUtils;

import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonValueUtils {

	public static String getValue(String key, String content) {
		String value = null;
		if (!TextUtils.isEmpty(content)) {
			try {
				JSONObject json = new JSONObject(content);
				if (json.has(key)) {
					// getString also returns non-string values as text, so a nested object comes
					// back as its JSON source, which fromJson then parses; empty content, a
					// missing key or invalid JSON all leave value null.
					value = json.getString(key);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return value;
	}

	public static <T> T fromJson(String key, String content, Class<T> classOfT) {
		String value = getValue(key, content);
		LogManager.i("value = " + value);
		return GsonUtils.fromJson(value, classOfT);
	}
}
