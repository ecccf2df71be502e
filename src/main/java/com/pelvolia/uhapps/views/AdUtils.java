/*
 * Sets up the Mobile Ads SDK with a request configuration that marks listed devices as test
 * devices, and logs named events to Firebase Analytics. Both use the context held in Ads.instance.
 */
package com.pelvolia.uhapps.views;

import android.os.Bundle;

import com.pelvolia.uhapps.Ads;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class AdUtils {
    private static final ArrayList<String> testDevices = new ArrayList<>();

    public static void addTestDevices() {
        // The SDK is initialized before the configuration is applied.
        MobileAds.initialize(Ads.instance);
        MobileAds.setRequestConfiguration(getRequestConfig());
    }

    private static RequestConfiguration getRequestConfig() {
        // Each call appends both IDs to the shared static list.
        testDevices.add("54FDE298BA5485B8D8E9014AFDA0EC2F");
        testDevices.add("38E8344A0C234EC6F211B9E7F2FE0687");
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        builder.setTestDeviceIds(testDevices);
        return builder.build();
    }


    public static void showInFirebase(String eventName) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(Ads.instance);
        Bundle bundle = new Bundle();
        // The same name is used both as the event name and as the value of the "AdRequest"
        // parameter.
        bundle.putString("AdRequest", eventName);
        firebaseAnalytics.logEvent(eventName, bundle);
    }

}
