package com.core.common.third;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * Gson 对象工具类，一个JVM使用一个Gson对象
 */
public class GsonUtils {

	/**
	 * One Gson shared by every call; Gson instances are thread-safe, so reuse is fine.
	 */
	public static Gson mGson = new Gson();

	/**
	 * json对象转换为java对象
	 * 
	 * @param jsonStr
	 * @param classOfT
	 * @return
	 */
	public static <T> T fromJson(String jsonStr, Class<T> classOfT) {
		T t = null;
		// Malformed JSON is only logged and gives null. Gson also returns null for null or empty
		// input, so callers must null-check.
		try {
			t = mGson.fromJson(jsonStr, classOfT);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return t;
	}

	/**
	 * json对象转换为java对象
	 * 
	 * @param <T>
	 * @param jsonStr
	 * @param type
	 * @return
	 */
	public static <T> T fromJson(String jsonStr, Type type) {
		T t = null;
		try {
			t = mGson.fromJson(jsonStr, type);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return t;
	}

	/**
	 * java对象转换为json对象
	 * 
	 * @param object
	 * @return
	 */
	public static String toJson(Object object) {
		String json = null;
		// Any failure yields null instead of an exception.
		try {
			json = mGson.toJson(object);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
}
