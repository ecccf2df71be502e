/*
 * Shows a six-second progress splash while one interstitial ad loads, then hands off to the home
 * screen. onCreate initializes the mobile ads SDK, starts the ad load, calls
 * AdmobInterstitialHelper.initAds and starts the countdown. The load callback and the timer run on
 * their own and meet only through mInterstitialAd. When the timer ends, showInterstitialAd shows
 * the ad if it has loaded and leaves navigation to the ad's dismiss or failure callback. Otherwise
 * it opens MainActivity at once and finishes the splash.
 */
package com.example.pencilsketch.activities

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.pelvolia.uhapps.managers.AdmobInterstitialHelper
import com.example.pencilsketch.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import timber.log.Timber

class SplashScreen : AppCompatActivity() {

    /**
     * Null until a load succeeds. It is set back to null on load failure, once the ad has shown,
     * and when it fails to show, so the field never keeps an ad that was already used.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Kept so onDestroy can cancel the countdown.
     */
    private var splashTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        // The init callback is empty, so the load below starts without waiting for initialization
        // to complete.
        MobileAds.initialize(this) {}
        // Starts an async load whose result lands in mInterstitialAd.
        loadInterstitialAd(this)
        AdmobInterstitialHelper.getInstance().initAds(this)
        progressWork()
    }

    /**
     * Either callback may arrive after the six-second timer has already run showInterstitialAd. An
     * ad that loads that late is stored but never shown by this screen.
     */
    private fun loadInterstitialAd(context: Context) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Timber.tag("splash").i("Error while loading ad on Splash : $adError")
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    mInterstitialAd = interstitialAd
                    Timber.tag("splash").i("Splash Interstitial Ad Loaded")
                }
            }
        )
    }


    /**
     * Fills the bar from 0 to 6000, one unit per elapsed millisecond. With a 10 ms interval, a
     * tick at millisUntilFinished 4500 sets progress to 1500, a quarter of the bar. The last tick
     * does not land exactly on zero, so onFinish sets the full value before moving on.
     */
    private fun progressWork() {
        val progressBar: ProgressBar = findViewById(R.id.progressSplash)
        progressBar.max = 6000
        progressBar.progressTintList =
            ColorStateList.valueOf(resources.getColor(R.color.text_color))
        splashTimer = object : CountDownTimer(6 * 1000.toLong(), 10) {

            override fun onTick(millisUntilFinished: Long) {
                progressBar.progress = (6000L - millisUntilFinished).toInt()
            }

            override fun onFinish() {
                progressBar.progress = 6000
                showInterstitialAd()
            }
        }.start()
    }

    override fun onDestroy() {
        // A splash that is gone, after back or a rotation, opens nothing when its time is up.
        splashTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Runs once, when the timer finishes. If an ad is ready, navigation happens only in the
     * dismiss or failed-to-show callbacks, so the splash stays behind the ad while it is visible.
     */
    internal fun showInterstitialAd() {

        if (mInterstitialAd != null) {

            mInterstitialAd!!.show(this)

            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    // Called when a click is recorded for an ad.
                    super.onAdClicked()
                    Timber.tag("splash").i("onAdClicked")
                }

                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    super.onAdDismissedFullScreenContent()
                    // Waiting for dismissal means MainActivity appears only after the user closes
                    // the ad.
                    mInterstitialAd = null
                    MainActivity.start(this@SplashScreen)
                    finish()
                    Timber.tag("splash").i("onAdDismissedFullScreenContent")
                }

                // A show failure takes the same way out as dismissal: it opens the home screen and
                // finishes the splash.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    Timber.tag("splash").i("Ad failed to show fullscreen content.%s", adError.message)
                    mInterstitialAd = null
                    MainActivity.start(this@SplashScreen)
                    finish()
                }

                override fun onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    super.onAdImpression()
                    Timber.tag("splash").i("Ad recorded an impression.")
                }


                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    super.onAdShowedFullScreenContent()
                    Timber.tag("splash").i("Ad showed fullscreen content.")
                    // Clearing the field once the ad has shown stops a later call from showing it
                    // again. The callbacks stay attached to the ad object, so dismissal still
                    // reaches them.
                    mInterstitialAd = null
                }
            }
        } else {
            // Covers an ad that failed to load or was still loading after six seconds. The home
            // screen opens without an ad.
            Timber.tag("splash").i("The interstitial ad wasn't ready yet.")
            MainActivity.start(this)
            finish()
        }
    }
}
