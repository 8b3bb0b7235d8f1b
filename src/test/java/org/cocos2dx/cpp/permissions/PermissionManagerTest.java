/*
 * Tests PermissionManager under Robolectric, feeding PermissionActivity's answers back by hand. A
 * granted permission succeeds at once with nothing started, while a missing one is asked for
 * through PermissionActivity. An array asks only for the permissions not yet granted, and empty
 * input fails. Each stored callback answers once and clear() drops pending ones. Below API 23, the
 * camera result follows CameraUtils, with a shadow that makes Camera.open throw.
 */
package org.cocos2dx.cpp.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;

    /**
     * Records callback outcomes in call order, so each test compares the whole sequence once at
     * the end.
     */
    private final List<String> answers = new ArrayList<>();
    /**
     * One callback serves every request; the request code in each entry, as in "success 2", tells
     * the calls apart.
     */
    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onApplyPermissionSuccess(int requestCode) {
            answers.add("success " + requestCode);
        }

        @Override
        public void onApplyPermissionFailed(int requestCode, String[] deniedPermissions) {
            answers.add("failed " + requestCode);
        }
    };

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the PermissionActivity that was started, checks what it asked for, and answers it. */
    private void answer(int grantResult, String... expected) {
        // Pops the Intent that PermissionManager started; create() then runs onCreate, whose
        // requestPermissions the shadow records instead of showing a dialog.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, intent).create().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(expected, request.requestedPermissions);
        // Every permission gets the same result, so grantResult alone decides whether the whole
        // request passes.
        int[] results = new int[expected.length];
        java.util.Arrays.fill(results, grantResult);
        // Feeds the answer back as the system would, under the request code the activity sent.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedSucceedsAtOnceAndMissingIsAskedForThroughPermissionActivity() {
        // CAMERA is granted up front, so request 1 must succeed synchronously and start nothing.
        shadowOf(app()).grantPermissions(CAMERA);
        PermissionManager.applyPermissions(CAMERA, 1, callback);
        assertNull(shadowOf(app()).getNextStartedActivity());

        PermissionManager.applyPermissions(AUDIO, 2, callback);
        answer(PackageManager.PERMISSION_GRANTED, AUDIO);
        // The grant answer to request 2 does not change the shadow's granted list, so request 3
        // still starts PermissionActivity and is denied.
        PermissionManager.applyPermissions(AUDIO, 3, callback);
        answer(PackageManager.PERMISSION_DENIED, AUDIO);
        assertEquals(List.of("success 1", "success 2", "failed 3"), answers);
    }

    @Test
    public void severalAskOnlyForTheMissingOnes() {
        shadowOf(app()).grantPermissions(CAMERA);
        PermissionManager.applyPermissions(new String[]{CAMERA}, 1, callback);
        // CAMERA is already granted, so the activity started for code 2 must list AUDIO alone, as
        // answer checks.
        PermissionManager.applyPermissions(new String[]{CAMERA, AUDIO}, 2, callback);
        answer(PackageManager.PERMISSION_GRANTED, AUDIO);
        assertEquals(List.of("success 1", "success 2"), answers);
    }

    @Test
    public void emptyFailsAtOnceAndAnswersAreUsedOnce() {
        // An empty permission string and an empty array both fail at once, giving failed 1 and
        // failed 2.
        PermissionManager.applyPermissions("", 1, callback);
        PermissionManager.applyPermissions(new String[0], 2, callback);
        PermissionManager.applyPermissions(AUDIO, 3, callback);
        PermissionManager.invokeCallback(3, false);
        // The first answer to code 3 used up its callback, so this second answer adds nothing.
        PermissionManager.invokeCallback(3, true);
        PermissionManager.applyPermissions(AUDIO, 4, callback);
        // clear() drops the pending callback for code 4, so its later answer adds nothing.
        PermissionManager.clear();
        PermissionManager.invokeCallback(4, true);
        assertEquals(List.of("failed 1", "failed 2", "failed 3"), answers);
    }

    @Implements(Camera.class)
    public static class BrokenCamera {
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    /**
     * Forces SDK_INT to 22 while run executes and restores the saved value in finally, so later
     * tests see the real level even if run throws.
     */
    private void belowApi23(Runnable run) {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            run.run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void belowApi23CameraFollowsCameraUtils() {
        belowApi23(() -> {
            // Robolectric's own Camera opens, so CAMERA passes, and AUDIO in request 2 does not
            // block success below 23.
            PermissionManager.applyPermissions(CAMERA, 1, callback);
            PermissionManager.applyPermissions(new String[]{AUDIO, CAMERA}, 2, callback);
        });
        assertEquals(List.of("success 1", "success 2"), answers);
    }

    @Test
    @Config(shadows = BrokenCamera.class)
    public void belowApi23CameraThatCannotOpenFails() {
        belowApi23(() -> {
            PermissionManager.applyPermissions(CAMERA, 1, callback);
            PermissionManager.applyPermissions(new String[]{AUDIO, CAMERA}, 2, callback);
            // AUDIO alone still succeeds below 23, so only the camera check makes requests 1 and 2
            // fail.
            PermissionManager.applyPermissions(AUDIO, 3, callback);
        });
        assertEquals(List.of("failed 1", "failed 2", "success 3"), answers);
    }
}
