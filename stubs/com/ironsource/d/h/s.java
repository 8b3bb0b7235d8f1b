// Stand-in for IronSource's rewarded video listener under its short name (an ad service, not rebuilt here).
package com.ironsource.d.h;

import com.ironsource.d.e.c_2;
import com.ironsource.d.g.n;

public interface s {
    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAvailabilityChanged(boolean available);

    void onRewardedVideoAdStarted();

    void onRewardedVideoAdEnded();

    void onRewardedVideoAdRewarded(n placement);

    void onRewardedVideoAdShowFailed(c_2 error);

    void onRewardedVideoAdClicked(n placement);
}
