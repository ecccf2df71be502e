/*
 * Applies filters to a synthetic 96x64 photo and checks the outputs. One test runs every
 * ImageFilter.Filter value and checks that each keeps the size and that all 19 results differ
 * pixel for pixel. It also checks that the input bitmap is left unchanged. The other test checks
 * rules of three filters: INVERT twice restores the image, GRAY gives equal channels, and PIXELATE
 * fills each 8x8 block with its top-left pixel.
 */
package com.example.pencilsketch.others.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ImageFilterTest {
    private static final int W = 96;
    private static final int H = 64;

    // Gradients in red and green, a checker pattern in blue for edges.
    private static Bitmap photo() {
        int[] px = new int[W * H];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // Blue alternates between 200 and 40 in 12-pixel squares; e.g. pixel (13, 0) lies
                // in square 1+0, which is odd, so its blue is 40.
                int b = ((x / 12 + y / 12) % 2 == 0) ? 200 : 40;
                // Red rises with x and green with y from 0 toward 255; at x=48, red is 48*255/96 =
                // 127.
                px[y * W + x] = 0xFF000000 | (x * 255 / W) << 16 | (y * 255 / H) << 8 | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(px, 0, W, 0, 0, W, H);
        return bitmap;
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return px;
    }

    @Test
    public void everyFilterGivesItsOwnResultOfTheSameSize() {
        Bitmap src = photo();
        int[] original = pixels(src);
        Set<String> results = new HashSet<>();
        for (ImageFilter.Filter filter : ImageFilter.Filter.values()) {
            Bitmap out = ImageFilter.applyFilter(src, filter);
            assertEquals(filter.name(), W, out.getWidth());
            assertEquals(filter.name(), H, out.getHeight());
            // HashSet.add returns false on a duplicate, so two filters with identical output fail
            // here under the filter's name.
            assertTrue(filter.name(), results.add(Arrays.toString(pixels(out))));
        }
        // 19 distinct strings means the enum has 19 values and none of their outputs collide.
        assertEquals(19, results.size());
        assertArrayEquals("source unchanged", original, pixels(src));
    }

    @Test
    public void invertGrayAndPixelateKeepTheirRules() {
        Bitmap src = photo();
        Bitmap twice = ImageFilter.applyFilter(
                ImageFilter.applyFilter(src, ImageFilter.Filter.INVERT), ImageFilter.Filter.INVERT);
        // Inverting twice returns the exact source pixels, alpha included.
        assertArrayEquals(pixels(src), pixels(twice));

        for (int c : pixels(ImageFilter.applyFilter(src, ImageFilter.Filter.GRAY))) {
            int r = (c >> 16) & 0xFF;
            // Gray means red, green and blue are equal in every pixel.
            assertTrue(r == ((c >> 8) & 0xFF) && r == (c & 0xFF));
        }

        int[] px = pixels(ImageFilter.applyFilter(src, ImageFilter.Filter.PIXELATE));
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // Each pixel equals the top-left pixel of its 8x8 block, e.g. (13, 10) must match
                // (8, 8); 96 and 64 divide into whole blocks.
                assertEquals(px[(y / 8 * 8) * W + x / 8 * 8], px[y * W + x]);
            }
        }
        // More than one value rules out a single flat colour, which would also pass the block
        // check.
        assertTrue(Arrays.stream(px).distinct().count() > 1);
    }
}
