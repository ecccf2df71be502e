/*
 * Exercises the home screen. Its buttons open their screens through an ad counter that shows a
 * loaded interstitial on the second and fourth taps. The view-files button asks for storage
 * permissions and explains a denial, and share, rate, privacy policy and back each do their part.
 * A new activity is built after TestState's reset for every test, so the counter starts over each
 * time.
 */
package com.example.pencilsketch.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.example.pencilsketch.R;
import com.example.pencilsketch.TestState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity home;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        TestState.freshInstall();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(home);
    }

    /**
     * Clicks a view and returns the class name of the screen it started at once, or null when
     * nothing has started yet, as while an ad is pending. Each start can be read only once.
     */
    private String tap(int id) {
        home.findViewById(id).performClick();
        Intent next = shadow.getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonsReachTheirScreensThroughTheAdCounter() {
        // With storage granted, the view-files button goes straight on instead of asking.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // First tap: no ad is loaded yet, so it goes on at once and starts a load.
        assertEquals(SketchCamera.class.getName(), tap(R.id.sketch_btn));
        // Runs the main-thread work the first tap queued, so the ad it began loading is ready for
        // the second tap.
        idle();
        // Second tap: the loaded ad shows after 700 ms of progress; the screen opens once it closes.
        assertNull(tap(R.id.filter_btn));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // At 699 ms the progress is still up; one more millisecond reaches 700 ms and it closes,
        // which pins the delay exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(699));
        assertTrue(progress.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(progress.isShowing());
        // The filter screen opens only after the ad closes, so its start is read here rather than
        // from tap().
        assertEquals(FilterCameraGallery.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Third tap: the counter skips the ad and goes on at once.
        assertEquals(SelectionMediumViewFiles.class.getName(), tap(R.id.viewFiles_btn));
        // The same dialog object is still the latest, so the third tap created no new progress
        // dialog.
        assertSame(progress, ShadowDialog.getLatestDialog());
        // Fourth tap: the ad reloaded after dismissal shows again.
        assertNull(tap(R.id.sketch_btn));
        // Another 700 ms of progress comes before the ad, and then the sketch camera screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(SketchCamera.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void viewFilesWithoutPermissionRequestsItAndDenialShowsPermissionDialog() {
        home.findViewById(R.id.viewFiles_btn).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Both storage permissions are asked for in one request, write first; assertArrayEquals
        // checks the order too.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Denying both brings up the explanation dialog.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.storage_permission_needed_in_order_to_view_files),
                ((TextView) dialog.findViewById(R.id.per_locDetailTV_loc)).getText().toString());
        // Skip only closes the dialog.
        dialog.findViewById(R.id.per_skip_dlg).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareStartsChooserWithPlayLink() {
        home.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text carries the app's store page for its package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.photo.pencilsketch.maker"));
    }

    @Test
    public void rateUsStartsMarketIntent() {
        idle();
        assertTrue(shadow.clickMenuItem(R.id.rate_us));
        Intent market = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market uri opens the store directly on the app's package.
        assertEquals("market://details?id=com.photo.pencilsketch.maker", market.getDataString());
    }

    @Test
    public void privacyPolicyShowsAssetText() {
        idle();
        assertTrue(shadow.clickMenuItem(R.id.privacy_policy));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String policy = ((TextView) dialog.findViewById(R.id.tvPolicy)).getText().toString();
        // The policy text is also the failure message, so a mismatch shows what was loaded.
        assertTrue(policy, policy.contains("Pictures/PencilSketch/sketch"));
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backShowsExitDialogWhereCancelClosesAndExitFinishes() {
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dlg_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel leaves the activity running.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // The same dialog object shows again, so the screen reuses it rather than building a new
        // one.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dlg_exit).performClick();
        // Exit finishes the home screen.
        assertTrue(home.isFinishing());
    }
}
