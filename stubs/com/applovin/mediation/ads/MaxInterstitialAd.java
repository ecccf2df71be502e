/*
 * Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves:
 * a plain stand-in that lets the app run. Nothing is drawn and nothing leaves the machine.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * A placeholder interstitial: loadAd succeeds on the main looper; showAd reports displayed, then
 * hidden, on the main looper, as a user who closes the ad at once.
 */
public class MaxInterstitialAd implements MaxAd {
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Context context) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** The ad is no longer ready and reports nothing more. */
    public void destroy() {
        ready = false;
        listener = null;
    }

    public void showAd(Activity activity) {
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdDisplayed(this);
            if (listener != null) listener.onAdHidden(this);
        });
    }
}
