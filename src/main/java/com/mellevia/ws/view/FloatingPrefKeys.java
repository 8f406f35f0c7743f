/*
 * Names the private preferences file and the keys that FloatingPrefs reads and writes for x, y and
 * the two flags.
 */
package com.mellevia.ws.view;

public class FloatingPrefKeys {
    public static final String PREF_NAME = "prefer_floating";

    public static final String KEY_FLOAT_X = "float_x";
    public static final String KEY_FLOAT_Y = "float_y";
    public static final String KEY_DISPLAY_ON_HOME = "display_on_home";
    public static final String KEY_IS_RIGHT = "is_right";
}
