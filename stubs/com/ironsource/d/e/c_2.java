// Stand-in for IronSource's error under its short name (an ad service, not rebuilt here).
package com.ironsource.d.e;

public class c_2 {
    public final int code;
    public final String message;

    public c_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
