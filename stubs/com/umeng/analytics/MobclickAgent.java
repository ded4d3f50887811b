/**
 * Stand-in for Umeng's MobclickAgent (com.umeng.analytics), an analytics host. Plain stand-in: the
 * served jar's bytecode fails verification under Robolectric; events are counted, nothing is sent.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL }

    private static final Map<String, Integer> EVENTS = new HashMap<>();

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static synchronized void onEvent(Context context, String eventId) {
        EVENTS.merge(eventId, 1, Integer::sum);
    }

    /** How often onEvent was called with this id. */
    public static synchronized int getEventCount(String eventId) {
        return EVENTS.getOrDefault(eventId, 0);
    }
}
