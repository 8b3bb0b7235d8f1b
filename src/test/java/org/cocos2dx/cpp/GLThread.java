/*
 * Reads Robolectric's captured log by tag. For BridgeJava it first queues a task on the GL thread
 * and waits for it, so that earlier queued work has finished.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLog;

/** Reads the log, and what reached BridgeJava once the GL thread has run its tasks. */
public class GLThread {
    public static List<String> bridgeCalls() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The GL thread runs queued tasks in order, so once this one counts down, every task
        // queued before it has run.
        AppActivity.mainActivity.runOnGLThread(done::countDown);
        // Fails after five seconds instead of hanging if the GL thread never runs the task.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return logs("BridgeJava");
    }

    public static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        // Keeps only each item's message, so callers compare plain strings.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) lines.add(item.msg);
        return lines;
    }
}
