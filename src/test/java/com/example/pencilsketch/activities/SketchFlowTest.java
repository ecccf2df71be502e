/*
 * Drives the sketch path and holds the helpers FilterFlowTest shares. Photos are JPEGs drawn in
 * code. The camera and crop screens are stepped through by hand, with their results passed back.
 * The sketch screen's shown bitmap is compared with what SketchImage produces from the same input.
 * Background renders are tracked by taking a snapshot of live threads and joining new ones that
 * run app code, and one test holds the sketch's lock so that a style render waits while the slider
 * is released. setUp empties both output folders so save tests can count files.
 */
package com.example.pencilsketch.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.devs.sketchimage.SketchImage;
import com.example.pencilsketch.Constant;
import com.example.pencilsketch.R;
import com.example.pencilsketch.TestState;
import com.example.pencilsketch.others.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Home Sketch onwards: SketchCamera -> SketchCrop -> crop screen -> Sketch. */
@RunWith(RobolectricTestRunner.class)
public class SketchFlowTest {
    /**
     * Size of the drawn photo, which crops are checked against: a 10% inset per side leaves 0.8 ×
     * 200 = 160 by 0.8 × 150 = 120.
     */
    static final int W = 200, H = 150;

    @Before
    public void setUp() {
        TestState.freshInstall();
        // Saves go to the external-storage paths in Constant, so the storage is reported as
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        clean(new File(Constant.Companion.getPath()));
        clean(new File(Constant.Companion.getPath_filter()));
    }

