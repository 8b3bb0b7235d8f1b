/*
 * Tests Advertisement under Robolectric. Before setAdUserId every ad type is unavailable and fails
 * to the bridge. After it, a banner goes to the bottom of the engine's ResizeLayout and hideBanner
 * removes it. An interstitial can be shown again after showing, the offerwall network follows the
 * placement name, and a rewarded video succeeds.
 */
package org.cocos2dx.cpp.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.GLThread;
import org.cocos2dx.lib.ResizeLayout;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SDKs keep their set-up for the whole run, so the test before setAdUserId comes first. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdvertisementTest {
    @Before
    public void startApp() {
        // Each test builds a fresh AppActivity, whose onCreate creates Advertisement on the
        // engine's frame layout.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Sets the user id and waits for the set-up's AsyncTask to finish on the main thread. */
    private void setAdUserId() throws InterruptedException {
        Advertisement.setAdUserId("u1");
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in order, so this latch counts down only after
        // the set-up task queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Then runs whatever that task posted back to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adsBeforeSetAdUserIdFail() throws Exception {
        for (int type = Advertisement.AD_REWARD_VIDEO; type <= Advertisement.AD_OFFERWALL; type++) {
            assertFalse(Advertisement.canShowAd(type));
            Advertisement.showAd(type, "IronSource_Tapjoy");
        }
        // Every showAd in the loop must reach the bridge as adCallback false 2, in order.
        assertEquals(List.of("adCallback false 2", "adCallback false 2", "adCallback false 2"), GLThread.bridgeCalls());
    }

    @Test
    public void bannerIsAddedAtTheBottomAndHidden() throws Exception {
        setAdUserId();
        FrameLayout content = AppActivity.mainActivity.findViewById(android.R.id.content);
        // The engine's ResizeLayout is the first child of the content view, and the banner is
        // placed inside it.
        ResizeLayout frame = (ResizeLayout) content.getChildAt(0);
        Advertisement.showAd(Advertisement.AD_BANNER, "DefaultBanner");
        View banner = frame.getChildAt(0);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(List.of("adCallback true 0"), GLThread.bridgeCalls());
        Advertisement.hideBanner("DefaultBanner");
        // A count of 0 shows that the banner was the frame's only child and that hideBanner
        // removed it rather than just hiding it.
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void interstitialShowsAndTheNextIsLoaded() throws Exception {
        setAdUserId();
        assertTrue(Advertisement.canShowAd(Advertisement.AD_INTERSTITIAL_VIDEO));
        Advertisement.showAd(Advertisement.AD_INTERSTITIAL_VIDEO, "DefaultInterstitial");
        assertEquals(List.of("adCallback true 0"), GLThread.bridgeCalls());
        // canShowAd is true again right after showing, so showing must also prepare the next
        // interstitial.
        assertTrue(Advertisement.canShowAd(Advertisement.AD_INTERSTITIAL_VIDEO));
    }

    @Test
    public void offerwallNetworkFollowsThePlacementName() throws Exception {
        setAdUserId();
        Advertisement.showAd(Advertisement.AD_OFFERWALL, "IronSource_Offerwall");
        Advertisement.showAd(Advertisement.AD_OFFERWALL, "Tapjoy_Offerwall");
        Advertisement.showAd(Advertisement.AD_OFFERWALL, "Offerwall");
        // A name starting IronSource_ ends its callback with 0, one starting Tapjoy_ with 1, and
        // one with neither prefix fails with 2.
        assertEquals(List.of("adCallback true 0", "adCallback true 1", "adCallback false 2"), GLThread.bridgeCalls());
        assertTrue(Advertisement.canShowAd(Advertisement.AD_OFFERWALL));
    }

    @Test
    public void rewardedVideoRewards() throws Exception {
        setAdUserId();
        Advertisement.showAd(Advertisement.AD_REWARD_VIDEO, "DefaultRewardedVideo");
        assertEquals(List.of("adCallback true 0"), GLThread.bridgeCalls());
    }
}
