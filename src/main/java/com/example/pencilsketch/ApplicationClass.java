package com.example.pencilsketch;

import com.example.pencilsketch.ads.FirebaseConfigManager;
import com.pelvolia.uhapps.Ads;

public class ApplicationClass extends Ads {

    public static ApplicationClass getInstance() {
        return (ApplicationClass) instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loads the remote config, which sets the interstitial interval that OneClickManager reads.
        FirebaseConfigManager.getInstance();
    }
}