    /**
     * Deletes only the direct files of dir. listFiles returns null when dir is missing or is not a
     * folder, and that case is skipped. A non-empty subfolder would stay, since File.delete fails
     * on it.
     */
    static void clean(File dir) {
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A photo-like JPEG: gradients with a dark band. */
    static void writePhoto(OutputStream out) throws Exception {
        int[] px = new int[W * H];
        for (int i = 0; i < px.length; i++) {
            // Pixels are row-major, i = y·W + x. Pixels within 20 of the diagonal get d = 4, which
            // cuts red and green to a quarter but leaves blue as is. For example, (100, 10) has d
            // = 1, giving red 140, green 40 and blue 170; (50, 45) has d = 4, giving red 90/4 =
            // 22, green 75/4 = 18 and blue 195. Red peaks at 239 and green at 179, so no channel
            // spills into the next byte.
            int x = i % W, y = i / W, d = Math.abs(x - y) < 20 ? 4 : 1;
            px[i] = 0xFF000000 | ((40 + x) / d << 16) | ((30 + y) / d << 8) | (220 - x / 2);
        }
        Bitmap b = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        b.setPixels(px, 0, W, 0, 0, W, H);
        // Closes the given stream once the photo is written, so callers hand it over and keep no
        // handle.
        try (OutputStream o = out) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, o);
        }
    }

    /**
     * Rewrites photo.jpg in the cache on every call and returns its file uri, so each caller gets
     * the same pixels.
     */
    static Uri photoFile() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        writePhoto(new FileOutputStream(f));
        return Uri.fromFile(f);
    }

    /**
     * Expects the view to hold a BitmapDrawable. awaitNew watches the identity of the returned
     * object.
     */
    static Bitmap shown(Activity a, int id) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Waits for the background render to reach the image view. */
    static Bitmap awaitNew(Activity a, int id, Bitmap old) throws InterruptedException {
        // Polls up to 1000 times, 10 ms apart, so about ten seconds. Any different bitmap object
        // counts as a change, even one with equal pixels.
        for (int i = 0; i < 1000; i++) {
            idle();
            if (shown(a, id) != old) return shown(a, id);
            Thread.sleep(10);
        }
        fail("image not redrawn");
        return null;
    }

    /**
     * A copy, so threads started later do not change it.
     */
    static Set<Thread> threads() {
        return new HashSet<>(Thread.getAllStackTraces().keySet());
    }

    /** The app's background renders started since before, once each has ended. */
    static void joinRenders(Set<Thread> before) throws InterruptedException {
        // Joins each thread missing from the snapshot whose stack shows an app frame at this
        // moment, for at most 20 s. A render that has already ended, or that shows no app frame
        // yet, is not waited for.
        for (var e : Thread.getAllStackTraces().entrySet()) {
            if (before.contains(e.getKey())) continue;
            for (StackTraceElement f : e.getValue()) {
                if (f.getClassName().startsWith("com.example.pencilsketch")) {
                    e.getKey().join(20000);
                    break;
                }
            }
        }
    }

    /**
     * Row-major ARGB values with a stride equal to the width, ready for assertArrayEquals.
     */
    static int[] pixels(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return px;
    }

    /**
     * The host started the crop screen; the user taps Crop (or back), unless the screen closed
     * itself; its result goes back to the host. Returns what the host starts next.
     */
    static Intent cropThrough(Activity host, boolean back) {
        IntentForResult req = forResult(host);
        // The crop screen is expected to be started under request code 203.
        assertEquals(203, req.requestCode);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, req.intent).setup().get();
        // Loading can fail and close the screen on its own, which is why the Crop click below is
        // conditional.
        idle();
        // Back goes through the dispatcher, as the system delivers it. Otherwise Crop is tapped,
        // but only if the screen is still running.
        if (back) crop.getOnBackPressedDispatcher().onBackPressed();
        else if (!crop.isFinishing()) assertTrue(shadowOf(crop).clickMenuItem(R.id.crop_image_menu_crop));
        assertTrue(crop.isFinishing());
        // Passes the crop screen's code and data back, as the system does when it finishes.
        shadowOf(host).receiveResult(req.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The host finishes after any result, good or bad.
        assertTrue(host.isFinishing());
        // Null when the host opened nothing, as after an error or a cancel.
        return shadowOf(host).getNextStartedActivity();
    }

    static void tapThumbnail(Activity a, int recyclerId, int imageId, int position) {
        RecyclerView rv = a.findViewById(recyclerId);
        // Scrolling and then idling lays out the row, so its view holder exists before it is
        // looked up.
        rv.scrollToPosition(position);
        idle();
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(imageId).performClick();
    }

    /** The next start for a result (Robolectric also lists it among the plain starts: drop it). */
    static IntentForResult forResult(Activity a) {
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // Robolectric records a start for result in both lists. This checks that the plain list's
        // next entry has the same target and consumes it, so later reads see the following start.
        // filterEquals ignores extras.
        assertTrue(r.intent.filterEquals(shadowOf(a).getNextStartedActivity()));
        return r;
    }

    static <T extends Activity> T open(Class<T> c, Intent started) {
        // Fails early if the flow went to a different screen than expected.
        assertEquals(c.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(c, started).setup().get();
    }

    @Test
    public void cameraPhotoReachesSketchThroughCrop() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SketchCamera picker = Robolectric.buildActivity(SketchCamera.class).setup().get();
        picker.findViewById(R.id.sketch_camera).performClick();
        IntentForResult capture = forResult(picker);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The uri the camera app is told to write to.
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes the photo where the shared uri points: the app's Pictures folder.
        File photo = new File(picker.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment());
        // The uri must be the provider's uri for this very file, so writing there is what a real
        // camera would do.
        assertEquals(out, FileProvider.getUriForFile(picker, "com.photo.pencilsketch.maker.provider", photo));
        writePhoto(new FileOutputStream(photo));
        // The camera returns no data, because the photo is already at the output uri.
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, null);

        SketchCrop host = open(SketchCrop.class, shadowOf(picker).getNextStartedActivity());
        Sketch sketch = open(Sketch.class, cropThrough(host, false));
        Bitmap original = shown(sketch, R.id.original_image);
        // The crop window starts at the image inset by 10% per side.
        assertEquals(0.8 * W, original.getWidth(), 1);
        assertEquals(0.8 * H, original.getHeight(), 1);
        Bitmap drawn = shown(sketch, R.id.sketch_image);
        assertEquals(original.getWidth(), drawn.getWidth());
        // The sketch keeps the original's width but changes its pixels.
        assertFalse(Arrays.equals(pixels(original), pixels(drawn)));
    }

    @Test
    public void thumbnailTapAndSliderReleaseRedrawSketch() throws Exception {
        Sketch a = Robolectric.buildActivity(Sketch.class,
                new Intent().putExtra("uri", photoFile().toString())).setup().get();
        // A separate renderer built from the same shown original gives the expected bitmaps.
        SketchImage styles = new SketchImage.Builder(a, shown(a, R.id.original_image)).build();
        Bitmap first = shown(a, R.id.sketch_image);
        // The second thumbnail is style 7.
        tapThumbnail(a, R.id.sketch_recycler, R.id.sketch_recycler_image, 1);
        Bitmap styled = awaitNew(a, R.id.sketch_image, first);
        // Before the slider moves, the style is drawn at value 100.
        assertArrayEquals(pixels(styles.getImageAs(7, 100)), pixels(styled));

        SeekBar bar = a.findViewById(R.id.sketch_seekbar);
        dragTo(bar, 0.4f);
        int value = bar.getProgress();
        // 0.4 of the width lands strictly inside the range. The exact value depends on the bar's
        // padding, so it is read back.
        assertTrue(value > 0 && value < 100);
        // The label shows the value followed by a space and a percent sign, e.g. 37 gives "37 %".
        assertEquals(value + " %", ((TextView) a.findViewById(R.id.value_preview)).getText().toString());
        // After release, the same style is redrawn at the new value.
        assertArrayEquals(pixels(styles.getImageAs(7, value)), pixels(shown(a, R.id.sketch_image)));
    }

    /**
     * Sends down, move and up at one point and time, so the bar jumps to the fraction and the up
     * counts as a release. x = width × fraction, e.g. 0.4 of a 500 px bar is 200.
     */
    static void dragTo(SeekBar bar, float fraction) {
        float y = bar.getHeight() / 2f, x = bar.getWidth() * fraction;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
    }

    @Test
    public void sliderReleasedWhileAStyleRendersIsWhatStaysShown() throws Exception {
        Sketch a = Robolectric.buildActivity(Sketch.class,
                new Intent().putExtra("uri", photoFile().toString())).setup().get();
        SketchImage styles = new SketchImage.Builder(a, shown(a, R.id.original_image)).build();
        SeekBar bar = a.findViewById(R.id.sketch_seekbar);
        Set<Thread> before = threads();
        // The tapped style's render waits for the sketch while the slider is released.
        synchronized (ReflectionHelpers.getField(a, "sketchImage")) {
            tapThumbnail(a, R.id.sketch_recycler, R.id.sketch_recycler_image, 1);
            // Spins until some thread is BLOCKED with its top frame in SketchImage, meaning the
            // render is waiting on the lock.
            for (boolean waiting = false; !waiting; ) {
                for (var e : Thread.getAllStackTraces().entrySet()) {
                    waiting |= e.getKey().getState() == Thread.State.BLOCKED && e.getValue().length > 0
                            && e.getValue()[0].getClassName().equals(SketchImage.class.getName());
                }
            }
            // The slider is released while the render is blocked; the lock is freed when this
            // block ends.
            dragTo(bar, 0.4f);
        }
        joinRenders(before);
        idle();
        // The shown image must be style 7 at the slider's final value, whatever order the two
        // renders finished in.
        assertArrayEquals(pixels(styles.getImageAs(7, bar.getProgress())), pixels(shown(a, R.id.sketch_image)));
    }

    @Test
    public void saveWritesShownSketchAndDialogOpensViewFiles() throws Exception {
        Sketch a = Robolectric.buildActivity(Sketch.class,
                new Intent().putExtra("uri", photoFile().toString())).setup().get();
        idle();
        // Save writes the shown sketch to Constant's sketch path, which setUp emptied.
        assertTrue(shadowOf(a).clickMenuItem(R.id.save));
        File[] saved = new File(Constant.Companion.getPath()).listFiles();
        assertEquals(1, saved.length);
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        assertNotNull(jpeg);
        // The saved file keeps the shown sketch's width and height.
        assertEquals(shown(a, R.id.sketch_image).getWidth(), jpeg.getWidth());
        assertEquals(shown(a, R.id.sketch_image).getHeight(), jpeg.getHeight());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's view button leads to the saved sketches.
        dialog.findViewById(R.id.viewFilterImage_dlg).performClick();
        idle();
        assertEquals(ViewFiles.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionShowsDialogWithItsMessage() {
        SketchCamera picker = Robolectric.buildActivity(SketchCamera.class).setup().get();
        // Pairs each button's expected permission with its denial message; buttons holds the
        // matching ids in the same order.
        String[][] cases = {
                {Manifest.permission.READ_MEDIA_IMAGES, "Gallery Permission Needed to use this feature"},
                {Manifest.permission.CAMERA, "Camera Permission Needed to use this feature"}};
        int[] buttons = {R.id.sketch_gallery, R.id.sketch_camera};
        for (int i = 0; i < 2; i++) {
            picker.findViewById(buttons[i]).performClick();
            var req = shadowOf(picker).getLastRequestedPermission();
            assertArrayEquals(new String[] {cases[i][0]}, req.requestedPermissions);
            // Denying that single permission brings up the dialog with the feature's message.
            picker.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            assertEquals(cases[i][1], ((TextView) d.findViewById(R.id.per_locDetailTV_loc)).getText().toString());
            // Dismissed, so the next round's dialog is the latest one rather than this one.
            d.dismiss();
        }
    }

    @Test
    public void cropErrorToastsAndCancelGoesBack() throws Exception {
        // An unreadable image: the crop screen answers 204 and SketchCrop shows the error.
        String missing = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.jpg")).toString();
        SketchCrop host = Robolectric.buildActivity(SketchCrop.class, new Intent().putExtra("uri", missing)).setup().get();
        // The crop screen closes itself on the missing file, so no Crop click happens and the host
        // opens nothing.
        assertNull(cropThrough(host, false));
        // The toast names the missing file.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("none.jpg"));

        // Cancelled: back on the crop screen returns no result, and SketchCrop goes back.
        host = Robolectric.buildActivity(SketchCrop.class,
                new Intent().putExtra("uri", photoFile().toString())).setup().get();
        // Back on the crop screen gives no result, and the host opens nothing.
        assertNull(cropThrough(host, true));
    }
}
