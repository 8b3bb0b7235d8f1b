/*
 * Lets code that has no Activity ask for runtime permissions. intentStart launches this activity
 * with the permissions and the request code as extras, and onCreate asks the system for them. The
 * system's answer is reduced to one all-granted flag for PermissionManager.invokeCallback, and
 * then the activity finishes.
 */
package org.cocos2dx.cpp.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Asks the system for the given permissions and hands the answer to PermissionManager.
 */
public class PermissionActivity extends Activity {
    private static final String KEY_PERMISSIONS = "permissions";
    private static final String KEY_REQUEST_CODE = "requestCode";

    static void intentStart(Context context, String[] permissions, int requestCode) {
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(KEY_PERMISSIONS, permissions);
        intent.putExtra(KEY_REQUEST_CODE, requestCode);
        // Android requires NEW_TASK when a non-Activity context, such as the Application, starts
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing request-code extra gives 0.
        requestPermissions(intent.getStringArrayExtra(KEY_PERMISSIONS), intent.getIntExtra(KEY_REQUEST_CODE, 0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Starts false for an empty grantResults, which Android gives when the request is
        // interrupted; otherwise a single denial clears the flag, so granted plus denied gives
        // false.
        boolean isAllGranted = grantResults.length > 0;
        for (int result : grantResults) {
            isAllGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        PermissionManager.invokeCallback(requestCode, isAllGranted);
        // Finishes after every answer, granted or not, so the activity never stays open.
        finish();
    }
}
