// Stand-in for IronSource's impression data under its short name (an ad service, not rebuilt here).
package com.ironsource.d.c;

public class b_2 {
    public final String adUnit;
    public final String placement;

    public b_2(String adUnit, String placement) {
        this.adUnit = adUnit;
        this.placement = placement;
    }
}
