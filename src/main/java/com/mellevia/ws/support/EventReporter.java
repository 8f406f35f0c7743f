/*
 * Sends analytics events through AnalyticsHelper with one attribute that tags the event with the
 * user's login key or a not-logged-in marker. Each call builds a new map and a new Preferences.
 * The user counts as logged in when LoginState.getUserInfo returns non-null.
 */
package com.mellevia.ws.support;

import android.content.Context;

import com.core.common.tool.Preferences;
import com.example.administrator.umenglibrary.third.analytics.AnalyticsHelper;
import com.mellevia.ws.login.model.LoginState;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {

    public static void reportEvent(Context context, String eventId) {
        Map<String, String> values = new HashMap<>();
        Preferences preferences = new Preferences(context);
        if(LoginState.getUserInfo(context) !=null){
            // The value is two spaces followed by the login key; a logged-out user gets two spaces
            // and "未登录" instead.
            values.put("mobile", "  " + LoginState.getKeyValue(preferences,context));
        }else{
            values.put("mobile", "  " + "未登录");
        }

        AnalyticsHelper.onEvent(context, eventId, values);
    }

    public static void reportEventWithParam(Context context, String event, String key, String value) {
        Map<String, String> values = new HashMap<>();
        Preferences preferences = new Preferences(context);
        if(LoginState.getUserInfo(context)!=null){
            // The caller's value is followed by two spaces and the login key: key "tab" with value
            // "home" maps "tab" to "home  " plus that key.
            values.put(key, value + "  " + LoginState.getKeyValue(preferences,context));
        }else{
            values.put(key, value + "  " + "未登录");
        }

        AnalyticsHelper.onEvent(context, event, values);
    }
}
