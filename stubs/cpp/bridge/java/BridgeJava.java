// Stand-in for the game's native C++ side, reached through JNI in the real app: logs each callback.
package cpp.bridge.java;

import android.util.Log;

public class BridgeJava {
    private static final String TAG = "BridgeJava";
    private static final BridgeJava INSTANCE = new BridgeJava();

    public static BridgeJava getInstance() {
        return INSTANCE;
    }

    public void loginCallback(int type, boolean success, String payload) {
        Log.i(TAG, "loginCallback " + type + " " + success + " " + payload);
    }

    public void adCallback(boolean success, int adType) {
        Log.i(TAG, "adCallback " + success + " " + adType);
    }
}
