// Stand-in for IronSource's placement under its short name (an ad service, not rebuilt here).
package com.ironsource.d.g;

public class n {
    public final String name;

    public n(String name) {
        this.name = name;
    }
}
