/*
 * Checks how often an interstitial is shown and when the caller's callback runs. The pacing test
 * calls OneClickManager.shouldShowInterstitialAd repeatedly and compares the A/- pattern with the
 * interval in FirebaseConfigManager. That interval is overwritten by reflection and reset to 2
 * after each test. The callback tests drive the AppLovinInterstitial singleton on a plain activity
 * and count callback runs in an AtomicInteger.
 */
package com.example.pencilsketch.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.example.pencilsketch.TestState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdPacingTest {
    /**
     * JUnit creates a new test object per method, so the count starts at zero in every test.
     */
    private final AtomicInteger runs = new AtomicInteger();
    private Activity activity;

    @Before
    public void setUp() {
        TestState.freshInstall();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restoreInterval() {
        // The interval is a static field, so a value set in one test would leak into the next; 2
        // is the value the first test expects.
        ReflectionHelpers.setStaticField(FirebaseConfigManager.class, "INTERSTITIAL_AD_INTERVAL", 2);
    }

    private String pattern(int calls) {
        StringBuilder s = new StringBuilder();
        // One character per call, A when the call says to show an ad; each call counts as one
        // action.
        for (int i = 0; i < calls; i++) s.append(OneClickManager.shouldShowInterstitialAd() ? 'A' : '-');
        return s.toString();
    }

    @Test
    public void everyNthActionShowsAnAdWithTheRemoteInterval() {
        assertEquals(2, FirebaseConfigManager.getInterstitialAdInterval());
        // With interval 2 the calls at positions 0, 2 and 4 show an ad.
        assertEquals("A-A-A", pattern(5));
        ReflectionHelpers.setStaticField(FirebaseConfigManager.class, "INTERSTITIAL_AD_INTERVAL", 3);
        // The reset makes the new interval start again from a first call that shows an ad.
        OneClickManager.resetAdShowCount();
        assertEquals("A--A--A", pattern(7));
        // An interval below 2 is raised to 2.
        ReflectionHelpers.setStaticField(FirebaseConfigManager.class, "INTERSTITIAL_AD_INTERVAL", 1);
        OneClickManager.resetAdShowCount();
        // Interval 1 would give AAAA; A-A- shows it is treated as 2.
        assertEquals("A-A-", pattern(4));
    }

    @Test
    public void callbackRunsOnceWhenTheAdHides() {
        AppLovinInterstitial ads = AppLovinInterstitial.getInstance();
        ads.init(activity, "unit");
        // Lets the ad load finish before show is called.
        shadowOf(Looper.getMainLooper()).idle();
        ads.showInterstitial(activity, runs::incrementAndGet);
        // A second call while the ad is up shows nothing and replaces the queued callback.
        ads.showInterstitial(activity, runs::incrementAndGet);
        assertEquals(0, runs.get());
        // The callback runs only when the ad hides, and just once despite the two calls.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs.get());
    }

    @Test
    public void callbackRunsAtOnceWhenNoAdIsShown() {
        // Not initialised: no ad is ready on the first, ad-showing turn.
        AppLovinInterstitial.getInstance().showInterstitial(activity, runs::incrementAndGet);
        assertEquals(1, runs.get());
        // The next turn is an ad-free one.
        AppLovinInterstitial.getInstance().showInterstitial(activity, runs::incrementAndGet);
        // Both turns ran the callback inline.
        assertEquals(2, runs.get());
    }

    @Test
    public void anAdReplacedBeforeItLoadedReportsNothing() {
        AppLovinInterstitial ads = AppLovinInterstitial.getInstance();
        ads.init(activity, "unit");
        // Still loading: the caller goes on at once and a new ad is loaded in its place.
        ads.showInterstitial(activity, runs::incrementAndGet);
        // Counted before any idling, because the ad had not loaded.
        assertEquals(1, runs.get());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, only the replacement ad reports a load, and it is left ready.
        assertEquals(1, ShadowLog.getLogsForTag("AppLovinAd").stream()
                .filter(log -> log.msg.equals("onAdLoaded called")).count());
        assertTrue(ads.isAdLoaded());
    }
}
