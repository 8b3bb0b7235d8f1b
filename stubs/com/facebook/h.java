// Stand-in for Facebook's exception under its short name (a sign-in service, not rebuilt here).
package com.facebook;

public class h extends RuntimeException {
    public h(String message) {
        super(message);
    }
}
