// Stand-in for Google Play services' API exception under its short name (a sign-in service, not rebuilt here).
package com.google.android.gms.common.api;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
