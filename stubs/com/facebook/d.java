// Stand-in for Facebook login's callback manager under its short name (a sign-in service, not rebuilt
// here): answers the registered callback from the login screen's result.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.g;

public class d {
    private f<g> callback;

    public static class a_2 {
        public static d a() {
            return new d();
        }
    }

    public void register(f<g> callback) {
        this.callback = callback;
    }

    /**
     * Ignores requestCode, unlike Facebook's manager, which answers only its registered request
     * codes.
     */
    public boolean a(int requestCode, int resultCode, Intent data) {
        if (callback == null) return false;
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.a();
        } else if (data != null && data.hasExtra("error")) {
            callback.a(new h(data.getStringExtra("error")));
        } else {
            callback.a(new g(new AccessToken(data.getStringExtra("access_token"), data.getStringExtra("graph"))));
        }
        return true;
    }
}
