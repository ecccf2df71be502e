package com.example.pencilsketch.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import com.devs.sketchimage.SketchImage;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sketch styles Sketch offers, used the way Sketch uses SketchImage. */
@RunWith(RobolectricTestRunner.class)
public class SketchStylesTest {
    private static final int W = 64, H = 48;

    // Photo-like input: colour gradients with a dark disc.
    private static Bitmap photo() {
        int[] px = new int[W * H];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                int r = 60 + x * 3, g = 40 + y * 4, b = 200 - x - y;
                int dx = x - 40, dy = y - 22;
                if (dx * dx + dy * dy < 120) {
                    r /= 4; g /= 4; b /= 3;
                }
                px[y * W + x] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bmp = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        bmp.setPixels(px, 0, W, 0, 0, W, H);
        return bmp;
    }

    private static int[] pixels(Bitmap bmp) {
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        return px;
    }

    @Test
    public void tenDistinctStylesAndValueZeroIsOriginal() {
        Bitmap src = photo();
        int[] original = pixels(src);
        SketchImage sketch =
                new SketchImage.Builder(RuntimeEnvironment.getApplication(), src).build();
        int[][] full = new int[10][];
        for (int style = 0; style <= 9; style++) {
            Bitmap out = sketch.getImageAs(style, 100);
            assertEquals(W, out.getWidth());
            assertEquals(H, out.getHeight());
            full[style] = pixels(out);
            assertFalse("style " + style + " equals original",
                    Arrays.equals(original, full[style]));
            for (int other = 0; other < style; other++) {
                assertFalse("styles " + other + " and " + style + " equal",
                        Arrays.equals(full[other], full[style]));
            }
            assertArrayEquals("style " + style + " at 0", original,
                    pixels(sketch.getImageAs(style, 0)));
        }
        assertArrayEquals("input modified", original, pixels(src));
    }
}
