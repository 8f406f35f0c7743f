/*
 * Stand-in for the Umeng analytics SDK (an analytics service that can't be had here): events and
 * reported errors are recorded in memory instead of being sent.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public static class Event {
        public final String id;
        public final Map<String, String> values;

        Event(String id, Map<String, String> values) {
            this.id = id;
            this.values = values;
        }
    }

    private static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());
    private static final List<Throwable> errors = Collections.synchronizedList(new ArrayList<Throwable>());

    /** The stand-in never catches crashes itself, whatever the setting. */
    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void reportError(Context context, Throwable error) {
        errors.add(error);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        events.add(new Event(eventId, values == null ? new HashMap<String, String>()
                : new HashMap<String, String>(values)));
    }

    /** Recorded events, oldest first. */
    public static List<Event> getEvents() {
        return new ArrayList<Event>(events);
    }

    public static List<Throwable> getErrors() {
        return new ArrayList<Throwable>(errors);
    }
}
