/*
 * Manages one static interstitial ad shared across the app: it loads the ad through the Ads
 * application and shows it on request, reporting completion through an optional close listener.
 * showAd skips the call that directly follows a dismissed ad, using the Ads.skipLeapCount value.
 * Otherwise it shows the held ad, or reports closed at once and starts a load. loadAd and the load
 * callback share the isLoading flag so only one request runs at a time.
 */
package com.pelvolia.uhapps.managers;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.pelvolia.uhapps.Ads;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import timber.log.Timber;

/**
 * An enum with no constants, used only as a holder for static members that can never be
 * instantiated.
 */
public enum InterstitialHelper {;


    private static InterstitialAd mInterstitialAd;
    private static boolean isLoading = false;

    public static void initFirstTimer() {
        loadAd();
    }

    public static void showAd(Activity act) {
        showAd(act, null);
    }

    public synchronized static void showAd(Activity act, AdCloseListener adCloseListener) {
        Timber.i("Current Leap Value %s", Ads.skipLeapCount.getValue());
        // After an ad is dismissed the count is set to 1, so the very next call shows nothing and
        // resets it to 0, and the call after that may show again.
        if(Ads.skipLeapCount.getValue() == 1) {
            notifyAdClosed(adCloseListener);
            Ads.skipLeapCount.setValue(0);
            return;
        }
        Timber.i("showAd Called !!");
        Boolean enabled = Ads.enableAds.getValue();
        // Only an explicit false disables ads; a null value lets the call continue.
        if (enabled != null && !enabled) {
            notifyAdClosed(adCloseListener);
            Timber.i("onAdDismissedFullScreenContent ");
            return;
        }
        // With no ad ready, the caller is released at once and a load is started for later calls.
        if (mInterstitialAd == null) {
            notifyAdClosed(adCloseListener);
            Timber.i("showAd Called  mInterstitialAd is Null !!");
            loadAd();
        } else {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    notifyAdClosed(adCloseListener);
                    // The dismissed ad is dropped and a fresh one is requested, so each displayed
                    // ad is shown once.
                    mInterstitialAd = null;
                    loadAd();
                    Ads.skipLeapCount.setValue(1);
                    Timber.i("onAdDismissedFullScreenContent ");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // The listener is released but the ad reference is kept, so the next call
                    // tries to show the same ad.
                    notifyAdClosed(adCloseListener);
                    Timber.i("showAd Called  onAdFailedToShowFullScreenContent !!");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
            });

            mInterstitialAd.show(act);
        }
    }



    /**
     * Synchronized on the class together with showAd, so two callers of these methods cannot both
     * pass the isLoading check.
     */
    private synchronized static void loadAd() {
        if (!isLoading) {
            Timber.i("loadAd Called !!");
            InterstitialAd.load(Ads.getInstance(), "YOUR_INTERSTITIAL_AD_UNIT_ID", Ads.getRequest(), getInterstitialAdLoadCallback());
            isLoading = true;
        }
    }

    private static InterstitialAdLoadCallback getInterstitialAdLoadCallback() {
        return new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                isLoading = false;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Only the flag is cleared; mInterstitialAd keeps its earlier value, and the next
                // showAd without an ad starts another load.
                isLoading = false;
            }
        };
    }


    private static void notifyAdClosed(AdCloseListener adCloseListener) {
        if (adCloseListener != null) adCloseListener.onAdClosed();
    }

    public interface AdCloseListener {
        void onAdClosed();
    }
}
