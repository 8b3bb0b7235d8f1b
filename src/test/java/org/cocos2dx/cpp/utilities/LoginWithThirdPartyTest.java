/*
 * Tests LoginWithThirdParty. loginWith starts a sign-in screen for a result, which each test
 * answers through AppActivity's onActivityResult. It then reads what reached the game through
 * BridgeJava: a JSON profile for a Google (type 1) or Facebook (type 2) success, or the text after
 * false on cancel and on error.
 */
package org.cocos2dx.cpp.utilities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.GLThread;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginWithThirdPartyTest {
    /**
     * Shadow of the activity built for each test; it records the screens started for a result.
     */
    private ShadowActivity activity;

    @Before
    public void startApp() {
        activity = shadowOf(Robolectric.buildActivity(AppActivity.class).setup().get());
    }

    /** Answers the screen that loginWith started, through AppActivity.onActivityResult. */
    private void answer(int requestCode, int resultCode, Intent data) {
        // Pops the next screen started for a result and checks that its request code matches the
        // sign-in being answered.
        ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // receiveResult calls the activity's onActivityResult with that screen's request code, so
        // AppActivity routes it as a real result.
        activity.receiveResult(started.intent, resultCode, data);
        // Runs work posted to the main looper, such as the Facebook profile request's answer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JSONObject payload(String call, String prefix) throws Exception {
        // Splits a bridge line at the prefix: for "loginCallback 1 true {...}" with prefix
        // "loginCallback 1 true ", the rest is parsed as the JSON object.
        assertEquals(prefix, call.substring(0, prefix.length()));
        return new JSONObject(call.substring(prefix.length()));
    }

    @Test
    public void googleAccountReachesTheGame() throws Exception {
        LoginWithThirdParty.loginWith(1);
        answer(LoginWithThirdParty.RESULT_GOOGLE_SIGN_IN, Activity.RESULT_OK, new Intent()
                .putExtra("displayName", "Ann").putExtra("email", "ann@example.com")
                .putExtra("photoUrl", "https://example.com/ann.png").putExtra("idToken", "tok"));
        JSONObject info = payload(GLThread.bridgeCalls().get(0), "loginCallback 1 true ");
        // The string compare pins key order and JSONObject's escaping of / as \/; photoUrl arrives
        // as avatar and idToken as accessToken.
        assertEquals("{\"name\":\"Ann\",\"email\":\"ann@example.com\",\"avatar\":\"https:\\/\\/example.com\\/ann.png\",\"accessToken\":\"tok\"}", info.toString());
    }

    @Test
    public void facebookProfileCancelAndErrorReachTheGame() throws Exception {
        String graph = "{\"id\":\"7\",\"name\":\"Bo\",\"email\":\"bo@example.com\",\"gender\":\"male\","
                + "\"picture\":{\"data\":{\"url\":\"https://example.com/bo.png\"}},\"secret\":\"x\"}";
        LoginWithThirdParty.loginWith(2);
        answer(LoginWithThirdParty.RESULT_FACEBOOK_SIGN_IN, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "fbtok").putExtra("graph", graph));
        LoginWithThirdParty.loginWith(2);
        // A cancel with null data must reach the game as "cancel".
        answer(LoginWithThirdParty.RESULT_FACEBOOK_SIGN_IN, Activity.RESULT_CANCELED, null);
        LoginWithThirdParty.loginWith(2);
        // An error extra reaches the game as the text after false.
        answer(LoginWithThirdParty.RESULT_FACEBOOK_SIGN_IN, Activity.RESULT_OK, new Intent().putExtra("error", "net down"));

        // bridgeCalls returns the whole BridgeJava log each time, so indexes 0 to 2 follow the
        // three logins in order.
        JSONObject info = payload(GLThread.bridgeCalls().get(0), "loginCallback 2 true ");
        assertEquals("Bo", info.getString("name"));
        assertEquals("bo@example.com", info.getString("email"));
        assertEquals("male", info.getString("gender"));
        assertEquals("https://example.com/bo.png", info.getString("avatar"));
        assertEquals("fbtok", info.getString("accessToken"));
        // Exactly five keys: id and secret from the graph are dropped, and picture.data.url is
        // flattened to avatar.
        assertEquals(5, info.length());
        assertEquals("loginCallback 2 false cancel", GLThread.bridgeCalls().get(1));
        assertEquals("loginCallback 2 false net down", GLThread.bridgeCalls().get(2));
    }
}
