/*
 * Stores two floats (x and y) and two booleans in one private SharedPreferences file, under the
 * keys from FloatingPrefKeys. Each getter and setter fetches the preferences anew from the stored
 * context, so nothing is cached here. Each setter writes and commits a single key.
 */
package com.mellevia.ws.view;

import android.content.Context;
import android.content.SharedPreferences;

public class FloatingPrefs {
    private Context context;

    public FloatingPrefs(Context context) {
        this.context = context;
    }

    /**
     * The file is looked up on every call, and MODE_PRIVATE keeps it to this app.
     */
    private SharedPreferences getPrefs() {
        SharedPreferences prefs = context.getSharedPreferences(FloatingPrefKeys.PREF_NAME,
                Context.MODE_PRIVATE);
        return prefs;
    }

    private SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    /**
     * Returns 0.0 until setFloatX has stored a value; getFloatY behaves the same way.
     */
    public float getFloatX() {
        return getPrefs().getFloat(FloatingPrefKeys.KEY_FLOAT_X, 0.0f);
    }

    public void setFloatX(float value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putFloat(FloatingPrefKeys.KEY_FLOAT_X, value);
        // commit writes synchronously on the calling thread, and its success flag is discarded.
        editor.commit();
    }

    public float getFloatY() {
        return getPrefs().getFloat(FloatingPrefKeys.KEY_FLOAT_Y, 0.0f);
    }

    public void setFloatY(float value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putFloat(FloatingPrefKeys.KEY_FLOAT_Y, value);
        editor.commit();
    }

    public boolean isDisplayOnHome() {
        // Defaults to true when the key has never been written.
        return getPrefs().getBoolean(FloatingPrefKeys.KEY_DISPLAY_ON_HOME, true);
    }

    public void setDisplayOnHome(boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(FloatingPrefKeys.KEY_DISPLAY_ON_HOME, value);
        editor.commit();
    }

    public boolean isRight() {
        // Defaults to false when the key has never been written.
        return getPrefs().getBoolean(FloatingPrefKeys.KEY_IS_RIGHT, false);
    }

    public void setRight(boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(FloatingPrefKeys.KEY_IS_RIGHT, value);
        editor.commit();
    }
}
