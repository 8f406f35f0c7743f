/*
 * Helpers over org.json for reading the top-level fields of a JSON object string. getJsonString
 * returns null on empty input, a missing key or a parse error. getJsonObject passes that string to
 * GsonUtils for the given class. toStringMap turns every top-level value into a string.
 */
package com.mellevia.ws.support;

import android.text.TextUtils;

import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static String getJsonString(String key, String json) {
        String value = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has(key)) {
                    // getString converts non-string values to text, e.g. 5 becomes "5" and a
                    // nested object becomes its JSON text.
                    value = jsonObject.getString(key);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public static <T> T getJsonObject(String key, String json, Class<T> clazz) {
        String value = getJsonString(key, json);
        // value may be null here when the key is absent or the input is not parseable JSON.
        LogManager.i("value = " + value);
        return GsonUtils.fromJson(value, clazz);
    }

    public static Map<String, String> toStringMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Empty input returns an empty map, not null. If parsing fails partway, the
                    // entries already added stay in the returned map.
                    map.put(key, jsonObject.getString(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return map;
    }
}
