// Stand-in for Google sign-in's entry point under its short name (a sign-in service, not rebuilt
// here): makes the client, and turns the screen's result into a task.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.e.i;

public class a_2 {
    public static GoogleSignInClient a(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * Builds the account straight from these Intent extras; Google's sign-in reads its own result
     * data instead.
     */
    public static i<GoogleSignInAccount> a(Intent data) {
        if (data == null || !(data.hasExtra("displayName") || data.hasExtra("email")
                || data.hasExtra("photoUrl") || data.hasExtra("idToken"))) {
            return new i<>(null, new b_2("12501: sign-in returned no account"));
        }
        String photoUrl = data.getStringExtra("photoUrl");
        return new i<>(new GoogleSignInAccount(data.getStringExtra("displayName"), data.getStringExtra("email"),
                photoUrl == null ? null : Uri.parse(photoUrl), data.getStringExtra("idToken")), null);
    }
}
