/*
 * Puts the ai calls imported from com.ironsource and the Tapjoy SDK behind static entry points
 * keyed by the AD_* type codes. canShowAd and showAd pick a provider for each type, and outcomes
 * reach the game through adCallback, which runs BridgeJava on the GL thread. setAdUserId starts
 * setup: configureIronAds fetches a string in the background, then calls initIronSource,
 * loadIronInterstitial and initTapjoy. The listener methods report closes and failures, and two
 * Handlers retry failed interstitial and offerwall loads after fixed delays. Shared static state
 * holds the host ResizeLayout, the current banner and the Tapjoy placement.
 */
package org.cocos2dx.cpp.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.eatgamestudio.no.ads.R;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.d.ac;
import com.ironsource.d.ai;
import com.ironsource.d.aj;
import com.ironsource.d.c.b_2;
import com.ironsource.d.c.c_2;
import com.ironsource.d.g.n;
import com.ironsource.d.h.l;
import com.ironsource.d.h.q;
import com.ironsource.d.h.s;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import cpp.bridge.java.BridgeJava;

import java.util.Hashtable;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.ResizeLayout;

/**
 * initIronSource passes this one instance to ai.a once for each of the four interfaces it
 * implements.
 */
public class Advertisement implements c_2, l, q, s {
    /**
     * Type codes used by canShowAd, showAd and adCallback.
     */
    public static final int AD_BANNER = 0;
    public static final int AD_REWARD_VIDEO = 1;
    public static final int AD_INTERSTITIAL_VIDEO = 2;
    public static final int AD_OFFERWALL = 3;

    /**
     * Holds the host view for banners. Each getInstance call replaces it, and showBanner and
     * hideBanner read it.
     */
    private static ResizeLayout _mFrameLayout;
    private static aj ironSourceBannerLayout;
    private static TJPlacement tapjoyOfferwallPlacement;
    public static String adUserId;

    /**
     * Counts only show calls that reached ai for reward or interstitial. Failed attempts are not
     * counted.
     */
    static int showAdTimes;
    /**
     * Incremented on each onImpressionSuccess.
     */
    static int getARMCallbackTimes;
    /**
     * Set by onRewardedVideoAdRewarded and consumed by onRewardedVideoAdClosed, so the reward
     * event must arrive before the close for the close to count as success.
     */
    private static boolean getVideoReward;

    /**
     * Stores the layout before returning the shared instance, so a later call with another layout
     * sends future banners there.
     */
    public static Advertisement getInstance(ResizeLayout frameLayout) {
        _mFrameLayout = frameLayout;
        return InstanceHolder.instance;
    }

    Advertisement() {
    }

    /**
     * The JVM initializes this holder on first access, which creates the instance lazily and only
     * once, even across threads.
     */
    private static class InstanceHolder {
        static Advertisement instance = new Advertisement();
    }

    /**
     * AppActivity.mainActivity must be set first. The id is read later by initIronSource and by
     * the Tapjoy connect listener, and each call runs configureIronAds again.
     */
    public static void setAdUserId(String uid){
        adUserId = uid;
        InstanceHolder.instance.configureIronAds();
    }

    public static void onResume(Activity activity) {
        ai.a(activity);
    }

    public static void onPause(Activity activity) {
        ai.b(activity);
    }

