/*
 * Tests Report against the log lines of both analytics services. A flat JSON object becomes string
 * parameters for both, and empty or unparsable data sends the bare event. A report made while
 * mainActivity is null is not logged, while one made after AppActivity starts is.
 */
package org.cocos2dx.cpp.utilities;

import static org.junit.Assert.assertEquals;

import static org.cocos2dx.cpp.GLThread.logs;

import java.util.List;
import java.util.Set;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    @Test
    public void flatJsonReachesBothServicesAsStringParameters() {
        Report.report(RuntimeEnvironment.getApplication(), "level_up", "{\"level\":3,\"mode\":\"hard\"}");
        Set<String> expected = Set.of("event", "level_up", "level=3", "mode=hard");
        // Compared as word sets because parameter order is not fixed; the number 3 arrives as "3",
        // and index 1 skips an Analytics line logged before the event.
        assertEquals(expected, Set.of(logs("Analytics").get(1).split(" ")));
        assertEquals(expected, Set.of(logs("FirebaseAnalytics").get(0).split(" ")));
    }

    @Test
    public void emptyOrInvalidDataSendsTheEventWithNoParameters() {
        Report.report(RuntimeEnvironment.getApplication(), "a", "");
        Report.report(RuntimeEnvironment.getApplication(), "b", "not json");
        assertEquals(List.of("event a with no parameters", "event b with no parameters"), logs("FirebaseAnalytics"));
        // subList(1, 3) skips the same earlier Analytics line and takes the two events.
        assertEquals(List.of("event a with no parameters", "event b with no parameters"), logs("Analytics").subList(1, 3));
    }

    @Test
    public void reportWithoutContextWaitsForTheApp() {
        // Clears any activity a previous test in this run left behind, so the first report has no
        // Context.
        AppActivity.mainActivity = null;
        Report.report("early", "");
        Robolectric.buildActivity(AppActivity.class).setup();
        Report.report("late", "");
        assertEquals(List.of("event late with no parameters"), logs("FirebaseAnalytics"));
    }
}
