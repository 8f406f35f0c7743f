/*
 * Checks phone numbers, e-mail addresses and identity-card numbers against fixed patterns, and
 * masks or reformats them for display.
 */
package com.mellevia.ws.format;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 一些输入校验工具方法
 *
 *
 */
public class ValidationUtils {

	/**
	 * 判断是否为手机号。
	 * 
	 * @param mobileNos
	 * @return
	 */
	public static boolean isMobileNumber(String mobileNos) {

		if (TextUtils.isEmpty(mobileNos)) {
			return false;
		}
		// matches needs the whole string: 11 digits, a leading 1, then 3, 4, 5, 7 or 8.
		String pattern = "[1][34578]\\d{9}";
		if (mobileNos.matches(pattern)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断是否是邮箱
	 * 
	 * @param strEmail
	 * @return
	 */
	public static boolean isEmail(String strEmail) {
		String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(strEmail);
		return m.matches();
	}
	
	
	public static boolean isIdCard(String idcard){
		boolean result=false;
		// Only the length and the first 17 characters are checked; the 18th may be any character.
		if(idcard.length()==18){
			String prefix=idcard.substring(0, 17);
			char[] chars = prefix.toCharArray();
			for(int i=0;i<chars.length;i++){
				if(chars[i]<'0'||chars[i]>'9'){
					return result;
				}
			}
			//通过前17位都为数字就认为是正确的了
			result=true;
			return result;
		}else{
			return result;
		}
		
	}
	
	/**
	 * 屏蔽手机号
	 * @param phone
	 * @return
	 */
	public static String maskPhone(String phone){
		if (!TextUtils.isEmpty(phone)){
			int len = phone.length();
			if (len > 7){
				// Keeps the first three and last four characters around four stars, so an 11-digit
				// number stays 11 long.
				phone = phone.substring(0, 3) + "****" + phone.substring(len - 4, len);
			}
		}else {
			phone = "";
		}
		return phone;
	}
	
	/**
	 * 格式化手机号
	 * @param phone
	 * @return
	 */
	public static String formatPhoneSpaced(String phone){
		if (!TextUtils.isEmpty(phone) && phone.length() == 11){
			phone = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, 11);
		}
		return phone;
	}
	
	/**
	 * 屏蔽中间数字  保留前四位 后三位
	 * @param idCard
	 * @return
	 */
	public static String maskMiddleDigits(String idCard){
		if (!TextUtils.isEmpty(idCard)){
			int len = idCard.length();
			if (len > 7){
				// Keeps four leading and three trailing characters around eleven stars, so an
				// 18-character id stays 18 long while shorter inputs grow.
				idCard = idCard.substring(0, 4) + "***********" + idCard.substring(len - 3, len);
			}
		}else {
			idCard = "";
		}
		return idCard;
	}

	public static String removeCommas(String money){
		if (TextUtils.isEmpty(money)){
			return "";
		}else {
			// Removes both ASCII and full-width commas.
			return money.replaceAll(",", "").replaceAll("，", "");
		}
	}
}
