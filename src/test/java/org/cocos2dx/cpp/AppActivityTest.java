/*
 * Starts AppActivity the way the manifest does and checks several things in one pass. The app
 * class must be CocosApplication and mainActivity must be set. A missing camera permission must go
 * through PermissionActivity, and a report, resume and pause must reach their logs. A cancelled
 * Google sign-in must reach the game as a failed login.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.cocos2dx.cpp.permissions.PermissionActivity;
import org.cocos2dx.cpp.permissions.PermissionManager;
import org.cocos2dx.cpp.utilities.LoginWithThirdParty;
import org.cocos2dx.cpp.utilities.Report;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void appStartsFromManifestAndHandsOnLifecycleAndResults() throws Exception {
        // setup() runs create, start and resume, so the resume line is already logged when pause
        // runs below.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof CocosApplication);
        assertSame(activity, AppActivity.mainActivity);

        // With a null callback only the started Intent is checked; the request is never answered.
        PermissionManager.applyPermissions(Manifest.permission.CAMERA, 5, null);
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
        Report.report("start", "");
        // Report.report without a Context is logged here because mainActivity is already set.
        assertEquals("[event start with no parameters]", GLThread.logs("FirebaseAnalytics").toString());

        controller.pause();
        // containsAll is used because other lines share the Analytics tag.
        assertTrue(GLThread.logs("Analytics").containsAll(List.of("session resumed AppActivity", "session paused AppActivity")));

        // Null data with RESULT_CANCELED must still be taken by LoginWithThirdParty and reach the
        // bridge as a failed login of type 1.
        activity.onActivityResult(LoginWithThirdParty.RESULT_GOOGLE_SIGN_IN, Activity.RESULT_CANCELED, null);
        assertTrue(GLThread.bridgeCalls().get(0).startsWith("loginCallback 1 false "));
    }
}
