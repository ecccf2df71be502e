/*
 * Holds at most one loaded rewarded video ad in a static field that loadAd, isLoaded and showAd
 * all share. loadAd requests an ad only when ads are not switched off and none is held; its
 * callbacks store the ad or clear the field, then tell the listener. showAd plays the held ad and
 * clears the field when it is dismissed, fails to show or grants the reward, so loadAd must run
 * again before the next show. Callers should wait for onRewardedAdLoaded, or check isLoaded,
 * before calling showAd.
 */
package com.pelvolia.uhapps.managers;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.pelvolia.uhapps.Ads;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import timber.log.Timber;

public class VideoAdHelper {

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static RewardedAd rewardedAd;

    public static void loadAd(final RewardedAdLoadListener listener) {
        // A null value counts as enabled; only an explicit false skips loading, and then no
        // listener method is called.
        Boolean enabled = Ads.enableAds.getValue();
        if (enabled != null && !enabled)
            return;

        // The field is set only in onAdLoaded, so this check does not stop a second call made
        // while a load is still running.
        if (rewardedAd != null) return;
        RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd = null;
                listener.onRewardedAdFailedToLoad();
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // The parameter shadows the static field, so the class name is needed to store the
                // loaded ad.
                VideoAdHelper.rewardedAd = rewardedAd;
                listener.onRewardedAdLoaded();
            }
        };

        RewardedAd.load(Ads.instance, AD_UNIT_ID, Ads.getRequest(), callback);
    }

    public static boolean isLoaded() {
        return (rewardedAd != null);
    }

    public static void showAd(Activity activity, RewardedAdListener callback) {
        Boolean enabled = Ads.enableAds.getValue();
        // When ads are off or nothing is loaded, the method returns without calling either
        // callback method.
        if (enabled != null && !enabled)
            return;

        if (isLoaded()) {
            Timber.i("Rewarded ad show");
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    Timber.i("onRewardedAdClosed");
                    rewardedAd = null;
                    callback.onRewardedAdClosed();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Timber.i("onRewardedAdClosed");
                    rewardedAd = null;
                    callback.onRewardedAdClosed();
                }
            });
            // Clearing here as well means a listener can get onUserEarnedReward and then, on
            // dismissal, onRewardedAdClosed.
            rewardedAd.show(activity, rewardItem -> {
                Timber.i("onUserEarnedReward");
                rewardedAd = null;
                callback.onUserEarnedReward();
            });
        }
    }


    public interface RewardedAdListener {
        void onUserEarnedReward();

        /**
         * Empty by default, so callers need only handle the reward.
         */
        default void onRewardedAdClosed() {
        }
    }

    public interface RewardedAdLoadListener {
        void onRewardedAdLoaded();

        void onRewardedAdFailedToLoad();
    }

}
