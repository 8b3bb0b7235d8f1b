// Stand-in for IronSource's banner layout under its short name (an ad service, not rebuilt here).
package com.ironsource.d;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.d.h.a_2;

public class aj extends FrameLayout {
    a_2 listener;

    aj(Activity activity, ac size) {
        super(activity);
    }

    public void setBannerListener(a_2 listener) {
        this.listener = listener;
    }
}
