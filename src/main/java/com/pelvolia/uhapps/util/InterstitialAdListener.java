/*
 * Callback for when an interstitial ad is closed.
 */
package com.pelvolia.uhapps.util;

public interface InterstitialAdListener {
    void onAdClosed();
}
