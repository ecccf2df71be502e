/*
 * Checks the splash screen's six-second wait with an interstitial. Just before the wait ends,
 * nothing has started and an ad is held; at six seconds the ad has been shown and home opens.
 */
package com.example.pencilsketch.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.pencilsketch.TestState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdmobSplashTest {
    @Before
    public void setUp() {
        TestState.freshInstall();
    }

    @Test
    public void afterSixSecondsShowsLoadedAdThenOpensHome() {
        // Declared but not the launcher, so it is started directly.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // 5 900 ms is 100 ms short of the wait, so nothing may have started yet, but the ad must
        // already be loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNotNull(ReflectionHelpers.getField(splash, "mInterstitialAd"));
        // These last 100 ms reach 6 000 ms, when the splash acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The loaded ad was shown (and cleared); home opens once it closes.
        assertNull(ReflectionHelpers.getField(splash, "mInterstitialAd"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash closes itself after handing over to home.
        assertTrue(splash.isFinishing());
    }
}
