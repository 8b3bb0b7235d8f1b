// Stand-in for an analytics service's sessions and events (not to be had here): logs what it would
// send under the tag Analytics.
package com.f.a;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private static final String TAG = "Analytics";

    public static void b(Context context) {
        Log.i(TAG, "session resumed " + context.getClass().getSimpleName());
    }

    public static void a(Context context) {
        Log.i(TAG, "session paused " + context.getClass().getSimpleName());
    }

    public static void a(Context context, String eventId) {
        a(context, eventId, new HashMap<String, String>());
    }

    public static void a(Context context, String eventId, Map<String, String> data) {
        StringBuilder line = new StringBuilder("event " + eventId);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            line.append(' ').append(entry.getKey()).append('=').append(entry.getValue());
        }
        if (data.isEmpty()) line.append(" with no parameters");
        Log.i(TAG, line.toString());
    }
}
