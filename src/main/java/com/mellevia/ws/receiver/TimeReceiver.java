/*
 * Keeps the token fresh in response to system broadcasts. Screen on and screen off run a token
 * check, while a clock change requests a new token outright. Minute ticks match a branch but do
 * nothing.
 */
package com.mellevia.ws.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mellevia.ws.request.TokenManager;

/**
 * Token更新
 *
 */
public class TimeReceiver extends BroadcastReceiver {
	/**
	 * Tag used by the log calls for the screen and time branches below.
	 */
	String logTag = "hefeng";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		//Minute changed
		if(Intent.ACTION_TIME_TICK.equals(action)){
			
		//Screen is show up.
		}else if(Intent.ACTION_SCREEN_ON.equals(action)){
			Log.d(logTag, "screen on");
			TokenManager.getInstance(context).checkToken();
			
		//Screen is turn off.	
		}else if(Intent.ACTION_SCREEN_OFF.equals(action)){
			Log.d(logTag, "screen off");
			TokenManager.getInstance(context).checkToken();
			
		//Time is change.
		}else if(Intent.ACTION_TIME_CHANGED.equals(action)){
			Log.d(logTag, "time change");
			// After a clock change the new token is requested directly instead of first checking
			// the current one.
			TokenManager.getInstance(context).requestToken();
		}
	}

	
}
