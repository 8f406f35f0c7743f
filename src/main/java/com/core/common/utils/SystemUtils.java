package com.core.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.core.common.tool.LogManager;

/**
 * 调用系统功能
 */
public class SystemUtils {

    /**
     * 打开拨号界面并填好号码，由用户确认拨出
     */
    public static void call(Context context, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            LogManager.w("call : empty phone number");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.trim()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 同 {@link #call(Context, String)}
     */
    public static void goToCall(Context context, String phoneNumber) {
        call(context, phoneNumber);
    }
}
