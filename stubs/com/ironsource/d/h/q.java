// Stand-in for IronSource's offerwall listener under its short name (an ad service, not rebuilt here).
package com.ironsource.d.h;

import com.ironsource.d.e.c_2;

public interface q {
    void onOfferwallOpened();

    void onOfferwallShowFailed(c_2 error);

    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onGetOfferwallCreditsFailed(c_2 error);

    void onOfferwallAvailable(boolean available);

    void onOfferwallClosed();
}
