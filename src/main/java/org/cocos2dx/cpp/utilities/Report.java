/*
 * Sends analytics events both to the c_2 calls and to FirebaseAnalytics. init, called from
 * CocosApplication.onCreate, sets up both and must run before report. onResume and onPause pass
 * the context to c_2. report turns a JSON object string into string key-value pairs, sent as a Map
 * to c_2 and as a Bundle to Firebase. When data is empty or does not parse, it sends the bare
 * event id instead.
 */
package org.cocos2dx.cpp.utilities;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.f.a.c_2;
import com.f.b.a_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class Report {
    /**
     * Null until init runs, and report uses it without a check.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    public static void init(Application application){
        a_2.a(application, 1, "");
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(application.getApplicationContext());
    }

    public static void onResume(Context context){
        c_2.b(context);
    }

    public static void onPause(Context context){
        c_2.a(context);
    }

    /**
     * Example: data {"level":"3"} sends the map {level=3} and a Bundle with level set to "3".
     * Null, empty or unparsable data sends eventId alone to both receivers.
     */
    public static void report(Context context, String eventId, String data) {
        // DO Android report
        if (data != null && data.length() > 0) {
            try {
                Map<String, String> dataJson = new HashMap<>();
                Bundle bundle = new Bundle();
                JSONObject obj = new JSONObject(data);
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = obj.getString(key);
                    // Pairs with a null key or value are skipped, so they reach neither receiver.
                    if(key != null && value != null) {
                        dataJson.put(key, value);

                        bundle.putString(key, value);
                    }
                }
                c_2.a(context, eventId, dataJson);
                mFirebaseAnalytics.a(eventId, bundle);

            } catch (JSONException e) {
                e.printStackTrace();
                c_2.a(context,eventId);
                mFirebaseAnalytics.a(eventId, null);
            }
        } else {
            c_2.a(context,eventId);

            mFirebaseAnalytics.a(eventId, null);
        }

    }

    /**
     * Uses AppActivity.mainActivity as the context and drops the event while it is null.
     */
    public static void report(String eventId, String data) {
        if(AppActivity.mainActivity != null) {
            report(AppActivity.mainActivity, eventId, data);
        }
    }
}
