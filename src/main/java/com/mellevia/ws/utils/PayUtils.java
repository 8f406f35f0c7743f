/*
 * Builds signed request parameters. The caller's name/value pairs, plus an access token and
 * API_KEY, are sorted by name and joined as name=value& text followed by the root name and
 * API_SECRET. That text is hashed to a 32-character lowercase MD5 hex token. createToken returns
 * just the token, while getCommitJson also adds it as a token pair and wraps every pair into JSON
 * under rootName.
 */
package com.mellevia.ws.utils;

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

public class PayUtils {

	public static final String API_KEY = "android_client";// 密钥的key
	public static final String API_SECRET = "YOUR_API_SECRET";// 密钥的内容
	
	/***
	 * 创建token请求参数
	 *@param rootName 根节点名字
	 *@param params 参数
	 **/		
	public static String createToken(Context context,String rootName,List<NameValuePair> params){
		// Works on a copy, so the caller's list is neither sorted nor extended; params must be
		// non-null for addAll.
		List<NameValuePair> tokenParams = new ArrayList<NameValuePair>();
		tokenParams.addAll(params);
		String token = TokenManager.getAccessToken(context);
		tokenParams.add(new NameValuePair("authorization_token", token));
		tokenParams.add(new NameValuePair("apiKey", API_KEY));
		return getToken(rootName,tokenParams);
	}

	/**
	 * 生成token参数
	 * 
	 * @param context
	 * @param rootName
	 * @param params 参数
	 * @return
	 */
	private static String getToken(Context context, String rootName, List<NameValuePair> params) {
		if (params==null) {
			params = new ArrayList<NameValuePair>();
		}
		
		// 添加授权参数
		params.add(new NameValuePair("authorization_token", TokenManager.getAccessToken(context)));
		params.add(new NameValuePair("apiKey", API_KEY));
		
		return getToken(rootName, params);
	}
	
	/**
	 * 生成md5的token参数
	 * 
	 * @param rootName 根节点名字
	 * @param params 参数
	 * @return
	 */
	public static String getToken(String rootName, List<NameValuePair> params) {
		LogManager.d("参数: " + params.toString());
		
		// 排序
		Collections.sort(params, new PinyinComparator());
		LogManager.i("排序: " + params.toString());

		StringBuilder details = new StringBuilder();
		// 参数
		int paramsSize = params.size();
		for (int i = 0; i < paramsSize; i++) {
			// Pairs with a null or empty value are left out entirely, name included, so they do
			// not change the token.
			if (params.get(i).getValue()==null||TextUtils.isEmpty(params.get(i).getValue())) {
				continue;
			}else {
				details.append(params.get(i).getName() + "=" + params.get(i).getValue());
				details.append("&");
			}
		}
		
		// Example: pairs b=2, a=1, c="" with rootName order give a=1&b=2&order followed by & and
		// API_SECRET; with no non-empty values the text starts &order.
		if (details.length()>0) {
			details.append(rootName);
		}else {
			details.append("&"+rootName);
		}
		// 密钥
		details.append("&" + API_SECRET);
		String input = details.toString();
		
		// MD5
		try {
			input = getMD5(input);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			LogManager.e("MD5 ERROR : " + Log.getStackTraceString(e));
		}
		
		LogManager.i("MD5 result=" + input);
		
		return input;
	}
	
	/**
	 * 对字符串进行MD5加密
	 * @param input
	 * @return 出错时为null
	 * @throws NoSuchAlgorithmException 
	 */
	public static String getMD5(String input) throws NoSuchAlgorithmException {
		// Any exception inside is swallowed and null returned, so getToken can return a null
		// token.
		String md5 = null;
		try {
			char hexDigits[] =
			{
				'0' , '1' , '2' , '3' , '4' , '5' , '6' , '7' , '8' , '9',
				'a' , 'b' , 'c' , 'd' , 'e' , 'f'
			};
			byte[] btInput = input.getBytes();
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			mdInst.update(btInput);
			byte[] md = mdInst.digest();

			int size = md.length;
			char[] hexChars = new char[size * 2];
			int k = 0;
			for (int i = 0;i < size;i++)
			{
				byte digestByte = md[i];
				// Each digest byte becomes two hex digits, high nibble first: byte 0xA3 (-93)
				// shifts to -6, masked with 0xf to 10, giving a, then the low nibble 3; 16 MD5
				// bytes give 32 characters.
				hexChars[k++] = hexDigits[digestByte >> 4 & 0xf];
				hexChars[k++] = hexDigits[digestByte & 0xf];
			}
			md5 = new String(hexChars);
		} catch (Exception e) {
		}
		return md5;
	}


	/**
	 * 生成要提交json字符串,并生成token
	 *@param context
	 *@param params	参数
	 **/	
	public static String getCommitJson(Context context,String rootName,List<NameValuePair> params){
		//得到token字符串
		String token = getToken(context, rootName, params);
		// The token is appended after getToken has sorted and extended params, so the JSON holds
		// the caller's pairs plus authorization_token, apiKey and token.
		params.add(new NameValuePair("token", token));
		return createJsonStr(rootName, params);
	}
	
	
	
	private static String createJsonStr(String rootName,List<NameValuePair> params){
		JSONObject paramsJson  =  new JSONObject();
		// A repeated name overwrites the earlier value, so the last one is kept.
		for (NameValuePair nameValuePair : params) {
			try {
				paramsJson.put(nameValuePair.getName(), nameValuePair.getValue());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		JSONObject root  =  new JSONObject();
		try {
			// The result has the form {"order":{"a":"1","token":"…"}} for rootName order.
			root.put(rootName,paramsJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogManager.e("json ="+root.toString());
		return root.toString();
	}
	
	/**
	 * Orders pairs by name with plain string comparison, except that a pair named # goes after the
	 * other names: names b, #, a sort as a, b, #.
	 */
	public static class PinyinComparator implements Comparator<NameValuePair> {  
	  
        @Override  
        public int compare(NameValuePair lhs, NameValuePair rhs) {  
            // "#" 排在最后
            if (rhs.getName().equals("#")) {  
                return -1;  
            } else if (lhs.getName().equals("#")) {  
                return 1;  
            } else {  
                // String.compareTo compares UTF-16 code units, so uppercase names sort before
                // lowercase ones, e.g. Z before a.
                return lhs.getName().compareTo(rhs.getName());  
            }  
            
        }  
          
    }  
}
