/*
 * Shows or hides the soft keyboard through InputMethodManager, keyed either on a given EditText
 * or, for an Activity context, on the window's decor view.
 */
package com.mellevia.ws.format;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

	public static void showSoftInput(EditText v, Context context) {
		InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMgr.showSoftInput(v, InputMethodManager.SHOW_FORCED);
		inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	public static void hideSoftInput(EditText v, Context context) {
		InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
	
	
	/**
	 * 隐藏软键盘
	 * @param context
	 */
	public static void hideActivitySoftInput(Context context){
		if (context instanceof Activity) {
			Activity activity=(Activity) context;
			// peekDecorView returns null before the window has a decor view, and then nothing is
			// hidden; non-Activity contexts are ignored as well.
			View v=activity.getWindow().peekDecorView();
	        if(v!=null)
	        {
	        	InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
	        }
		}
	}
}
