/*
 * Loads an app open ad and shows it when the whole app returns to the foreground, unless another
 * full-screen ad activity is alive or the current activity is on a skip list. The constructor
 * registers the object for every activity's lifecycle callbacks, which track the current activity
 * and whether the SDK's AdActivity exists. It also registers for the process lifecycle, whose
 * start event triggers showAdIfAvailable. A loaded ad counts as usable for four hours. After a
 * shown ad is dismissed, the reference is cleared and fetchAd requests the next one. The
 * foreground trigger and fetchAd both check Ads.enableAppOpenAds.
 */
package com.pelvolia.uhapps.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.pelvolia.uhapps.Ads;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    //region Variables
    private static boolean isShowingAd = false;
    private final Ads adsApp;
    /**
     * Names of activities over which no ad is shown; filled only through addActivityToSkip.
     */
    private final List<String> activitiesToSkip = new ArrayList<>();
    /**
     * Last started or resumed activity, cleared when that activity is destroyed; the ad is shown
     * on top of it.
     */
    private Activity currentActivity;
    private boolean isAdActivityAlreadyShowing = false;

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Wall-clock time in milliseconds of the last successful load, compared against now to expire
     * the ad.
     */
    private long loadTime = 0;
    //endregion

    //region AppOpenManager
    public AppOpenManager(Ads adsApp) {
        this.adsApp = adsApp;
        this.adsApp.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends ON_START when the app as a whole comes to the foreground, so
        // onStart runs once per return rather than once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AppOpenManager.this);
    }
    //endregion

    //region Lifecycle methods

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // A null value counts as disabled, so no ad shows until the flag has been set to true.
        if (Ads.enableAppOpenAds.getValue() != null && Ads.enableAppOpenAds.getValue()) {
            showAdIfAvailable();
            Timber.i("onStart");
        }
    }
    //endregion

    //region External Methods
    public void fetchAd() {
        if(Ads.enableAppOpenAds.getValue() == null || !Ads.enableAppOpenAds.getValue()) {
            return;
        }
        // Skips the request while a fresh ad is held; an expired ad is replaced by the next
        // successful load.
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };
        AdRequest request = Ads.getRequest();
        AppOpenAd.load(adsApp, "YOUR_APP_OPEN_AD_UNIT_ID", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            // While an AdActivity exists, no app open ad is shown over it.
            if(isAdActivityAlreadyShowing) return;
            // Requires currentActivity to have been set by onActivityStarted or onActivityResumed;
            // it is matched by canonical name, so skip-list entries must be canonical names.
            if(activitiesToSkip.contains(currentActivity.getClass().getCanonicalName())) return;
            Timber.i("Will show ad.");
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null;
                    isShowingAd = false;
                    fetchAd();
                }

                // A failed show leaves appOpenAd and isShowingAd unchanged, so the same ad is
                // tried again on the next foreground.
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {}

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                }
            };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Timber.i("Can not show ad.");
            fetchAd();
        }
    }
    //endregion

    //region ActivityLifecycleCallbacks

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        logActivity(activity, "On activity created %s and id %s");
        // A single boolean rather than a count, so it goes false as soon as any AdActivity
        // instance is destroyed.
        if(AdActivity.class.getCanonicalName().equals(activity.getClass().getCanonicalName())) isAdActivityAlreadyShowing = true;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        logActivity(activity, "On activity started %s and id %s");
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        logActivity(activity, "On activity resumed %s and id %s");
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        logActivity(activity, "On activity stopped %s and id %s");
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        logActivity(activity, "On activity paused %s and id %s");
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        logActivity(activity, "On activity save %s and id %s");
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        logActivity(activity, "On activity destroyed %s and id %s");
        // Only the tracked activity clears the reference, so destroying a background activity
        // keeps the current one.
        if (currentActivity == activity) currentActivity = null;
        if(AdActivity.class.getCanonicalName().equals(activity.getClass().getCanonicalName())) isAdActivityAlreadyShowing = false;
    }

    private void logActivity(Activity activity, String message) {
        Timber.i(message, activity.getClass().getSimpleName(), activity);
    }

    //endregion

    //region Utils
    /** Check if ad was loaded less than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: with numHours 4 the limit is 14,400,000 ms, so an ad loaded three hours ago
        // (10,800,000 ms) still counts as fresh.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public void addActivityToSkip(String canonicalName) {
        activitiesToSkip.add(canonicalName);
    }
    public void addActivityToSkip(List<String> canonicalNames) {
        activitiesToSkip.addAll(canonicalNames);
    }
    //endregion
}
