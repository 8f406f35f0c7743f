package com.mellevia.ws.data;

import android.content.Context;

/**
 * The app's local data helper, one per process. It keeps the application context, so a screen's
 * context passed in is not held.
 */
public class DataHelper {
    private static DataHelper instance;
    private final Context context;

    private DataHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DataHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DataHelper(context);
        }
        return instance;
    }
}
