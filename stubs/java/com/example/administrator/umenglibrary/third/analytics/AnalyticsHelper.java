/*
 * Stand-in for the app's Umeng wrapper library (analytics part), over the MobclickAgent stand-in:
 * events are recorded there; the channel is the setting UMENG_CHANNEL (application meta-data in
 * the manifest), "" when it is not set.
 */
package com.example.administrator.umenglibrary.third.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class AnalyticsHelper {

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId, null);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        MobclickAgent.onEvent(context, eventId, values);
    }

    /** Page timing is not kept by the stand-in. */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
