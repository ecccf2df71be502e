/*
 * applyFilter reads the bitmap into a packed ARGB int array, and compute dispatches on the Filter
 * to helpers that each return a new array of opaque RGB pixels; the source alpha is then put back
 * pixel by pixel before the result bitmap is built. Filters are built from a small set of helpers:
 * a per-pixel map, a channel-wise combine of two images, a 3x3 convolution, separable running-sum
 * blurs stacked into an approximate Gaussian, block pixelation and a sliding-histogram oil effect.
 * Every channel goes through rgb, which clamps it to 0..255, so helpers may compute out-of-range
 * values.
 */
package com.example.pencilsketch.others.filter;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.Random;

/**
 * Photo filters computed on pixel arrays. Every filter returns a new ARGB_8888 bitmap of the
 * source's size with the source's alpha, and the source itself is never changed.
 */
public class ImageFilter {

    public enum Filter {
        GRAY, RELIEF, AVERAGE_BLUR, OIL, NEON, PIXELATE, TV, INVERT, BLOCK, OLD, SHARPEN, LIGHT,
        LOMO, HDR, GAUSSIAN_BLUR, SOFT_GLOW, SKETCH, MOTION_BLUR, GOTHAM
    }

    /**
     * Kernels are read row by row: entry j is row j/3, column j%3. EMBOSS and LAPLACE sum to 0, so
     * flat areas give 0 before any offset; SHARPEN sums to 1, so flat areas keep their value.
     */
    private static final int[] EMBOSS = {-1, -1, 0, -1, 0, 1, 0, 1, 1};
    private static final int[] SHARPEN = {0, -1, 0, -1, 5, -1, 0, -1, 0};
    private static final int[] LAPLACE = {-1, -1, -1, -1, 8, -1, -1, -1, -1};
    /**
     * Luma 0..255 maps to levels 0..19 as luma*20/256, e.g. 255 gives 19 and 13 gives 1.
     */
    private static final int OIL_LEVELS = 20;
    // A constant seed keeps the OLD filter's noise the same for the same input.
    private static final long NOISE_SEED = 1_000_003L;

    /**
     * The op receives the pixel and its x, y, so position-based filters can use them.
     */
    private interface PixelOp {
        int apply(int c, int x, int y);
    }

    private interface ChannelOp {
        int apply(int a, int b);
    }

