/*
 * Checks which screen the splash screen starts after its wait: the language picker on a first run,
 * and home once the first-run flag is cleared. It also checks that leaving and returning during
 * the wait still opens the picker, and only once. Each test first resets app-wide state through
 * TestState, since the first-run flag and ad singletons would otherwise carry over between tests.
 */
package com.example.pencilsketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.pencilsketch.activities.MainActivity;
import com.example.pencilsketch.applanguage.AppLanguagesActivity;
import com.example.pencilsketch.pref.SharedPref;
import com.example.pencilsketch.ui.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        TestState.freshInstall();
    }

    /**
     * Builds and resumes the splash, advances the main looper 6 s, and returns the first screen it
     * started, or null if none.
     */
    private Intent nextScreenAfterSplash() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshInstallOpensLanguagePicker() {
        assertEquals(AppLanguagesActivity.class.getName(), nextScreenAfterSplash().getComponent().getClassName());
    }

    @Test
    public void leavingDuringTheWaitStillOpensTheNextScreenOnceAfterComingBack() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = controller.get();
        // Leaves 1 s into the wait and stays away 500 ms. It then comes back and lets 10 s pass,
        // far beyond the 6 s the other tests wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(AppLanguagesActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second queued start would show up here, so null proves the screen was opened once, not
        // once per resume.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterRunOpensHome() {
        // Marks the first run as done, which sends the splash to home instead of the language
        // picker.
        SharedPref.isFirstRun(false);
        assertEquals(MainActivity.class.getName(), nextScreenAfterSplash().getComponent().getClassName());
    }
}
