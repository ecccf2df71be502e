/*
 * Shows the launch screen while ad consent is gathered, then after three seconds either shows a
 * loaded interstitial or waits two more seconds before moving on. The consent result sets
 * isConsented and posts adCheckRunnable on a main-thread handler, and onPause and onResume cancel
 * and repost that check through adCheckPending and adCheckCancelled. While the stored first-run
 * flag is true the next screen is the language picker, otherwise the main screen, and the splash
 * finishes either way.
 */
package com.example.pencilsketch.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.pencilsketch.R;
import com.example.pencilsketch.activities.MainActivity;
import com.example.pencilsketch.ads.AppLovinInterstitial;
import com.example.pencilsketch.applanguage.AppLanguagesActivity;
import com.example.pencilsketch.applanguage.model.LanguageManager;
import com.example.pencilsketch.base.BaseActivity;
import com.example.pencilsketch.databinding.ActivitySplashScreenBinding;
import com.example.pencilsketch.gdpr.GoogleMobileAdsConsentManager;
import com.example.pencilsketch.pref.SharedPref;

public class SplashScreen extends BaseActivity<ActivitySplashScreenBinding> {
    /**
     * Stays false until the consent callback runs, so checkAdAndProceed shows an ad only after a
     * positive consent result.
     */
    private boolean isConsented = false;
    private Context context;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    private final long splashDuration = 5000; // Splash screen duration in milliseconds (5 seconds)
    private final long adCheckDelay = 3000; // Delay to check if ad is loaded after 3 seconds
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeCallbacks in onPause matches the exact Runnable that was
     * posted; a fresh method reference would not match.
     */
    private final Runnable adCheckRunnable = this::checkAdAndProceed;
    private boolean adCheckPending = false; // Posted and not yet run
    private boolean adCheckCancelled = false; // Removed by onPause before it ran

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_screen;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        context = this;

        // Initialize AppLovin Manager with the interstitial ad ID from string resources
        AppLovinInterstitial.getInstance().init(this, getString(R.string.app_lovin_interstitial_id));

        try {
            splashMainFlow();
        } catch (Exception e) {
            Log.e("SplashScreen", "Error during onResume", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFinishing()) {
            return;
        }
        // Reposts with the full three-second delay, not the time left: consent at 1 s posts for 4
        // s, a pause at 2 s cancels it, and a resume at 10 s runs the check at 13 s.
        if (adCheckCancelled) {
            adCheckCancelled = false;
            handler.postDelayed(adCheckRunnable, adCheckDelay);
        }
        try {
            // Applies the stored language code, which is "en" when none has been saved.
            LanguageManager.setLanguage(SplashScreen.this, SharedPref.getSelectedLanguage());
        } catch (Exception e) {
            Log.e("SplashScreen", "Error during onResume", e);
        }
    }

    private void splashMainFlow() {
        handleGDPR(new ConsentCallback() {
            @Override
            public void onConsentResult(boolean isConsented) {
                SplashScreen.this.isConsented = isConsented;
                // Posted on the main looper. Leaving the screen within 3 s cancels the ad check;
                // onResume posts it again with the same delay.
                adCheckPending = true;
                handler.postDelayed(adCheckRunnable, adCheckDelay);
            }
        });
    }

    private void handleGDPR(ConsentCallback callback) {
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        googleMobileAdsConsentManager.gatherConsent(this, consentError -> {
            // A consent error counts as no consent, so the splash still moves on to the next
            // screen.
            if (consentError != null) {
                Log.d("SplashScreen", "ConsentError: " + consentError.getMessage());
                callback.onConsentResult(false);
                return;
            }
            if (googleMobileAdsConsentManager.canRequestAds()) {
                callback.onConsentResult(true);
            } else {
                callback.onConsentResult(false);
            }
        });
    }

    private void checkAdAndProceed() {
        // Cleared first so a later onPause does not mark the check as cancelled and onResume does
        // not repost it.
        adCheckPending = false;
        if (isConsented && AppLovinInterstitial.getInstance().isAdLoaded()) {
            showInterstitialAd();
        } else {
            handler.postDelayed(this::continueWithDefaultFlow, 2000); // Continue to the next screen after 2 seconds if ad isn't loaded
        }
    }

    private void showInterstitialAd() {
        // continueWithDefaultFlow is passed as the completion action, so navigation waits for the
        // interstitial to report back.
        AppLovinInterstitial.getInstance().showInterstitial(this, this::continueWithDefaultFlow);
    }

    private void continueWithDefaultFlow() {
        // The first-run flag defaults to true when nothing is stored, so a fresh install goes to
        // the language screen.
        if (SharedPref.getFirstRun()) {
            AppLanguagesActivity.start(SplashScreen.this);
            finish();
        } else {
            MainActivity.start(SplashScreen.this);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(adCheckRunnable);
        // removeCallbacks only drops a check that has not run yet, and adCheckPending tells
        // whether one was actually dropped.
        adCheckCancelled = adCheckPending;
    }

    @Override
    public void onBackPressed() {
        // Prevent back press on splash screen
    }

    interface ConsentCallback {
        void onConsentResult(boolean isConsented);
    }
}
