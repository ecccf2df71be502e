package com.example.pencilsketch;

import static org.junit.Assert.assertEquals;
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

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        TestState.freshInstall();
    }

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
    public void laterRunOpensHome() {
        SharedPref.isFirstRun(false);
        assertEquals(MainActivity.class.getName(), nextScreenAfterSplash().getComponent().getClassName());
    }
}
