// Stand-in for Facebook login's result under its short name (a sign-in service, not rebuilt here).
package com.facebook.login;

import com.facebook.AccessToken;

public class g {
    private final AccessToken token;

    public g(AccessToken token) {
        this.token = token;
    }

    public AccessToken a() {
        return token;
    }
}
