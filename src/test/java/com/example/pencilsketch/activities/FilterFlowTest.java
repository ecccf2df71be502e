/*
 * Drives the filter path: a gallery photo goes through the crop screen and reaches the filter
 * screen in grey. A thumbnail tap shows its filter, and saving writes that image and offers to
 * open the saved files. It also checks that a later filter tap wins over a slower earlier one, and
 * that a save with no writable folder only shows a toast. The photo, the per-test cleanup and the
 * screen-driving helpers come from SketchFlowTest's static methods.
 */
package com.example.pencilsketch.activities;

import static com.example.pencilsketch.activities.SketchFlowTest.awaitNew;
import static com.example.pencilsketch.activities.SketchFlowTest.cropThrough;
import static com.example.pencilsketch.activities.SketchFlowTest.idle;
import static com.example.pencilsketch.activities.SketchFlowTest.open;
import static com.example.pencilsketch.activities.SketchFlowTest.photoFile;
import static com.example.pencilsketch.activities.SketchFlowTest.pixels;
import static com.example.pencilsketch.activities.SketchFlowTest.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.example.pencilsketch.Constant;
import com.example.pencilsketch.R;
import com.example.pencilsketch.others.filter.ImageFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Set;

/** Home Filter onwards: FilterCameraGallery -> CropActivity -> crop screen -> FilterActivity. */
@RunWith(RobolectricTestRunner.class)
public class FilterFlowTest {
    @Before
    public void setUp() {
        // Reuses SketchFlowTest's reset, which also mounts external storage and empties the sketch
        // and filter folders, so the save test finds only its own file.
        new SketchFlowTest().setUp();
    }

    @Test
    public void galleryPhotoReachesFilterScreenInGrey() throws Exception {
        // With the permission granted, the gallery button picks at once instead of asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        FilterCameraGallery picker = Robolectric.buildActivity(FilterCameraGallery.class).setup().get();
        picker.findViewById(R.id.sketch_gallery).performClick();
        IntentForResult pick = SketchFlowTest.forResult(picker);
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        // Answers the chooser as if the photo file had been picked.
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photoFile()));

        CropActivity host = open(CropActivity.class, shadowOf(picker).getNextStartedActivity());
        Intent next = cropThrough(host, false);
        FilterActivity a = open(FilterActivity.class, next);
        // The crop result travels as a file uri string in the "uri" extra; its path is decoded
        // here so pixels can be compared.
        Bitmap cropped = BitmapFactory.decodeFile(Uri.parse(next.getStringExtra("uri")).getPath());
        // A 10% inset per side leaves 0.8 × 200 = 160 px of width, with 1 px allowed for rounding.
        assertEquals(0.8 * SketchFlowTest.W, cropped.getWidth(), 1);
        // The filter screen opens in grey, so its image must match GRAY applied to the same
        // cropped bitmap, pixel for pixel.
        assertArrayEquals(pixels(ImageFilter.applyFilter(cropped, ImageFilter.Filter.GRAY)),
                pixels(shown(a, R.id.filter_img)));
    }

    @Test
    public void thumbnailShowsItsFilterAndSaveWritesIt() throws Exception {
        Uri photo = photoFile();
        FilterActivity a = Robolectric.buildActivity(FilterActivity.class,
                new Intent().putExtra("uri", photo.toString())).setup().get();
        Bitmap grey = shown(a, R.id.filter_img);
        // The eighth thumbnail is Invert Color.
        SketchFlowTest.tapThumbnail(a, R.id.filter_recycler, R.id.filter_image, 7);
        // The filter renders off the main thread, so this waits until the view holds a new bitmap.
        Bitmap inverted = awaitNew(a, R.id.filter_img, grey);
        Bitmap source = BitmapFactory.decodeFile(photo.getPath());
        assertArrayEquals(pixels(ImageFilter.applyFilter(source, ImageFilter.Filter.INVERT)), pixels(inverted));

        assertTrue(shadowOf(a).clickMenuItem(R.id.save));
        // setUp emptied the filter folder, so the single file found is this save.
        File[] saved = new File(Constant.Companion.getPath_filter()).listFiles();
        assertEquals(1, saved.length);
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        assertNotNull(jpeg);
        assertEquals(inverted.getWidth(), jpeg.getWidth());
        // The saved file is the shown (inverted) image, not the grey one.
        assertEquals(inverted.getPixel(5, 5) >> 16 & 0xFF, jpeg.getPixel(5, 5) >> 16 & 0xFF, 24);

        ShadowDialog.getLatestDialog().findViewById(R.id.viewFilterImage_dlg).performClick();
        // Runs any queued main-thread work before the start is read.
        idle();
        assertEquals(ViewFilesFilter.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFilterTappedLaterWinsOverASlowerEarlierOne() throws Exception {
        // A large photo, so that Oil takes many times longer than Invert.
        File big = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.jpg");
        // 1600 × 1200 is eight times each side of the 200 × 150 photo, 64 times the pixels.
        Bitmap photo = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(photoFile().getPath()), 1600, 1200, true);
        try (OutputStream out = new FileOutputStream(big)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        FilterActivity a = Robolectric.buildActivity(FilterActivity.class,
                new Intent().putExtra("uri", Uri.fromFile(big).toString())).setup().get();
        // The snapshot is taken before the taps, so joinRenders waits only on renders the taps
        // start.
        Set<Thread> before = SketchFlowTest.threads();
        // Oil, then at once Invert, as the thumbnails report two quick taps.
        a.OnFilterSelected(3);
        a.OnFilterSelected(7);
        // Waits for both renders, so the slow Oil result has had its chance to arrive after
        // Invert's.
        SketchFlowTest.joinRenders(before);
        // Runs anything the renders queued for the main thread.
        idle();
        Bitmap source = BitmapFactory.decodeFile(big.getPath());
        // The shown image must be Invert's, even though Oil's render ends later.
        assertArrayEquals(pixels(ImageFilter.applyFilter(source, ImageFilter.Filter.INVERT)), pixels(shown(a, R.id.filter_img)));
    }

    @Test
    public void saveThatCannotWriteSaysSoAndOpensNoDialog() throws Exception {
        // A plain file stands where the filter folder would be made.
        File folder = new File(Constant.Companion.getPath_filter());
        // Removes a leftover folder, empty after setUp's cleaning, so the plain file can take its
        // name.
        folder.delete();
        folder.getParentFile().mkdirs();
        // createNewFile returns false when the name is already taken, so this proves the blocking
        // file is in place.
        assertTrue(folder.createNewFile());
        try {
            FilterActivity a = Robolectric.buildActivity(FilterActivity.class,
                    new Intent().putExtra("uri", photoFile().toString())).setup().get();
            assertTrue(shadowOf(a).clickMenuItem(R.id.save));
            assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
            // No dialog was created in this test at all, so the success dialog was skipped.
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            // Removes the blocking file even on failure, so later tests can create the folder.
            folder.delete();
        }
    }
}
