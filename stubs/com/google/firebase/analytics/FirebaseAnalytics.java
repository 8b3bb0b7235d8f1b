// Stand-in for Firebase Analytics (not to be had here): logs each event under the tag FirebaseAnalytics.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Only writes a line to Logcat, while Firebase Analytics sends logged events to Firebase.
     */
    public void a(String event, Bundle params) {
        StringBuilder line = new StringBuilder("event " + event);
        if (params == null || params.isEmpty()) {
            line.append(" with no parameters");
        } else {
            for (String key : params.keySet()) {
                line.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.i("FirebaseAnalytics", line.toString());
    }
}
