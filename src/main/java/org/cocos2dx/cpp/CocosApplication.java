/*
 * Initializes PermissionManager and Report with the Application object when the process starts,
 * before any activity runs.
 */
package org.cocos2dx.cpp;

import android.app.Application;

import org.cocos2dx.cpp.permissions.PermissionManager;
import org.cocos2dx.cpp.utilities.Report;

public class CocosApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PermissionManager.init(this);
        Report.init(this);
    }

}
