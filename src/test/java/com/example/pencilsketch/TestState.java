/*
 * Puts the app's static state back to that of a first run before each test. It points the
 * preferences wrapper at the current application's storage, clears the interstitial singletons and
 * their loaded ad, and resets the ad counter. Fields are set by name through reflection, so
 * renaming one breaks this only at run time.
 */
package com.example.pencilsketch;

import android.content.Context;

import com.example.pencilsketch.ads.AppLovinInterstitial;
import com.example.pencilsketch.ads.OneClickManager;
import com.example.pencilsketch.pref.KEYS;
import com.example.pencilsketch.pref.SharedPref;
import com.pelvolia.uhapps.managers.AdmobInterstitialHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app keeps process-wide singletons, and Robolectric keeps classes loaded between tests:
 * this gives each test a fresh install's state.
 */
public final class TestState {
    private TestState() {
    }

    public static void freshInstall() {
        // Robolectric gives each test a new application, so keeping the old reference would read
        // an earlier test's preferences.
        ReflectionHelpers.setStaticField(SharedPref.class, "SharedPref", RuntimeEnvironment.getApplication()
                .getSharedPreferences(KEYS.SHARED_PREF_NAME, Context.MODE_PRIVATE));
        ReflectionHelpers.setStaticField(AppLovinInterstitial.class, "instance", null);
        ReflectionHelpers.setStaticField(AdmobInterstitialHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(AdmobInterstitialHelper.class, "mInterstitialAd", null);
        AdmobInterstitialHelper.isInterstitialLoad = false;
        // The home screen's ad pattern counts taps from this reset.
        OneClickManager.resetAdShowCount();
    }
}
