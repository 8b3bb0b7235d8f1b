// Stand-in for Google sign-in's client (a sign-in service, not rebuilt here): gives the screen's Intent.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /**
     * Gives a bare action Intent rather than Google's sign-in activity.
     */
    public Intent a() {
        return new Intent(ACTION_SIGN_IN)
                .putStringArrayListExtra("requested", options.requested)
                .putExtra("serverClientId", options.serverClientId);
    }
}
