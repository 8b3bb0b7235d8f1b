// Stand-in for the IronSource ads SDK's entry point under its short name (an ad service, not rebuilt
// here): once initialised with an app key, it plays its ads at once and tells the listeners.
package com.ironsource.d;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ironsource.d.c.b_2;
import com.ironsource.d.c.c_2;
import com.ironsource.d.g.n;
import com.ironsource.d.h.l;
import com.ironsource.d.h.q;
import com.ironsource.d.h.s;

import java.util.UUID;

public class ai {
    private static final String ADVERTISER_ID = UUID.randomUUID().toString();

    private static boolean initialized;
    private static boolean interstitialReady;
    private static boolean consent;
    private static boolean trackNetworkState;
    private static String userId;
    private static Activity resumedActivity;
    private static s rewardedVideoListener;
    private static l interstitialListener;
    private static q offerwallListener;
    private static c_2 impressionListener;

    /**
     * Initialisation here rests only on a non-empty key, and availability is reported at once,
     * while IronSource initialises and loads its ads over the network before it reports that they
     * are available.
     */
    public static void a(Activity activity, String appKey) {
        if (TextUtils.isEmpty(appKey)) return;
        initialized = true;
        if (rewardedVideoListener != null) rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
        if (offerwallListener != null) offerwallListener.onOfferwallAvailable(true);
    }

    /**
     * A random ID made once per process, not the device's advertising ID that IronSource returns.
     */
    public static String a(Context context) {
        return ADVERTISER_ID;
    }

    public static void a(Context context, boolean consent) {
        ai.consent = consent;
    }

    public static void a(boolean trackNetworkState) {
        ai.trackNetworkState = trackNetworkState;
    }

    public static void a(String userId) {
        ai.userId = userId;
    }

    public static void a(Activity activity) {
        resumedActivity = activity;
    }

    public static void b(Activity activity) {
        if (resumedActivity == activity) resumedActivity = null;
    }

    public static void a(s listener) {
        rewardedVideoListener = listener;
    }

    public static void a(l listener) {
        interstitialListener = listener;
    }

    public static void a(q listener) {
        offerwallListener = listener;
    }

    public static void a(c_2 listener) {
        impressionListener = listener;
    }

    public static boolean a() {
        return initialized;
    }

    public static boolean c() {
        return interstitialReady;
    }

    public static boolean e() {
        return initialized;
    }

    public static void b() {
        if (initialized) {
            interstitialReady = true;
            interstitialListener.onInterstitialAdReady();
        } else {
            interstitialListener.onInterstitialAdLoadFailed(new com.ironsource.d.e.c_2(510, "SDK not initialised"));
        }
    }

    /**
     * Here the reward and close follow at once, with no ad shown and no start or end callbacks,
     * while IronSource plays a video first.
     */
    public static void b(String placementName) {
        if (!initialized) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(new com.ironsource.d.e.c_2(509, "No ads to show"));
            return;
        }
        rewardedVideoListener.onRewardedVideoAdOpened();
        impression("rewarded_video", placementName);
        rewardedVideoListener.onRewardedVideoAdRewarded(new n(placementName));
        rewardedVideoListener.onRewardedVideoAdClosed();
    }

    public static void c(String placementName) {
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(new com.ironsource.d.e.c_2(509, "No ads to show"));
            return;
        }
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        impression("interstitial", placementName);
        interstitialListener.onInterstitialAdClosed();
    }

    public static void d() {
        if (!initialized) {
            offerwallListener.onOfferwallShowFailed(new com.ironsource.d.e.c_2(509, "No ads to show"));
            return;
        }
        offerwallListener.onOfferwallOpened();
        impression("offerwall", null);
        offerwallListener.onOfferwallClosed();
    }

    public static aj a(Activity activity, ac size) {
        return new aj(activity, size);
    }

    public static void a(aj banner, String placementName) {
        if (initialized) {
            banner.listener.a();
            impression("banner", placementName);
        } else {
            banner.listener.a(new com.ironsource.d.e.c_2(510, "SDK not initialised"));
        }
    }

    public static void a(aj banner) {
        banner.setBannerListener(null);
    }

    private static void impression(String adUnit, String placementName) {
        if (impressionListener != null) impressionListener.onImpressionSuccess(new b_2(adUnit, placementName));
    }
}
