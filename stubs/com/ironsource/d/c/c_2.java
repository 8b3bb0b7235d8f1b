// Stand-in for IronSource's impression listener under its short name (an ad service, not rebuilt here).
package com.ironsource.d.c;

public interface c_2 {
    void onImpressionSuccess(b_2 impressionData);
}
