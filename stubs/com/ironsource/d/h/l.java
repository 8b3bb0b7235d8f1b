// Stand-in for IronSource's interstitial listener under its short name (an ad service, not rebuilt here).
package com.ironsource.d.h;

import com.ironsource.d.e.c_2;

public interface l {
    void onInterstitialAdReady();

    void onInterstitialAdLoadFailed(c_2 error);

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();

    void onInterstitialAdShowSucceeded();

    void onInterstitialAdShowFailed(c_2 error);

    void onInterstitialAdClicked();
}
