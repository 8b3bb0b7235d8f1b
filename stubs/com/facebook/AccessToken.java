// Stand-in for Facebook's access token (a sign-in service, not rebuilt here): the token and the
// profile that the graph holds for it.
package com.facebook;

public class AccessToken {
    private final String token;
    /**
     * The profile JSON travels with the token here; Facebook's AccessToken holds no profile data.
     */
    final String graph;

    public AccessToken(String token, String graph) {
        this.token = token;
        this.graph = graph;
    }

    public String d() {
        return token;
    }
}
