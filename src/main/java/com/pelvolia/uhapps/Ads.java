package com.pelvolia.uhapps;

import android.app.Application;

/**
 * Application base of the ads module. It keeps the running application in instance, which the ad
 * helpers use as their context.
 */
public class Ads extends Application {
    public static Ads instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
