// Stand-in for androidx's ContextCompat under its short name: the context's own permission check.
package androidx.core.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
                ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
    }
}
