// Stand-in for Google sign-in's account (a sign-in service, not rebuilt here).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Only name, email, photo and ID token, unlike Google's fuller account.
 */
public class GoogleSignInAccount {
    private final String displayName;
    private final String email;
    private final Uri photoUrl;
    private final String idToken;

    GoogleSignInAccount(String displayName, String email, Uri photoUrl, String idToken) {
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        this.idToken = idToken;
    }

    public String e() {
        return displayName;
    }

    public String c() {
        return email;
    }

    public Uri h() {
        return photoUrl;
    }

    public String b() {
        return idToken;
    }
}
