package com.core.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.core.common.tool.LogManager;

/**
 * 应用包信息
 */
public class PackageUtils {

    public static String getVersionName(Context context) {
        return getVersionName(context, "");
    }

    /**
     * @param defaultValue 读取不到版本名时返回的值
     */
    public static String getVersionName(Context context, String defaultValue) {
        PackageInfo info = getPackageInfo(context);
        return info != null && info.versionName != null ? info.versionName : defaultValue;
    }

    /**
     * @return 读取不到时返回 0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogManager.w("package not found : " + context.getPackageName());
            return null;
        }
    }
}
