/*
 * Keeps one process-wide instance that reads and writes a stored record through three providers
 * held under the keys 1, 2 and 4. Reading asks the providers in key order and returns the first
 * record whose c field passes the h.e check, or a new empty record if none does. Writing first
 * reads the current record and sets the given value into c. It fills a and b from the application
 * context when they fail the h.d check, stamps the current time, and hands the record to every
 * provider.
 */
package com.tencent.a.a.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Used for device info collecting.
 */
public final class g {

    // singleton
    private static g i = null;
    // source key maps to source-providers
    private Map<Integer, f> f = null;
    private int g = 0;
    // application context
    private Context h_1281 = null;

    private g(Context context) {
        // Holds the application context rather than the one passed in, since the static instance
        // outlives any caller.
        this.h_1281 = context.getApplicationContext();

        this.f = new HashMap<Integer, f>(3);
        this.f.put(1, new e(context));
        this.f.put(2, new b_2(context));
        this.f.put(4, new d(context));
    }

    private c_2 a(List<Integer> sources) {
        if (sources != null && sources.size() >= 0) {
            for (Integer key : sources) {
                f tempProvider = this.f.get(key);
                if (tempProvider != null) {
                    c_2 tempInfo = tempProvider.e();
                    if (tempInfo != null && h.e(tempInfo.c)) {
                        return tempInfo;
                    }
                }
            }
        }
        return new c_2();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; once it exists, the
     * context passed in later is ignored.
     */
    public static synchronized g a(Context context) {
        if (i == null) {
            i = new g(context);
        }
        return i;
    }

    /**
     * Stores the given id, filling in missing fields, in every provider.
     */
    public final void b(String mid) {
        c_2 info = this.f();
        info.c = mid;
        if (!h.d(info.a)) {
            info.a = h.b(this.h_1281);
        }
        if (!h.d(info.b)) {
            info.b = h.c(this.h_1281);
        }
        info.d = System.currentTimeMillis();

        Iterator<Map.Entry<Integer, f>> it = this.f.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry<Integer, f> entry = it.next();
            entry.getValue().a(info);
        }
    }

    /**
     * collect info.
     */
    public final c_2 f() {
        List<Integer> priorities = new ArrayList<Integer>(Arrays.asList(1, 2, 4));
        return this.a(priorities);
    }

}
