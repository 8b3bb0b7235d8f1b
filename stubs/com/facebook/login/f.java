// Stand-in for Facebook's login manager under its short name (a sign-in service, not rebuilt here):
// registers the callback and starts the login screen.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.d;

import java.util.ArrayList;
import java.util.Collection;

public class f {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    private static final f INSTANCE = new f();

    public static f a() {
        return INSTANCE;
    }

    public void a(d callbackManager, com.facebook.f<g> callback) {
        callbackManager.register(callback);
    }

    public void a(Activity activity, Collection<String> permissions) {
        // Starts a plain action Intent, not Facebook's own login activity.
        Intent intent = new Intent(ACTION_LOGIN).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, 64206);
    }
}
