/*
 * Opens HouseDetailV3Activity for one house. Both public entry points go through
 * startDetailInternal, which puts the house id under "param" and, when hasDates is true, the
 * check-in and check-out times under their IKEY names.
 */
package com.mellevia.ws.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mellevia.ws.holiday.controller.HouseDetailV3Activity;

/**
 * 房屋详情启动工具
 */
public class HouseDetailLauncher {

    public static void startDetail(Context context, String houseId) {
        // The -1 times are ignored because hasDates is false, so the activity receives no time
        // extras at all rather than -1.
        startDetailInternal(context, false, houseId, -1, -1);
    }


    public static void startDetailWithDates(Context context, String houseId, long checkIn, long checkOut) {
        startDetailInternal(context, true, houseId, checkIn, checkOut);
    }

    public static void startDetailInternal(Context context, boolean hasDates, String houseId, long checkIn, long checkOut) {
        Bundle data = new Bundle();
        data.putString("param", houseId);
        if (hasDates) {
            data.putLong("IKEY_CHECK_IN_TIME", checkIn);
            data.putLong("IKEY_CHECK_OUT_TIME", checkOut);
        }
        Intent intent = new Intent(context, HouseDetailV3Activity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as the application
        // context, start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(data);
        context.startActivity(intent);
    }
}
