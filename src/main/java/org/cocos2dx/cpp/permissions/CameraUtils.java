/*
 * Checks camera access below API 23 by opening the camera and releasing it at once; any exception
 * counts as no access.
 */
package org.cocos2dx.cpp.permissions;

import android.hardware.Camera;

/**
 * The camera check below API 23, where permissions are granted at install.
 */
public class CameraUtils {
    public static boolean checkCameraPermission() {
        try {
            // Camera.open gives null on a device without a back-facing camera; release then
            // throws, so the check returns false.
            Camera camera = Camera.open();
            camera.release();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
