/*
 * Keeps one interstitial ad loaded and shows it on request, then runs the caller's follow-up
 * action either right away or once the ad is closed or fails to display. init must come first: it
 * stores the application context and ad unit, starts the SDK and begins the first load.
 * showInterstitial asks OneClickManager whether this call should show an ad. Each load failure
 * schedules another load on the main thread after a growing delay, and after an ad is hidden or
 * fails to display a fresh ad is loaded for the next request.
 */
package com.example.pencilsketch.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.example.pencilsketch.ApplicationClass;
import com.example.pencilsketch.R;

import java.util.concurrent.TimeUnit;

public class AppLovinInterstitial implements MaxAdListener {
    /**
     * Created lazily on the first call to getInstance; the field initializers below, including the
     * SDK configuration, run at that point.
     */
    private static AppLovinInterstitial instance;
    private Context context;
    private String adUnitId;
    private MaxInterstitialAd cachedAd;
    /**
     * The action to run after the current ad closes. A later call made while an ad is showing
     * replaces it.
     */
    private Runnable pendingCallback;
    /**
     * Keeps onAdHidden and onAdDisplayFailed from running the same pending action twice; it is
     * reset each time an ad starts showing.
     */
    private boolean callbackExecuted = false;
    /**
     * Counts consecutive load failures and drives the retry delay; a successful load resets it to
     * zero.
     */
    private double retryAttempt = 0;
    /**
     * True from showAd until onAdHidden or onAdDisplayFailed fires.
     */
    private boolean adShowing = false;
    /**
     * Bound to the main looper, so scheduled retries of preloadAd run on the main thread.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());
    // Build config once globally
    private final String sdkKey = ApplicationClass.getInstance().getString(R.string.app_lovin_Sdk);
    private final AppLovinSdkInitializationConfiguration sdkConfig =
            AppLovinSdkInitializationConfiguration.builder(sdkKey,
                            ApplicationClass.getInstance())
                    .setMediationProvider("max")
                    .build();
    public static AppLovinInterstitial getInstance() {
        if (instance == null) instance = new AppLovinInterstitial();
        return instance;
    }
    public void init(Context context, String adUnitId) {
        // The stored application context is used for every new ad object that preloadAd creates.
        this.context = context.getApplicationContext();
        this.adUnitId = adUnitId;

        AppLovinSdk.getInstance(ApplicationClass.getInstance())
                .initialize(sdkConfig, config -> {
                    Log.d("AppLovin", "SDK initialized");
                });

        // The first load is requested straight away, without waiting for the SDK initialization
        // callback.
        preloadAd();
    }

    private void preloadAd() {
        // Does nothing until init has set both the context and the ad unit id.
        if (context == null || adUnitId == null) return;

        // The ad it replaces and any retry still waiting are dropped, so one load runs at a time.
        retryHandler.removeCallbacksAndMessages(null);
        if (cachedAd != null) cachedAd.destroy();
        cachedAd = new MaxInterstitialAd(adUnitId, context);
        cachedAd.setListener(this);
        cachedAd.loadAd();
    }

    public boolean isAdLoaded() {
        return cachedAd != null && cachedAd.isReady();
    }

    public void showInterstitial(Activity activity, Runnable callback) {
        Log.d("AppLovinAd", "showInterstitial called. adShowing=" + adShowing +
                ", cachedAdReady=" + (cachedAd != null && cachedAd.isReady()));

        if (adShowing) {
            Log.d("AppLovinAd", "Ad is currently showing. Queueing callback.");
            if (callback != null) {
                // onAdHidden and onAdDisplayFailed run it at most once.
                pendingCallback = callback;
            }
            return;
        }

        // This call also advances OneClickManager's counter, so every call counts, even when no ad
        // is ready. With an interval of 2, the 1st, 3rd and 5th calls return true.
        boolean shouldShow = OneClickManager.shouldShowInterstitialAd();
        Log.d("AppLovinAd", "shouldShowInterstitialAd=" + shouldShow);

        if (shouldShow) {
            if (cachedAd != null && cachedAd.isReady()) {
                Log.d("AppLovinAd", "Ad is ready. Showing now.");
                adShowing = true;
                this.pendingCallback = callback;
                this.callbackExecuted = false;
                cachedAd.showAd(activity);
            } else {
                Log.d("AppLovinAd", "Ad not ready. Running callback immediately and preloading.");
                // The callback runs synchronously here, before the new load is requested.
                if (callback != null) callback.run();
                preloadAd();
            }
        } else {
            Log.d("AppLovinAd", "No ad to show. Running callback immediately.");
            if (callback != null) callback.run();
        }
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
        retryAttempt = 0;
        Log.d("AppLovinAd", "onAdLoaded called");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        retryAttempt++;
        // The delay doubles with each failure and is capped at 64 seconds. For example, the 1st
        // failure waits 2 s, the 3rd waits 8 s, and the 6th and every later one wait 64 s.
        long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
        Log.d("AppLovinAd", "onAdLoadFailed called. Retrying in " + delay + "ms. Error: " + error.getMessage());
        retryHandler.postDelayed(this::preloadAd, delay);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("AppLovinAd", "onAdHidden called");
        adShowing = false;
        if (pendingCallback != null && !callbackExecuted) {
            callbackExecuted = true;
            Log.d("AppLovinAd", "Running pending callback after ad closed");
            pendingCallback.run();
            pendingCallback = null;
        }
        // Loading again replaces the ad that was just shown, so the next showInterstitial call can
        // find a ready ad.
        preloadAd();
    }


    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("AppLovinAd", "onAdDisplayFailed called. Error: " + error.getMessage());
        adShowing = false;
        if (pendingCallback != null && !callbackExecuted) {
            callbackExecuted = true;
            Log.d("AppLovinAd", "Running pending callback after ad display failed");
            pendingCallback.run();
            pendingCallback = null;
        }
        preloadAd();
    }


    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("AppLovinAd", "onAdDisplayed called");
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("AppLovinAd", "onAdClicked called");
    }
}
