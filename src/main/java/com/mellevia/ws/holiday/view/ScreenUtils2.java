/*
 * Static screen helpers that read display metrics through the window service: pixel height,
 * density, dp-to-pixel conversion and status bar height.
 */
package com.mellevia.ws.holiday.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class ScreenUtils2 {
    public static int getScreenHeight(Context ctx) {
        WindowManager wm = (WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Falls back to 75 when the reflective lookup below throws, for instance when the internal
        // dimen class or field cannot be found.
        int statusBarHeight = 75;
        try {
            // Reads the status_bar_height resource id from the platform's internal R$dimen class
            // by reflection, then resolves it to pixels through the context's resources.
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimens = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(dimens).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }

    public static int dpToPx(Context context, int dpValue) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel: 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dpValue * getDensity(context) + 0.5f);

    }
    public static float getDensity(Context ctx) {// dpi displays 160 dots-per-inch
        // Stays at 1.0 if fetching the display metrics throws.
        float density = 1.0f;// scale of a DENSITY_DEFAULT (160 dpi) display
        try {
            DisplayMetrics displayMetrics = new  DisplayMetrics();
             ((WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(displayMetrics);
            density = displayMetrics.density;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return density;
    }
}
