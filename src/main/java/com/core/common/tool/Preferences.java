package com.core.common.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.core.common.third.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 存取工具，所有实例共用同一个文件
 */
public class Preferences {
    public static final String PREF_NAME = "core_preferences";

    private SharedPreferences mSharedPreferences;

    public Preferences(Context context) {
        mSharedPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return 未保存过时返回 ""
     */
    public String getPrefString(String key) {
        return getPrefString(key, "");
    }

    public String getPrefString(String key, String defaultValue) {
        return mSharedPreferences.getString(key, defaultValue);
    }

    public void setPrefString(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public boolean getPrefBoolean(String key) {
        return getPrefBoolean(key, false);
    }

    public boolean getPrefBoolean(String key, boolean defaultValue) {
        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    public void setPrefBoolean(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public int getPrefInteger(String key, int defaultValue) {
        return mSharedPreferences.getInt(key, defaultValue);
    }

    public void setPrefInteger(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    /**
     * @return 未保存过时返回 0
     */
    public long getPrefLong(String key) {
        return mSharedPreferences.getLong(key, 0);
    }

    public void setPrefLong(String key, long value) {
        mSharedPreferences.edit().putLong(key, value).apply();
    }

    /**
     * 列表以json数组保存，顺序不变
     *
     * @return 未保存过或已清空("")时返回空列表，不返回null
     */
    public List<String> getPrefStringList(String key) {
        String json = mSharedPreferences.getString(key, null);
        List<String> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = GsonUtils.fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        return list != null ? list : new ArrayList<String>();
    }

    public void setPrefStringList(String key, List<String> list) {
        setPrefString(key, list != null ? GsonUtils.toJson(list) : "");
    }

    public void remove(String key) {
        mSharedPreferences.edit().remove(key).apply();
    }
}
