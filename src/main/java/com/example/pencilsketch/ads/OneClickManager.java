package com.example.pencilsketch.ads;

import android.util.Log;

import timber.log.Timber;

public class OneClickManager {
    private static final String TAG = "AdmobInterstitialHelper";
    private static int interstitialAdShowCount = 0;

    /**
     * Returns true when the count is a multiple of interval; with interval 3, calls 0, 3 and 6
     * return true. The first call always does.
     */
    public static boolean shouldShowInterstitialAd() {
        int interval = FirebaseConfigManager.getInterstitialAdInterval();
        Log.e(TAG, "Fetched INTERVAL: " + interval);
        // Ensure interval is at least 2, else force it to 2
        interval = (interval <= 1) ? 2 : interval;
        // Debug logs
        Log.e(TAG, "Ad click count: " + interstitialAdShowCount + " | Interval: " + interval);
        // Show ad every `interval` clicks
        boolean shouldShow = (interstitialAdShowCount % interval) == 0;
        interstitialAdShowCount++; // Increment after checking
        return shouldShow;
    }

    /**
     * After a reset the next shouldShowInterstitialAd() call returns true.
     */
    public static void resetAdShowCount() {
        Timber.tag(TAG).i("Ad counter reset from: %s",interstitialAdShowCount);
        interstitialAdShowCount = 0;
    }
}