    /**
     * Example: for AD_OFFERWALL, the method returns true when ai.e() is true, and otherwise only
     * when the Tapjoy placement has ready content. Unknown types return false.
     */
    public static boolean canShowAd(int type) {
        boolean ret = false;
        switch (type) {
            case AD_BANNER:
                return true;
            case AD_REWARD_VIDEO:
                ret = ai.a();
                break;
            case AD_INTERSTITIAL_VIDEO:
                ret = ai.c();
                break;
            case AD_OFFERWALL:
                ret = ai.e();
                if(ret) return true;
                if(TapjoyIsOfferwallAvailable()) return true;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * For reward and interstitial ads, only a failure to start is reported here; later outcomes
     * come through the listener methods. The banner case reports success as soon as showBanner
     * returns.
     */
    public static void showAd(int type, final String placementName) {
        switch (type) {
            case AD_BANNER:
                showBanner(placementName);
                adCallback(true, AD_BANNER);
                break;

            case AD_REWARD_VIDEO:
                if (ai.a()) {
                    ai.b(placementName);
                    showAdTimes++;
                } else {
                    adCallback(false, AD_INTERSTITIAL_VIDEO);
                }
                break;

            case AD_INTERSTITIAL_VIDEO:
                if (ai.c()) {
                    ai.c(placementName);
                    showAdTimes++;
                } else {
                    adCallback(false, AD_INTERSTITIAL_VIDEO);
                }
                break;

            case AD_OFFERWALL:
                // The provider is chosen by substring, with IronSource checked first. A name
                // containing both words takes the ai path, and a name with neither reports
                // failure.
                if (placementName.contains("IronSource")) {
                    if (ai.e()) {
                        ai.d();
                    } else {
                        adCallback(false, AD_INTERSTITIAL_VIDEO);
                    }
                } else if (placementName.contains("Tapjoy")) {
                    if(TapjoyIsOfferwallAvailable()){
                        TapjoyShowOfferwall();
                    }else {
                        adCallback(false, AD_INTERSTITIAL_VIDEO);
                    }
                }else {
                    adCallback(false, AD_INTERSTITIAL_VIDEO);
                }
                break;
            default:
                adCallback(false, AD_INTERSTITIAL_VIDEO);
                break;
        }
    }

    /**
     * Hands the call to the GL thread through AppActivity.mainActivity, so callers on any thread
     * can use it. adType is passed through unchanged.
     */
    public static void adCallback(final boolean success, final int adType) {
        AppActivity.mainActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                BridgeJava.getInstance().adCallback(success, adType);
            }
        });
    }

    /**
     * Each call first hides the banner shown before, then creates a new one, adds it above the
     * existing children and pins it to the bottom.
     */
    public static void showBanner(String placementName) {
        hideBanner(placementName);
        ac size = ac.a;
        ironSourceBannerLayout = ai.a(AppActivity.mainActivity, size);
        if (ironSourceBannerLayout != null) // layout was created successfully
        {
            // Create layout param for banner layout that places it at bottom part of space
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;

            // add banner to layout
            _mFrameLayout.addView(ironSourceBannerLayout, _mFrameLayout.getChildCount(), layoutParams);

            if (ironSourceBannerLayout != null) {
                // Every banner listener method is empty, so banner events are not passed on to the
                // game.
                ironSourceBannerLayout.setBannerListener(new com.ironsource.d.h.a_2() {
                    @Override
                    public void a() {
                    }

                    @Override
                    public void a(com.ironsource.d.e.c_2 error) {
                    }

                    @Override
                    public void b() {
                    }

                    @Override
                    public void c() {
                    }

                    @Override
                    public void d() {
                    }

                    @Override
                    public void e() {
                    }
                });
                // Runs only after the listener is attached and the view is added to the layout.
                ai.a(ironSourceBannerLayout, placementName);

            } else {
                //layout creation failed
                Log.e("tag", "IronSource create ironSourceBannerLayout failure");

            }

        }
    }

    /**
     * The stored banner is cleared only when _mFrameLayout is set. With no layout, a later call
     * passes the same banner to ai.a again.
     */
    public static void hideBanner(String placementName) {
        if (ironSourceBannerLayout != null) {
            ai.a(ironSourceBannerLayout);
            if (_mFrameLayout != null) {
                _mFrameLayout.removeView(ironSourceBannerLayout);
                ironSourceBannerLayout = null;
            }
        }
    }

    /**
     * execute returns at once, so the ai.a(mainActivity, true) call below runs without waiting for
     * onConfigReady. AsyncTask runs fetchConfig on a worker thread and delivers onPostExecute on
     * the main thread.
     */
    public void configureIronAds() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return fetchConfig(params);
            }

            @Override
            protected void onPostExecute(String config) {
                onConfigReady(config);
            }

            protected String fetchConfig(Void... params) {
                return ai.a((Context) AppActivity.mainActivity);
            }

            protected void onConfigReady(String config) {
                if (!TextUtils.isEmpty(config)) {
                }
                // initIronSource runs first, so the listeners and the user id are passed to ai
                // before loadIronInterstitial and initTapjoy run.
                initIronSource();
                loadIronInterstitial();
                initTapjoy();
            }
        }.execute();
        ai.a(AppActivity.mainActivity, true);
    }

    /**
     * Calls ai.a with this instance once for each of the four interfaces, then passes the user id
     * only when it is non-empty, and finally passes the ironsource_ad_key string resource.
     */
    private void initIronSource() {
        ai.a(true);
        ai.a((s) this);
        ai.a((q) this);
        ai.a((l) this);
        ai.a((c_2) this);
        SupersonicConfig.getConfigObj().setClientSideCallbacks(false);
        if (adUserId != null && adUserId.length() > 0)
            ai.a(adUserId);
        ai.a(AppActivity.mainActivity, AppActivity.mainActivity.getString(R.string.ironsource_ad_key));
    }

    /**
     * Calls ai.b() only when ai.c() is false. It is used at setup, after an interstitial closes
     * and by the retry handler.
     */
    private void loadIronInterstitial() {
        if (!ai.c()) {
            ai.b();
        }
    }

    /**
     * A Handler built without a Looper uses the Looper of the thread that creates it, here the
     * thread that first touched InstanceHolder. Each message just calls loadIronInterstitial
     * again.
     */
    @SuppressLint("HandlerLeak")
    private Handler ironInterstitialLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadIronInterstitial();
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler tapjoyOfferwallLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadTapjoyOfferwall();
        }
    };

    @Override
    public void onRewardedVideoAdOpened() {
    }

    /**
     * Example: a reward followed by a close reports (true, 0) and clears the flag. A close with no
     * reward reports (false, 1).
     */
    @Override
    public void onRewardedVideoAdClosed() {
        if (getVideoReward) {
            adCallback(true, 0);
            getVideoReward = false;
        } else {
            adCallback(false, 1);
        }
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    @Override
    public void onRewardedVideoAdRewarded(n placement) {
        getVideoReward = true;
    }

    @Override
    public void onRewardedVideoAdShowFailed(com.ironsource.d.e.c_2 error) {
        adCallback(false, 1);
    }

    @Override
    public void onRewardedVideoAdClicked(n placement) {
    }

    @Override
    public void onInterstitialAdReady() {
    }

    @Override
    public void onInterstitialAdLoadFailed(com.ironsource.d.e.c_2 error) {
        if (ironInterstitialLoadHandler != null) {
            Log.d("tag", "onInterstitialAdLoadFailed");
            // Retries the load after 30000 ms (30 s) through the handler, not at once, so repeated
            // failures do not loop without a pause.
            ironInterstitialLoadHandler.sendEmptyMessageDelayed(0, 30000);
        }
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        // Starts the next load before reporting the close.
        loadIronInterstitial();
        adCallback(true, 0);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(com.ironsource.d.e.c_2 error) {
        adCallback(false, 1);
    }

    @Override
    public void onInterstitialAdClicked() {
    }

    @Override
    public void onOfferwallOpened() {
    }

    @Override
    public void onOfferwallShowFailed(com.ironsource.d.e.c_2 error) {
        adCallback(false, 1);
    }

    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        return false;
    }

    @Override
    public void onGetOfferwallCreditsFailed(com.ironsource.d.e.c_2 error) {
    }

    @Override
    public void onOfferwallAvailable(boolean available) {
    }

    @Override
    public void onOfferwallClosed() {
        adCallback(true, 0);
    }

    @Override
    public void onImpressionSuccess(b_2 impressionData) {
        getARMCallbackTimes++;
    }

    /**
     * Connects with empty flags. After a successful connect, the user id is set and the offerwall
     * is loaded only when adUserId is non-empty, so without an id this path leaves the placement
     * unset.
     */
    public void initTapjoy() {
        Hashtable<String, Object> connectFlags = new Hashtable<>();
        Tapjoy.connect(AppActivity.mainActivity, AppActivity.mainActivity.getString(R.string.tapjoy_ad_key), connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                if (adUserId != null && adUserId.length() > 0) {
                    Log.e("tag", "Tapjoy set user id: " + adUserId);
                    Tapjoy.setUserID(adUserId);
                    loadTapjoyOfferwall();
                }
            }

            @Override
            public void onConnectFailure() {
            }
        });
    }

    /**
     * Each call replaces tapjoyOfferwallPlacement. A dismiss reports and loads a fresh placement.
     * A failed request clears the field and retries after 7000 ms through
     * tapjoyOfferwallLoadHandler.
     */
    public void loadTapjoyOfferwall() {
        String offerwallPlacementName = "TAPJOY_OFFERWALL";
        tapjoyOfferwallPlacement = Tapjoy.getPlacement(offerwallPlacementName, new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement tjPlacement) {
            }

            @Override
            public void onContentReady(TJPlacement tjPlacement) {
            }

            @Override
            public void onContentShow(TJPlacement tjPlacement) {
            }

            @Override
            public void onContentDismiss(TJPlacement tjPlacement) {
                adCallback(true, 1);
                loadTapjoyOfferwall();
            }

            @Override
            public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String productId) {
            }

            @Override
            public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String itemId, int quantity) {
            }

            @Override
            public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                tapjoyOfferwallPlacement = null;
                if (tapjoyOfferwallLoadHandler != null) {
                    tapjoyOfferwallLoadHandler.sendEmptyMessageDelayed(0, 7000);
                }
            }

            @Override
            public void onClick(TJPlacement tjPlacement) {
            }
        });

        // Request content for the placement once Tapjoy is connected.
        if (Tapjoy.isConnected()) {
            // When Tapjoy is not connected, the placement is kept without content, so
            // TapjoyIsOfferwallAvailable returns false for it.
            tapjoyOfferwallPlacement.requestContent();
        }
    }

    /**
     * Needs both a connection and a placement whose content is ready.
     */
    public static boolean TapjoyIsOfferwallAvailable() {
        if (Tapjoy.isConnected()) {
            if (tapjoyOfferwallPlacement != null && tapjoyOfferwallPlacement.isContentReady()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Expects a non-null placement. showAd calls this only after TapjoyIsOfferwallAvailable has
     * returned true.
     */
    public static void TapjoyShowOfferwall() {
        tapjoyOfferwallPlacement.showContent();
    }
}
