/*
 * Main activity of the Cocos2d-x app. On create it stores itself in the static mainActivity and
 * sets up advertising on the engine's frame layout. It then passes resume and pause to Report and
 * Advertisement, and offers each activity result to LoginWithThirdParty first.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.cpp.utilities.Advertisement;
import org.cocos2dx.cpp.utilities.LoginWithThirdParty;
import org.cocos2dx.cpp.utilities.Report;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Static handle that other code reads to reach the running activity; it is set in onCreate and
     * is never cleared here.
     */
    public static AppActivity mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        Advertisement.getInstance(mFrameLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Report.onResume(this);
        Advertisement.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Report.onPause(this);
        Advertisement.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that LoginWithThirdParty consumes returns true and stops here; every other
        // result goes on to Cocos2dxActivity.
        if (!LoginWithThirdParty.interceptLoginResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
