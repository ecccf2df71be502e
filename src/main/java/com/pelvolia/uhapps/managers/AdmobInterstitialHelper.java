/*
 * Keeps one shared interstitial ad loaded and shows it from click points, letting only some calls
 * display it. initAds stores a context and starts a load, and the load callback fills the static
 * ad field and flags. showInterstitial uses a click counter and those flags to choose between
 * showing the ad after a short progress dialog and calling the listener's onAdClosed right away.
 * Before a show, setFullScreenAdListeners attaches callbacks that clear the ad once shown, pass
 * event messages to AdUtils.showInFirebase and, on dismissal, notify the stored listener and
 * request the next ad. The listener waits in adListener between the show call and the dismissal.
 */
package com.pelvolia.uhapps.managers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.pelvolia.uhapps.util.InterstitialAdListener;
import com.pelvolia.uhapps.views.AdUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import timber.log.Timber;

public class AdmobInterstitialHelper {
    private static final String TAG = "InterstitialLog";
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AdmobInterstitialHelper instance = null;
    private Context mContext;
    private static InterstitialAd mInterstitialAd;

    private static ProgressDialog progressDialog;
    /**
     * Starts at 2, so the first showInterstitial call raises it to 3, passes the check and may
     * show an ad. After an ad is chosen it resets to 0. The next call then reaches only 1 and is
     * skipped, and the call after that reaches 2 and may show again.
     */
    private int clickscounter = 2;
    private InterstitialAdListener adListener;
    /**
     * Public and static: set true when a load succeeds and false when one fails; showInterstitial
     * shows the ad only while it is true.
     */
    public static boolean isInterstitialLoad = false;
    /**
     * Guards against overlapping requests: set before the load call and cleared in both load
     * callbacks.
     */
    private boolean isAdLoading = false;

    public static AdmobInterstitialHelper getInstance() {
        if (instance == null) {
            instance = new AdmobInterstitialHelper();
        }
        return instance;
    }


    /**
     * Stores the activity as the context used for loading; a null activity only logs and starts no
     * load.
     */
    public void initAds(Activity context) {
        mContext = context;
        if (mContext != null) {
            loadInterstitialAd();
        } else {
            Timber.tag(TAG).i("Context is null please check init Ads method");
        }
    }


    private void loadInterstitialAd() {
        // A call while a request is pending only logs the current state, so this helper has at
        // most one load in flight.
        if (!isAdLoading) {
            AdRequest adRequest = new AdRequest.Builder().build();
            isAdLoading = true;
            Timber.tag(TAG).i("New Admob Ad Requested");
            InterstitialAd.load(mContext, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    isAdLoading = false;
                    isInterstitialLoad = true;
                    Timber.tag(TAG).i("Admob Ad Loaded Successfully");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Timber.tag(TAG).i("Admob Ad was failed to load errorCode: %s", loadAdError.getMessage());
                    mInterstitialAd = null;
                    isInterstitialLoad = false;
                    isAdLoading = false;

                }
            });
        } else {
            Timber.tag(TAG).i("mInterstitial is " + mInterstitialAd + " isLoading is " + isAdLoading);

        }
    }

    /**
     * clicked is a label used only in the event messages. In each branch that does not show an ad,
     * onAdClosed is called right away, so the caller continues either immediately or when the
     * shown ad is dismissed.
     */
    public void showInterstitial(String clicked, Activity context, InterstitialAdListener adsLoadingListener) {
        adListener = adsLoadingListener;
        mContext = context;
        // Incremented before the check, so the value after this line decides eligibility; see the
        // field for the every-other-call pattern.
        clickscounter = clickscounter + 1;
        if(clickscounter > 1) {
            // An ad is shown only when one is held and no load is running; otherwise a load is
            // started and the caller continues at once.
            if (mInterstitialAd != null && !isAdLoading) {
                // Reset before showing so that the following call is skipped as too early.
                clickscounter = 0;
                // The callbacks are attached before show so that dismissal and failure reach the
                // stored listener.
                setFullScreenAdListeners(clicked);
                try {
                    if (isInterstitialLoad) {
                        showProgress(context);
                        // The show waits 700 ms behind a non-cancelable progress dialog; the
                        // runnable reads mInterstitialAd when it runs, not when it is posted.
                        new Handler().postDelayed(() -> {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            mInterstitialAd.show(context);
                        }, 700);

                    } else {
                        adsLoadingListener.onAdClosed();
                    }
                } catch (Exception e) {
                    adsLoadingListener.onAdClosed();
                    e.printStackTrace();
                }
            } else {
                Timber.tag(TAG).i("Admob Ad was not loaded previously so Load again");
                loadInterstitialAd();
                adsLoadingListener.onAdClosed();
                adListener = null;
            }
        } else {
            adsLoadingListener.onAdClosed();
            adListener = null;
        }
    }

    /**
     * Counts a click that showed no ad toward the next eligibility check; does nothing until some
     * call has set mContext.
     */
    public void counterAdFreeClick() {
        if (mContext != null) {
            clickscounter++;
        }
    }


    private void setFullScreenAdListeners(String clicked) {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // when user close add manually then we will reload a new ad.
                    Timber.tag(TAG).i("Admob Ad Closed.");
                    // The listener is cleared after the first notification, so a repeated
                    // dismissal does not notify twice; the next ad is requested only inside this
                    // branch.
                    if (adListener != null) {
                        adListener.onAdClosed();
                        adListener = null;
                        loadInterstitialAd();
                        AdUtils.showInFirebase("Interstitial Ad Displayed and closed by user on : " + clicked);
                        Timber.tag("adUtils").i("Interstitial Ad Displayed and closed by user on : %s", clicked);
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    AdUtils.showInFirebase("Interstitial Ad Impression Recorded on : " + clicked);
                    Timber.tag("adUtils").i("Interstitial Ad Impression on : %s", clicked);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdUtils.showInFirebase("Interstitial Ad Displayed and Clicked by user on : " + clicked);
                    Timber.tag("adUtils").i("Interstitial Ad Displayed and Clicked by user on : %s", clicked);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Timber.tag(TAG).i("admob Ad failed to show.");
                    if (adListener != null) {
                        adListener.onAdClosed();
                        adListener = null;
                    }
                    AdUtils.showInFirebase("Interstitial Ad Failed to display on " + clicked + "  with error :" + adError);
                    Timber.tag("adUtils").i("Interstitial Ad Failed to display on " + clicked + "  with error :" + adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared as soon as the ad is on screen, so later showInterstitial calls take
                    // the reload path until a new ad arrives.
                    mInterstitialAd = null;
                    Timber.tag(TAG).i("admob Ad shown successfully");
                }
            });
        }
    }

    /**
     * Replaces the shared dialog each time; the user cannot dismiss it, so only the delayed
     * runnable in showInterstitial closes it.
     */
    private static void showProgress(Activity context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Ad is Loading ....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

}
