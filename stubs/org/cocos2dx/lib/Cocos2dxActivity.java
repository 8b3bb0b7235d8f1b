// Stand-in for the cocos2d-x engine's activity: a frame layout as content view, and one background
// thread standing for the engine's GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity {
    private static final ExecutorService GL_THREAD = Executors.newSingleThreadExecutor();

    protected ResizeLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new ResizeLayout(this);
        setContentView(mFrameLayout);
    }

    /**
     * Here a plain background thread with no GL context runs the task, while cocos2d-x uses its
     * renderer thread.
     */
    public void runOnGLThread(Runnable task) {
        GL_THREAD.execute(task);
    }
}