    public static Bitmap applyFilter(Bitmap src, Filter filter) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] out = compute(px, w, h, filter);
        for (int i = 0; i < out.length; i++) {
            // The alpha byte from rgb is replaced by the source's alpha, keeping transparency.
            out[i] = (px[i] & 0xFF000000) | (out[i] & 0x00FFFFFF);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    private static int[] compute(int[] px, int w, int h, Filter filter) {
        // Blur radii grow with the image so that effects look alike on small and large photos.
        int minSide = Math.min(w, h);
        // e.g. a 1200x900 photo has minSide 900 and r 6; any side under 300 px gives the floor of
        // 2.
        int r = Math.max(2, minSide / 150);
        int cx = w / 2;
        int cy = h / 2;
        switch (filter) {
            case GRAY:
                return gray(px, w);
            case RELIEF:
                return convolve(gray(px, w), w, h, EMBOSS, 128, false);
            case AVERAGE_BLUR:
                return boxBlur(px, w, h, r, r);
            case OIL:
                // Oil radius grows more slowly: minSide 900 gives 2, 1500 gives 3.
                return oil(px, w, h, Math.max(2, minSide / 500));
            case NEON: {
                int[] edges = convolve(px, w, h, LAPLACE, 0, true);
                int[] glow = boxBlur(edges, w, h, r, r);
                // Edges count double and their blurred glow triple; rgb clamps the sum.
                return combine(edges, glow, (e, g) -> 2 * e + 3 * g);
            }
            case PIXELATE:
                // e.g. minSide 1280 gives 20-pixel blocks; small images use 8.
                return pixelate(px, w, h, Math.max(8, minSide / 64));
            case TV: {
                int line = Math.max(2, h / 200);
                return map(px, w, (c, x, y) -> (y / line) % 2 == 0 ? c
                        : rgb(red(c) * 2 / 5, green(c) * 2 / 5, blue(c) * 2 / 5));
            }
            case INVERT:
                return map(px, w, (c, x, y) -> c ^ 0x00FFFFFF);
            case BLOCK: {
                long sum = 0;
                for (int c : px) {
                    sum += luma(c);
                }
                // The threshold is the mean luma; Math.max avoids dividing by zero on an empty
                // image.
                int threshold = (int) (sum / Math.max(1, px.length));
                return map(px, w, (c, x, y) -> luma(c) >= threshold ? 0xFFFFFFFF : 0xFF000000);
            }
            case OLD: {
                // A new generator with the fixed seed on each call, fed pixels in index order,
                // gives the same noise for the same size. Each pixel gets one offset in -20..20,
                // added to all three channels.
                Random random = new Random(NOISE_SEED);
                return map(px, w, (c, x, y) -> {
                    int n = random.nextInt(41) - 20;
                    int cr = red(c), cg = green(c), cb = blue(c);
                    return rgb((393 * cr + 769 * cg + 189 * cb) / 1000 + n,
                            (349 * cr + 686 * cg + 168 * cb) / 1000 + n,
                            (272 * cr + 534 * cg + 131 * cb) / 1000 + n);
                });
            }
            case SHARPEN:
                return convolve(px, w, h, SHARPEN, 0, false);
            case LIGHT: {
                // Brightness rises by 150 at the centre and falls linearly to 0 at half the
                // shorter side.
                float radius = Math.max(1, minSide / 2f);
                return map(px, w, (c, x, y) -> {
                    float d = (float) Math.hypot(x - cx, y - cy);
                    int add = d < radius ? (int) (150 * (1 - d / radius)) : 0;
                    return rgb(red(c) + add, green(c) + add, blue(c) + add);
                });
            }
            case LOMO: {
                // maxD2 is the squared distance from the centre to a corner, so f falls from 1 at
                // the centre to 0.2 at the corners.
                float maxD2 = Math.max(1, cx * cx + cy * cy);
                return map(px, w, (c, x, y) -> {
                    float f = 1 - 0.8f * ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / maxD2;
                    return rgb((int) (contrast(red(c), 1.2f) * f),
                            (int) (contrast(green(c), 1.2f) * f),
                            (int) (contrast(blue(c), 1.2f) * f));
                });
            }
            case HDR: {
                // Boosts local contrast: each pixel moves away from its wide neighbourhood mean.
                int[] base = gaussianBlur(px, w, h, 2 * r);
                // e.g. channel 150 over a base of 120 becomes 180, then contrast gives
                // (180-128)*1.1+128 = 185.
                return combine(px, base, (a, b) -> contrast(a + (a - b), 1.1f));
            }
            case GAUSSIAN_BLUR:
                return gaussianBlur(px, w, h, r);
            case SOFT_GLOW: {
                int[] blur = gaussianBlur(px, w, h, 2 * r);
                // Screen blend: a = b = 128 gives 255 - 127*127/255 = 192.
                return combine(px, blur, (a, b) -> 255 - (255 - a) * (255 - b) / 255);
            }
            case SKETCH: {
                // Colour dodge of the gray image with its blurred negative.
                int[] g = gray(px, w);
                int[] inverted = map(g, w, (c, x, y) -> c ^ 0x00FFFFFF);
                int[] blur = gaussianBlur(inverted, w, h, r);
                // Dodge divides by 255 - b, so b of 255 is handled first to avoid dividing by
                // zero. In flat areas the blurred negative matches the gray, e.g. a 200 and b 55
                // give 200*255/200 = 255, white, so only edges stay dark.
                return combine(g, blur, (a, b) -> b >= 255 ? 255 : a * 255 / (255 - b));
            }
            case MOTION_BLUR:
                // A vertical radius of 0 makes the vertical pass return its input, so the blur is
                // horizontal only.
                return boxBlur(px, w, h, 3 * r, 0);
            case GOTHAM:
                return map(px, w, (c, x, y) -> {
                    int l = luma(c);
                    // Each channel is mixed with luma and scaled by its own factor, with blue
                    // lifted by 15 before the contrast stretch.
                    return rgb(contrast((red(c) + l) * 85 / 200, 1.4f),
                            contrast((green(c) + l) * 95 / 200, 1.4f),
                            contrast((blue(c) + l) * 110 / 200 + 15, 1.4f));
                });
            default:
                return px.clone();
        }
    }

    private static int[] gray(int[] px, int w) {
        return map(px, w, (c, x, y) -> {
            int l = luma(c);
            return rgb(l, l, l);
        });
    }

    private static int[] map(int[] px, int w, PixelOp op) {
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            // Row-major layout: index i is column i%w of row i/w.
            out[i] = op.apply(px[i], i % w, i / w);
        }
        return out;
    }

    /**
     * Applies op to each colour channel of two images of the same size, clamping the result.
     */
    private static int[] combine(int[] p, int[] q, ChannelOp op) {
        int[] out = new int[p.length];
        for (int i = 0; i < p.length; i++) {
            // Only the RGB channels are combined; rgb makes the pixel opaque, and applyFilter
            // later restores the alpha.
            out[i] = rgb(op.apply(red(p[i]), red(q[i])), op.apply(green(p[i]), green(q[i])),
                    op.apply(blue(p[i]), blue(q[i])));
        }
        return out;
    }

    /**
     * 3x3 convolution with edge pixels repeated; abs takes the magnitude instead of adding offset.
     */
    private static int[] convolve(int[] px, int w, int h, int[] k, int offset, boolean abs) {
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sr = 0, sg = 0, sb = 0;
                for (int j = 0; j < 9; j++) {
                    // inside clamps neighbour coordinates, so border pixels reuse the nearest edge
                    // pixel.
                    int c = px[inside(y + j / 3 - 1, h) * w + inside(x + j % 3 - 1, w)];
                    sr += k[j] * red(c);
                    sg += k[j] * green(c);
                    sb += k[j] * blue(c);
                }
                // RELIEF's offset of 128 turns flat areas mid-gray; NEON takes magnitudes instead,
                // so flat areas go black.
                out[y * w + x] = abs ? rgb(Math.abs(sr), Math.abs(sg), Math.abs(sb))
                        : rgb(sr + offset, sg + offset, sb + offset);
            }
        }
        return out;
    }

    private static int[] boxBlur(int[] px, int w, int h, int rx, int ry) {
        // A horizontal pass with rx, then a vertical pass with ry.
        return blurPass(blurPass(px, w, h, rx, true), w, h, ry, false);
    }

    // Three box blurs in a row come close to a Gaussian blur.
    private static int[] gaussianBlur(int[] px, int w, int h, int r) {
        int[] out = px;
        // Each round blurs the previous output; three rounds of radius r approximate one Gaussian.
        for (int i = 0; i < 3; i++) {
            out = boxBlur(out, w, h, r, r);
        }
        return out;
    }

    /**
     * One-dimensional box blur with running sums, so its cost does not depend on the radius.
     */
    private static int[] blurPass(int[] px, int w, int h, int r, boolean horizontal) {
        if (r <= 0) {
            return px;
        }
        int len = horizontal ? w : h;
        int lines = horizontal ? h : w;
        int step = horizontal ? 1 : w;
        // The window holds n = 2r+1 samples, clamped at the line ends, so at the start the first
        // pixel counts r+1 times.
        int n = 2 * r + 1;
        int[] out = new int[px.length];
        for (int l = 0; l < lines; l++) {
            int base = horizontal ? l * w : l;
            int sr = 0, sg = 0, sb = 0;
            // Fills the window centred on position 0: indices -r..r, with the negative ones
            // clamped to 0.
            for (int i = -r; i <= r; i++) {
                int c = px[base + inside(i, len) * step];
                sr += red(c);
                sg += green(c);
                sb += blue(c);
            }
            for (int i = 0; i < len; i++) {
                // Rounded, so repeated passes keep flat areas unchanged.
                out[base + i * step] = rgb((sr + r) / n, (sg + r) / n, (sb + r) / n);
                // Slides the window: add the sample entering at i+r+1 and drop the one leaving at
                // i-r, both clamped to the line, ready for i+1.
                int add = px[base + Math.min(i + r + 1, len - 1) * step];
                int rem = px[base + Math.max(i - r, 0) * step];
                sr += red(add) - red(rem);
                sg += green(add) - green(rem);
                sb += blue(add) - blue(rem);
            }
        }
        return out;
    }

    private static int[] pixelate(int[] px, int w, int h, int block) {
        int[] out = new int[px.length];
        for (int by = 0; by < h; by += block) {
            for (int bx = 0; bx < w; bx += block) {
                // Blocks at the right and bottom edges may be smaller, and n uses their real size.
                int ey = Math.min(by + block, h), ex = Math.min(bx + block, w);
                long sr = 0, sg = 0, sb = 0;
                for (int y = by; y < ey; y++) {
                    for (int x = bx; x < ex; x++) {
                        int c = px[y * w + x];
                        sr += red(c);
                        sg += green(c);
                        sb += blue(c);
                    }
                }
                int n = (ey - by) * (ex - bx);
                int avg = rgb((int) (sr / n), (int) (sg / n), (int) (sb / n));
                for (int y = by; y < ey; y++) {
                    Arrays.fill(out, y * w + bx, y * w + ex, avg);
                }
            }
        }
        return out;
    }

    /**
     * Oil painting: each pixel takes the mean colour of the most common intensity level around it.
     * The window histogram slides along each row, adding one column and removing another.
     */
    private static int[] oil(int[] px, int w, int h, int radius) {
        int[] level = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            // Precomputed once, so each histogram update needs no luma work.
            level[i] = luma(px[i]) * OIL_LEVELS / 256;
        }
        // Per level: count, red sum, green sum, blue sum.
        int[] hist = new int[OIL_LEVELS * 4];
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            Arrays.fill(hist, 0);
            // The first window covers columns -radius..radius, with negative columns clamped to 0,
            // matching the edge repeat used elsewhere.
            for (int x = -radius; x <= radius; x++) {
                addColumn(px, level, w, h, x, y, radius, hist, 1);
            }
            for (int x = 0; x < w; x++) {
                int best = 0;
                // Picks the most frequent level; ties keep the lower level, because only a
                // strictly larger count replaces best. The counts add up to (2r+1)^2, so the
                // winner's n is above zero.
                for (int k = 1; k < OIL_LEVELS; k++) {
                    if (hist[k * 4] > hist[best * 4]) {
                        best = k;
                    }
                }
                int n = hist[best * 4];
                out[y * w + x] = rgb(hist[best * 4 + 1] / n, hist[best * 4 + 2] / n,
                        hist[best * 4 + 3] / n);
                // Adds column x+radius+1 and removes column x-radius, leaving the window for x+1.
                addColumn(px, level, w, h, x + radius + 1, y, radius, hist, 1);
                addColumn(px, level, w, h, x - radius, y, radius, hist, -1);
            }
        }
        return out;
    }

    private static void addColumn(int[] px, int[] level, int w, int h, int x, int y, int radius,
                                  int[] hist, int sign) {
        int cx = inside(x, w);
        for (int dy = -radius; dy <= radius; dy++) {
            // Rows are clamped the same way as columns.
            int i = inside(y + dy, h) * w + cx;
            int k = level[i] * 4;
            hist[k] += sign;
            hist[k + 1] += sign * red(px[i]);
            hist[k + 2] += sign * green(px[i]);
            hist[k + 3] += sign * blue(px[i]);
        }
    }

    private static int contrast(int v, float factor) {
        // Stretches around 128, e.g. 200 with factor 1.4 gives 228; out-of-range results are
        // clamped later by rgb.
        return (int) ((v - 128) * factor + 128);
    }

    private static int luma(int c) {
        // The integer weights sum to 1000, so white gives 255 and black 0.
        return (299 * red(c) + 587 * green(c) + 114 * blue(c)) / 1000;
    }

    private static int inside(int i, int n) {
        // Clamps an index to 0..n-1, repeating edge pixels.
        return i < 0 ? 0 : (i >= n ? n - 1 : i);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }

    private static int red(int c) {
        return (c >> 16) & 0xFF;
    }

    private static int green(int c) {
        return (c >> 8) & 0xFF;
    }

    private static int blue(int c) {
        return c & 0xFF;
    }

    private static int rgb(int r, int g, int b) {
        // Clamps each channel and sets the alpha byte fully opaque.
        return 0xFF000000 | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }
}
