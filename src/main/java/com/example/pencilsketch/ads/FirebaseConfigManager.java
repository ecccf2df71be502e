/*
 * Holds the interstitial interval taken from Firebase Remote Config. The singleton's constructor
 * sets a zero minimum fetch interval, loads the bundled defaults and starts a fetch, and a
 * successful fetch overwrites the static interval. getInterstitialAdInterval is static and reads
 * that field directly, so it returns 2 until getInstance has been called and a fetch has
 * succeeded.
 */
package com.example.pencilsketch.ads;

import android.util.Log;

import com.example.pencilsketch.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class FirebaseConfigManager {
    private static final String TAG = "FirebaseConfigManager";
    private static FirebaseConfigManager instance;
    private final FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Starts at 2 and changes only when a fetch succeeds; a failed fetch keeps the previous value.
     */
    private static int INTERSTITIAL_AD_INTERVAL = 2;

    private FirebaseConfigManager() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.setConfigSettingsAsync(
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(0)
                        .build()
        );
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        fetchConfig();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and start only one
     * fetch.
     */
    public static synchronized FirebaseConfigManager getInstance() {
        if (instance == null) {
            instance = new FirebaseConfigManager();
        }
        return instance;
    }

    private void fetchConfig() {
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // getLong returns a long and the cast keeps only the low 32 bits, so a value
                // within the int range passes through unchanged.
                INTERSTITIAL_AD_INTERVAL = (int) firebaseRemoteConfig.getLong("pencil_sketch_Interstitial_Counter");
                Log.e(TAG, "Remote Config fetched successfully: "+"pencil_sketch_Interstitial_Counter"+" ::"+INTERSTITIAL_AD_INTERVAL);
            } else {
                Log.e(TAG, "Remote Config fetch failed");
            }
        });
    }

    public static int getInterstitialAdInterval() {
        // For example, a remote value of 0 or 1 gives 2, and a value of 4 gives 4.
        return (INTERSTITIAL_AD_INTERVAL <= 1) ? 2 : INTERSTITIAL_AD_INTERVAL; // Ensure a minimum of 2
    }

}
