/*
 * Prints every log line captured so far, then has Robolectric stream later lines to standard
 * output while the activity goes through its lifecycle; it asserts nothing, so it fails only if
 * start-up throws.
 */
package org.cocos2dx.cpp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the README says: the manifest's CocosApplication, then AppActivity through
 * create, start, resume and pause, with the log printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        ShadowLog.getLogs().forEach(item -> System.out.println(item.tag + ": " + item.msg));
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).create().start().resume().pause();
    }
}
