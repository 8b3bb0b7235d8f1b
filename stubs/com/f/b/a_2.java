// Stand-in for an analytics service's set-up (not to be had here): logs it under the tag Analytics.
package com.f.b;

import android.content.Context;
import android.util.Log;

public class a_2 {
    public static void a(Context context, int mode, String channel) {
        Log.i("Analytics", "init " + context.getPackageName() + " mode=" + mode + " channel=" + channel);
    }
}
