/*
 * Checks the language picker: a row click selects a language and the selectedLanguage button
 * confirms it. On a first run the choice is saved in SharedPref and applied to the default Locale
 * and the app resources, and home opens at once. Once the first-run flag is cleared, the
 * confirmation goes through the interstitial before home starts. The default Locale is
 * process-wide, so it is captured at construction and restored after each test.
 */
package com.example.pencilsketch.applanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pencilsketch.R;
import com.example.pencilsketch.TestState;
import com.example.pencilsketch.activities.MainActivity;
import com.example.pencilsketch.ads.AppLovinInterstitial;
import com.example.pencilsketch.pref.SharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppLanguagesActivityTest {
    private final Locale before = Locale.getDefault();
    private AppLanguagesActivity activity;

    @Before
    public void setUp() {
        TestState.freshInstall();
        activity = Robolectric.buildActivity(AppLanguagesActivity.class).setup().get();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    private void pickAndConfirm(int row) {
        RecyclerView list = activity.findViewById(R.id.recycle_language);
        // The row must already be bound, or its view holder is null.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        activity.findViewById(R.id.selectedLanguage).performClick();
    }

    @Test
    public void firstChoiceIsSavedAppliedAndOpensHome() {
        // Row 2 maps to ru, saved both as its code and as its position.
        pickAndConfirm(2);
        assertEquals("ru", SharedPref.getSelectedLanguage());
        assertEquals(2, SharedPref.getSelectedLanguagePosition());
        assertEquals("ru", Locale.getDefault().getLanguage());
        assertEquals("ru", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterChangeGoesThroughTheInterstitial() {
        // Clears the first-run flag so this counts as a later change.
        SharedPref.isLanguageFirstRun(false);
        AppLovinInterstitial.getInstance().init(activity, "unit");
        shadowOf(Looper.getMainLooper()).idle();
        pickAndConfirm(1);
        // Nothing has started yet; home waits for the ad to close.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // With CLEAR_TASK, home replaces the activities opened before it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Row 1 maps to pt.
        assertEquals("pt", SharedPref.getSelectedLanguage());
    }
}
