/*
 * Grants or requests runtime permissions for callers that pass a request code and a
 * PermissionCallback. On Android M and above, permissions not yet granted go to
 * PermissionActivity.intentStart with the request code. The callback is stored under that code
 * until invokeCallback removes it and reports the outcome. Permissions that are already granted
 * succeed at once. Below M, only CAMERA is checked, through CameraUtils.checkCameraPermission, and
 * any other permission succeeds. init must run before a request on M and above, or getContext
 * throws.
 */
package org.cocos2dx.cpp.permissions;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.b.g;
import androidx.core.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {

    /**
     * Set by init, which CocosApplication.onCreate calls. Every context returned by getContext
     * comes from here.
     */
    private static Application sApplication;
    /**
     * Holds pending callbacks keyed by the boxed request code. They are added before
     * PermissionActivity starts and taken out by invokeCallback or clear.
     */
    private static g<Object, PermissionCallback> mCacheCallbacks = new g<>();

    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * Throws instead of returning null, so a request made before init fails right away.
     */
    private static Context getContext() {
        if (sApplication == null) {
            throw new IllegalArgumentException("context is null");
        }
        return sApplication;
    }

    /**
     * A null or empty permission fails at once, with null as the second argument. Example on M and
     * above: if CAMERA is already granted, onApplyPermissionSuccess is called directly and nothing
     * is cached. Otherwise the callback is cached and the result arrives later through
     * invokeCallback.
     */
    public static void applyPermissions(String permission, int requestCode, PermissionCallback callback) {
        if (TextUtils.isEmpty(permission)) {
            if (callback != null) callback.onApplyPermissionFailed(requestCode, null);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!checkSelfPermission(getContext(), permission)) {
                    //request permission from system dialog
                    mCacheCallbacks.put(requestCode, callback);
                    PermissionActivity.intentStart(getContext(), new String[]{permission}, requestCode);
                } else if (callback != null) {
                    callback.onApplyPermissionSuccess(requestCode);
                }
            } else {
                // Below M, a null callback means nothing happens at all.
                if (callback != null) {
                    if (TextUtils.equals(Manifest.permission.CAMERA, permission)) {
                        if (CameraUtils.checkCameraPermission()) {
                            callback.onApplyPermissionSuccess(requestCode);
                        } else {
                            callback.onApplyPermissionFailed(requestCode, null);
                        }
                    } else {
                        callback.onApplyPermissionSuccess(requestCode);
                    }
                }
            }
        }
    }

    /**
     * Example: for {CAMERA, RECORD_AUDIO} with CAMERA granted, getTargetPermissions returns
     * [RECORD_AUDIO], and only that permission is passed to PermissionActivity.
     */
    public static void applyPermissions(String[] permissions, int requestCode, PermissionCallback callback) {
        if (permissions == null || permissions.length == 0) {
            if (callback != null) callback.onApplyPermissionFailed(requestCode, null);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> lackedPermissions = getTargetPermissions(getContext(), permissions);
                if (lackedPermissions == null || lackedPermissions.isEmpty()) {
                    if (callback != null) callback.onApplyPermissionSuccess(requestCode);
                } else {
                    //request permission from system dialog
                    mCacheCallbacks.put(requestCode, callback);
                    PermissionActivity.intentStart(getContext(), lackedPermissions.toArray(new String[0]), requestCode);
                }
            } else {
                if (callback != null) {
                    // The first CAMERA entry whose check fails ends the request with a failure, so
                    // success is reported once and only when no CAMERA check fails.
                    for (String permission : permissions) {
                        if (TextUtils.equals(Manifest.permission.CAMERA, permission)) {
                            if (!CameraUtils.checkCameraPermission()) {
                                callback.onApplyPermissionFailed(requestCode, null);
                                return;
                            }
                        }
                    }
                    callback.onApplyPermissionSuccess(requestCode);
                }
            }
        }
    }

    /**
     * Returns the entries whose a_2.a result equals PERMISSION_DENIED, in input order. It returns
     * null for a null or empty array, and the caller treats null and empty alike as all granted.
     */
    private static List<String> getTargetPermissions(Context context, String[] permissions) {
        if (permissions != null && permissions.length > 0) {
            List<String> lackedPermissions = new ArrayList<>();
            for (String permission : permissions) {
                if (a_2.a(context, permission) == PackageManager.PERMISSION_DENIED) {
                    lackedPermissions.add(permission);
                }
            }
            return lackedPermissions;
        }
        return null;
    }

    /**
     * Drops every pending callback. invokeCallback then ignores any result that arrives later for
     * a dropped code.
     */
    public static void clear() {
        mCacheCallbacks.clear();
    }

    /**
     * Unknown codes are ignored. The entry is removed before its callback runs, so a second call
     * with the same code does nothing, and a request that the callback makes again is kept.
     */
    public static void invokeCallback(int requestCode, boolean isAllGranted) {
        PermissionCallback callback = mCacheCallbacks.remove(requestCode);
        if (callback != null) {
            if (isAllGranted) {
                callback.onApplyPermissionSuccess(requestCode);
            } else {
                callback.onApplyPermissionFailed(requestCode, null);
            }
        }
    }

    //Check whether the permissions are granted or not
    public static boolean checkSelfPermission(Context context, String permission) {
        // A null context gives false rather than an exception.
        return context != null && a_2.a(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

}
