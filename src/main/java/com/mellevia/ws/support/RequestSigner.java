/*
 * Builds MD5 request signatures and JSON request bodies. signParams sorts the pairs by name, joins
 * the non-empty ones as name=value&, appends apiPath, '&' and clientSecret, then hashes the result
 * with md5Hex. Each wrapper first adds authorization_token from TokenManager and apiKey.
 * signAndBuildJson adds the signature as a token pair and wraps everything as {apiPath: {name:
 * value}}; buildTokenJson does the same with a token it is given, skipping the hash.
 */
package com.mellevia.ws.support;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.core.common.tool.LogManager;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.request.TokenManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {

	/**
	 * This is appended last, after '&', to the hashed string, so every signature depends on it. It
	 * never enters the JSON body.
	 */
	public static final String clientSecret = "YOUR_CLIENT_SECRET";

	public static final String clientApiKey = "android_client";

	/**
	 * 签名 公共参数中包含 authorization_token
	 * 
	 * @return 返回签名
	 */
	public static String signWithAuthToken(Context context, String apiPath,
			List<NameValuePair> paramList) {
		// The caller's pairs are copied into a new list, so the additions here and the sort in
		// signParams leave the caller's list unchanged.
		List<NameValuePair> newParamList = new ArrayList<NameValuePair>();
		if (paramList != null) {
			newParamList.addAll(paramList);
		}
		newParamList.add(new NameValuePair("authorization_token", TokenManager
				.getAccessToken(context)));
		newParamList.add(new NameValuePair("apiKey", clientApiKey));
		return signParams(apiPath, newParamList);
	}

    /**
     * 签名 公共参数中包含 apiKey
     *
     * @return 返回签名
     */
    private static String signWithApiKey(Context context, String apiPath,
                                         List<NameValuePair> paramList) {
        // Unlike signWithAuthToken, this adds to the caller's own list, and signParams sorts it.
        // signAndBuildJson relies on this, so its JSON holds the same authorization_token and
        // apiKey that were signed.
        List<NameValuePair> newParamList = paramList;
        if (paramList == null) {
            newParamList = new ArrayList<NameValuePair>();
        }
        newParamList.add(new NameValuePair("authorization_token", TokenManager
                .getAccessToken(context)));
        newParamList.add(new NameValuePair("apiKey", clientApiKey));
        return signParams(apiPath, newParamList);
    }

	/**
	 * 继续签名
	 * 
	 * @return 返回签名
	 */
	public static String signParams(String apiPath,
			List<NameValuePair> paramList) {
		// order
		Collections.sort(paramList, new NameValueComparator());
		// build
		StringBuilder sb = new StringBuilder();
		// Pairs with null or empty values are skipped. For example, b=2 and a=1 with apiPath x.y
		// give a=1&b=2&x.y& followed by clientSecret; with no pairs the string becomes &x.y&
		// followed by clientSecret.
		for (int index = 0, size = paramList.size(); index < size; index++) {
			if (paramList.get(index).getValue() != null && !TextUtils.isEmpty(paramList.get(index).getValue())) {
				sb.append(paramList.get(index).getName() + "="
						+ paramList.get(index).getValue());
				sb.append("&");
			}
		}
		if (sb.length() > 0) {
			sb.append(apiPath);
		} else {
			sb.append("&").append(apiPath);
		}

		sb.append("&");
		sb.append(clientSecret);

		String str = sb.toString();
		try {
			str = md5Hex(str);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			LogManager.e("MD5 ERROR : " + Log.getStackTraceString(e));
		}

		return str;
	}

	/**
	 * md5加密
	 * 
	 * @param str
	 * @throws java.security.NoSuchAlgorithmException
	 */
	public static String md5Hex(String str) throws NoSuchAlgorithmException {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		String s = null;
		try {
			// getBytes uses the platform default charset, so non-ASCII values are hashed in that
			// encoding.
			byte[] btInput = str.getBytes();
			// 获得MD5摘要算法的 MessageDigest 对象
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			// 使用指定的字节更新摘要
			mdInst.update(btInput);
			// 获得密文
			byte[] md = mdInst.digest();
			// 把密文转换成十六进制的字符串形式
			int j = md.length;
			char hexChars[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte digestByte = md[i];
				// The byte is sign-extended and >>> binds tighter than &, so the mask keeps the
				// high nibble. For example, 0xAB gives 'a' here and 'b' on the next line, and 16
				// digest bytes give 32 hex characters.
				hexChars[k++] = hexDigits[digestByte >>> 4 & 0xf];
				hexChars[k++] = hexDigits[digestByte & 0xf];
			}
			s = new String(hexChars);

		} catch (Exception e) {
		}
		// Any exception is swallowed above, so this returns null on failure instead of throwing.
		return s;
	}

	public static class NameValueComparator implements Comparator<Object> {
		@Override
		public int compare(Object lhs, Object rhs) {
			return compareNames((NameValuePair) lhs, (NameValuePair) rhs);
		}

		public int compareNames(NameValuePair lhs, NameValuePair rhs) {
			// Names equal to "#" sort after all others; when both names are "#", -1 is returned.
			// Other names compare case-sensitively, so "Z" sorts before "a".
			if (rhs.getName().equals("#")) {
				return -1;
			}
			if (lhs.getName().equals("#")) {
				return 1;
			}

			return lhs.getName().compareTo(rhs.getName());
		}
	}

	/**
	 * 签名
	 * @return 返回签名与json组合字符串
	 */
	public static String signAndBuildJson(Context context , String apiPath, List<NameValuePair> paramList) {
		List<NameValuePair> newParamList = paramList;
		if (paramList == null) {
			newParamList = new ArrayList<>();
		}
		String token = signWithApiKey(context, apiPath, newParamList);
		// The token is added after signing, so it is not part of its own hash but does appear in
		// the JSON.
		newParamList.add(new NameValuePair("token", token));

		return toJsonBody(apiPath,newParamList);
	}

    /**
     * 使用已有token组合json字符串
     */
    public static String buildTokenJson(Context context , String authKey, String apiPath, List<NameValuePair> paramList){
        List<NameValuePair> newParamList = paramList;
        if (paramList == null) {
            newParamList = new ArrayList<>();
        }
        newParamList.add(new NameValuePair("authorization_token", TokenManager
                .getAccessToken(context)));
        newParamList.add(new NameValuePair("apiKey", clientApiKey));
        newParamList.add(new NameValuePair("token", authKey));
        return toJsonBody(apiPath,newParamList);
    }

	private static String toJsonBody(String apiPath, List<NameValuePair> newParamList) {
        String body = "";
		if (newParamList == null) {
			return body;
		}
		JSONObject jsonParam = new JSONObject();
		for (NameValuePair item : newParamList) {
			try {
				// org.json's put removes the name when the value is null, and a repeated name
				// overwrites the earlier value.
				jsonParam.put(item.getName(), item.getValue());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		JSONObject jsonBody = new JSONObject();
		try {
			jsonBody.put(apiPath, jsonParam);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		body = jsonBody.toString();
        return body;
	}
}
