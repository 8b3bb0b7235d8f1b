// Stand-in for IronSource's banner size under its short name (an ad service, not rebuilt here): a is the standard banner.
package com.ironsource.d;

public class ac {
    public static final ac a = new ac();
}
