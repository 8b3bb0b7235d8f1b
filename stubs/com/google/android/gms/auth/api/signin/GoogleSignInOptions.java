// Stand-in for Google sign-in's options and their builder (a sign-in service, not rebuilt here).
package com.google.android.gms.auth.api.signin;

import java.util.ArrayList;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions f = new GoogleSignInOptions(new ArrayList<String>(), null);

    final ArrayList<String> requested;
    final String serverClientId;

    private GoogleSignInOptions(ArrayList<String> requested, String serverClientId) {
        this.requested = requested;
        this.serverClientId = serverClientId;
    }

    public static class a_2 {
        /**
         * A list keeps repeated requests; Google's builder holds a set.
         */
        private final ArrayList<String> requested;
        private String serverClientId;

        public a_2(GoogleSignInOptions options) {
            requested = new ArrayList<>(options.requested);
            serverClientId = options.serverClientId;
        }

        public a_2 a() {
            requested.add("id");
            return this;
        }

        public a_2 b() {
            requested.add("email");
            return this;
        }

        public a_2 c() {
            requested.add("profile");
            return this;
        }

        /**
         * Takes any id, even empty, which Google's builder rejects.
         */
        public a_2 a(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions d() {
            return new GoogleSignInOptions(requested, serverClientId);
        }
    }
}
