/*
 * Two outcomes, one per method: success carries only the request code, while failure also carries
 * a permission array.
 */
package org.cocos2dx.cpp.permissions;

/**
 * Told by PermissionManager how a request ended, under the caller's request code.
 */
public interface PermissionCallback {
    void onApplyPermissionSuccess(int requestCode);

    void onApplyPermissionFailed(int requestCode, String[] deniedPermissions);
}
