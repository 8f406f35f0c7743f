/*
 * Asks the server whether a newer build exists, offers it in a dialog, and separately converts
 * dotted version strings into numbers. checkVersion sends the current version name, defaulting to
 * "1.0.0", and the analytics channel to the update URL. It parses the JSON reply into UpdateInfo
 * and, when enabled, shows UpdateDialog with the remark text; tapping update opens the Android
 * download URL with ACTION_VIEW. Failures stay silent: error toasts are off, onFailure is empty,
 * and parse errors are only printed.
 */
package com.mellevia.ws.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.core.common.request.ErrorInfo;
import com.core.common.request.Method;
import com.core.common.request.RequestListener2;
import com.core.common.third.GsonUtils;
import com.core.common.tool.LogManager;
import com.core.common.utils.PackageUtils;
import com.example.administrator.umenglibrary.third.analytics.AnalyticsHelper;
import com.mellevia.ws.model.UpdateInfo;
import com.mellevia.ws.request.HttpRequestProxy;
import com.mellevia.ws.request.RequestApi;
import com.mellevia.ws.widget.UpdateDialog;

/**
 * @ Describe 版本更新
 */
public class Update {



    public static void checkVersion(final Context context) {
        String versionName = PackageUtils.getVersionName(context, "1.0.0");
        HttpRequestProxy requestProxy = new HttpRequestProxy(context);
        // Disabled so that a failed update check shows no error toast.
        requestProxy.setShowErrorToast(false);
        requestProxy.performRequest(Method.GET, RequestApi.getUpdateUrl(versionName, AnalyticsHelper.getChannel(context)), new RequestListener2() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // A null context skips all handling of the response.
                if (context != null)
                    try {
                        final UpdateInfo info = GsonUtils.fromJson(response, UpdateInfo.class);
                        if (info != null && info.getEnabled()) {
                            // The dialog is posted to a Handler on the context's main looper, so
                            // it is built on the UI thread whichever thread delivers onSuccess.
                            new Handler(context.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    UpdateDialog.create(context, info.getRemark()).setUpdateListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                           try {
                                               // A null or malformed URL, or no app able to view
                                               // it, throws here. The exception is caught and only
                                               // logged with the URL.
                                               Uri uri = Uri.parse(info.getAndroidUrl());
                                               Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                               context.startActivity(it);
                                           } catch (Exception e) {
                                               LogManager.w("下载地址错误 url : " + info.getAndroidUrl());
                                               e.printStackTrace();
                                           }
                                        }
                                    }).show();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onFailure(int statusCode, String response, ErrorInfo errorInfo) {

            }
        });
    }


    /***
     * 版本号转数字：各段按十进制位权相加，只有两段时再乘以 10
     * Version= 1.0.2  ,return 102
     * Version= 4.3  ,return 430
     * @return
     */
    public static double getVersion(String version) {
        double result = 0;
        // A null or empty version returns 0.
        if (TextUtils.isEmpty(version)) {
            return result;
        }
        String[] parts = version.split("\\.");
        int len = parts.length;
        // Each segment is weighted by its position from the right. For "1.0.2", len is 3, giving
        // 1*100 + 0*10 + 2*1 = 102. A segment that does not parse, such as "2b", adds 0, and the
        // other segments keep their weights.
        for (int i = 0; i < len; i++) {
            try {
                int value = Integer.parseInt(parts[i]);
                result += value * Math.pow(10, len - 1 - i);
            } catch (Exception e) {
            }
        }

        // Two-part versions move up one decimal place so they line up with three-part ones: "4.3"
        // gives 4*10 + 3 = 43, then 430, equal to "4.3.0" = 400 + 30 + 0.
        if (parts.length == 2) {
            result = result * 10;
        }

        return result;
    }
}
