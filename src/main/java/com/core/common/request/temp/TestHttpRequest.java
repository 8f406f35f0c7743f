package com.core.common.request.temp;

import com.google.gson.Gson;

public class TestHttpRequest {

	/**
	 * 解析json数据并回调结果
	 * @param json 需要解析的json数据
	 * @param listener 结果回调
	 */
	public <T> void request(String json,TestResultListener<T> listener){
		request2(json, listener);
	}
	
	/**
	 * 根据监听器提供的Class对象解析json数据并回调结果
	 * @param json 需要解析的json数据
	 * @param listener 结果回调
	 */
	public <T> void request2(String json,TestResultListener<T> listener){
		Gson gson = new Gson();
		// 得到ResultListener的泛型Class对象
		Class<T> clazz = listener.getTypeClass();
		// Gson needs a concrete Class here; if the listener cannot provide one, fail early instead
		// of parsing into an unknown type.
		if (null == clazz) {
			throw new RuntimeException("Not Support generic type convert Class object");
		}
		T result = gson.fromJson(json, clazz);
		listener.success(result);

	}

}
