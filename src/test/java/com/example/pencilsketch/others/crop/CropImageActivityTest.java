/*
 * Runs the crop screen end to end. A host activity starts it through the CropImage builder, and
 * the test builds CropImageActivity from the captured intent. It then crops, drags or backs out,
 * and reads the result the activity set. Sizes are checked by decoding the output file against the
 * 400x300 source JPEG written to the cache directory.
 */
package com.example.pencilsketch.others.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.example.pencilsketch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {
    private static final int W = 400;
    private static final int H = 300;

    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();

    private CropImageActivity launch(Uri uri) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).start(host);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The builder starts the crop screen for a result under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, started.requestCode);
        CropImageActivity a = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
        // Lets posted image loading finish, so the overlay has its window before tests read it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private Uri image() throws Exception {
        Bitmap b = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        int[] px = new int[W * H];
        for (int i = 0; i < px.length; i++) {
            // A varying, fully opaque pattern; the top byte is always FF.
            px[i] = 0xFF000000 | (i * 997);
        }
        b.setPixels(px, 0, W, 0, 0, W, H);
        File f = new File(dir, "source.jpg");
        try (OutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return Uri.fromFile(f);
    }

    private Bitmap crop(CropImageActivity a) {
        // The crop menu item is expected to set RESULT_OK with an output Uri and to finish the
        // activity.
        shadowOf(a).clickMenuItem(R.id.crop_image_menu_crop);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Uri out = CropImage.getActivityResult(shadowOf(a).getResultIntent()).getUri();
        // Decodes the output file so its real pixel size can be checked.
        return BitmapFactory.decodeFile(out.getPath());
    }

    private static void touch(CropOverlayView v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A single-pointer event in overlay coordinates, dispatched straight to the overlay view.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void cropReturnsInitialWindow() throws Exception {
        CropImageActivity a = launch(image());
        assertTrue(a.findViewById(R.id.cropImageView).getWidth() > 0);
        Bitmap r = crop(a);
        // The initial window covers 80% of each side: 320 by 240 from 400 by 300, within one
        // pixel.
        assertEquals(0.8 * W, r.getWidth(), 1);
        assertEquals(0.8 * H, r.getHeight(), 1);
    }

    @Test
    public void draggingCornerResizesCrop() throws Exception {
        CropImageActivity a = launch(image());
        CropOverlayView o = a.findViewById(R.id.CropOverlayView);
        RectF w = o.getCropWindowRect();
        // The window spans 320 image pixels across w.width() view pixels; e.g. a 640-wide window
        // gives scale 2, so a 40 px drag trims 20 image pixels.
        float scale = w.width() / (0.8f * W); // view px per image px
        // Pressing on the bottom-right corner grabs that handle; moving 40 left and 20 up shrinks
        // the window.
        touch(o, MotionEvent.ACTION_DOWN, w.right, w.bottom);
        touch(o, MotionEvent.ACTION_MOVE, w.right - 40, w.bottom - 20);
        touch(o, MotionEvent.ACTION_UP, w.right - 40, w.bottom - 20);
        Bitmap r = crop(a);
        // The result is 320 minus 40/scale image pixels wide and 240 minus 20/scale high.
        assertEquals(0.8 * W - 40 / scale, r.getWidth(), 1);
        assertEquals(0.8 * H - 20 / scale, r.getHeight(), 1);
    }

    @Test
    public void unreadableImageGivesError() {
        CropImageActivity a = launch(Uri.fromFile(new File(dir, "missing.jpg")));
        assertTrue(a.isFinishing());
        // A missing file ends the screen with the error code and a non-null error in the result.
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, shadowOf(a).getResultCode());
        assertNotNull(CropImage.getActivityResult(shadowOf(a).getResultIntent()).getError());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void backCancels() throws Exception {
        CropImageActivity a = launch(image());
        // Back finishes with RESULT_CANCELED and no crop.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }
}
