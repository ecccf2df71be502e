// Stand-in for the SketchImage library (com.devs.sketchimage), which no registry here serves:
// a working replacement written from its caller in activities/Sketch.kt.
package com.devs.sketchimage;

import android.content.Context;
import android.graphics.Bitmap;

/** Renders a bitmap as one of ten pencil-sketch styles, blended with the original. */
public class SketchImage {
    private final Bitmap source;
    // Cache of the last full sketch (style code and ARGB pixels).
    private int cachedStyle = -1;
    private int[] cachedSketch;

    private SketchImage(Bitmap source) {
        this.source = source;
    }

    public static class Builder {
        private final Bitmap bitmap;

        public Builder(Context context, Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public SketchImage build() {
            return new SketchImage(bitmap);
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap: style 0..9, value 0 (original) .. 100 (full sketch).
     */
    public synchronized Bitmap getImageAs(int style, int value) {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        int v = Math.max(0, Math.min(100, value));
        if (v > 0) {
            if (cachedSketch == null || cachedStyle != style) {
                cachedSketch = null; // free the old one before computing
                cachedSketch = sketch(px, w, h, style);
                cachedStyle = style;
            }
            blend(px, cachedSketch, v);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    // Linear blend of the sketch into px, in place; alpha stays the original's.
    private static void blend(int[] px, int[] sk, int v) {
        for (int i = 0; i < px.length; i++) {
            int o = px[i], s = sk[i];
            int r = mix((o >> 16) & 255, (s >> 16) & 255, v);
            int g = mix((o >> 8) & 255, (s >> 8) & 255, v);
            int b = mix(o & 255, s & 255, v);
            px[i] = (o & 0xFF000000) | (r << 16) | (g << 8) | b;
        }
    }

    private static int mix(int a, int b, int v) {
        return a + ((b - a) * v + (b >= a ? 50 : -50)) / 100;
    }

    // Full sketch of one style as ARGB pixels.
    private static int[] sketch(int[] px, int w, int h, int style) {
        int n = w * h;
        int[] grey = new int[n];
        for (int i = 0; i < n; i++) {
            int c = px[i];
            grey[i] = (((c >> 16) & 255) * 77 + ((c >> 8) & 255) * 150 + (c & 255) * 29) >> 8;
        }
        // Blur radii scale with the image: ~1 unit per 1000 px of the long side.
        double unit = Math.max(1.0, Math.max(w, h) / 1000.0);
        int hard = rad(2, unit), normal = rad(5, unit), soft = rad(12, unit);
        int[] s = null, e = null;
        if (style != 4) {
            int r = style == 3 ? hard : style == 8 ? rad(3, unit)
                    : (style == 2 || style == 7) ? soft : normal;
            s = dodge(grey, blur(grey, w, h, r));
        }
        if (style == 4 || style == 8 || style == 9) {
            e = edges(blur(grey, w, h, rad(1, unit)), w, h);
        }
        int[] out = new int[n];
        for (int y = 0, i = 0; y < h; y++) {
            for (int x = 0; x < w; x++, i++) {
                int c = px[i], a = c & 0xFF000000;
                int r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
                int t;
                switch (style) {
                    case 1: // coloured pencil: darkened-colour strokes on a faint tint
                        t = 255 - s[i];
                        out[i] = a | rgb(pencil(r, t), pencil(g, t), pencil(b, t));
                        continue;
                    case 2: // soft grey: wide blur, light strokes
                        t = 255 - (255 - s[i]) * 7 / 10;
                        break;
                    case 3: // hard dark strokes: narrow blur, squared
                        t = s[i] * s[i] / 255;
                        break;
                    case 4: // outline only
                        t = e[i] < 24 ? 255 : 255 - e[i];
                        break;
                    case 5: // hatching and grain in dark areas
                        t = hatch(s[i], x, y, Math.max(4, (int) Math.round(5 * unit)));
                        break;
                    case 6: // sepia ink on cream paper
                        t = s[i];
                        out[i] = a | rgb(90 + (250 - 90) * t / 255,
                                52 + (238 - 52) * t / 255, 22 + (215 - 22) * t / 255);
                        continue;
                    case 7: // soft sketch over a pastel wash of the colour
                        out[i] = a | rgb(s[i] * light(r, 35) / 255,
                                s[i] * light(g, 35) / 255, s[i] * light(b, 35) / 255);
                        continue;
                    case 8: // charcoal: dark, contrasty, strong edges
                        t = s[i] * s[i] / 255 * (255 - e[i]) / 255;
                        t = t * t / 255 * 3 / 2;
                        break;
                    case 9: // pencil with outlines (default)
                        t = s[i] * (255 - e[i] / 2) / 255;
                        break;
                    default: // 0: grey pencil
                        t = s[i];
                }
                out[i] = a | rgb(t, t, t);
            }
        }
        return out;
    }

    private static int rad(int k, double unit) {
        return Math.max(1, (int) Math.round(k * unit));
    }

    // Colour moved towards white, keeping pct percent of its darkness.
    private static int light(int c, int pct) {
        return 255 - (255 - c) * pct / 100;
    }

    // Paper lightly tinted by c, stroke of darkness t in c darkened.
    private static int pencil(int c, int t) {
        int paper = light(c, 20);
        return paper - t * (paper - c * 2 / 3) / 255;
    }

    private static int rgb(int r, int g, int b) {
        return (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : v > 255 ? 255 : v;
    }

    // Colour dodge of grey with the inverted blur: g * 255 / (255 - (255 - blur)).
    private static int[] dodge(int[] g, int[] bl) {
        int[] s = bl; // reuse the blur array
        for (int i = 0; i < g.length; i++) {
            s[i] = Math.min(255, g[i] * 255 / Math.max(1, bl[i]));
        }
        return s;
    }

    // Diagonal hatching (crossed where very dark) plus deterministic grain.
    private static int hatch(int s, int x, int y, int p) {
        int d = 255 - s;
        if (Math.floorMod(x + y, p) == 0) s -= d * 3 / 4;
        if (d > 110 && Math.floorMod(x - y, p) == 0) s -= d / 2;
        int hsh = (x * 73856093) ^ (y * 19349663);
        hsh ^= hsh >>> 13;
        hsh *= 0x5bd1e995;
        hsh ^= hsh >>> 15;
        return s - (hsh & 15) - (d > 40 ? 8 : 0);
    }

    // Sobel magnitude (|gx| + |gy|, halved), clamped to 0..255; borders clamp.
    private static int[] edges(int[] g, int w, int h) {
        int[] e = new int[w * h];
        for (int y = 0; y < h; y++) {
            int ym = Math.max(0, y - 1) * w, y0 = y * w, yp = Math.min(h - 1, y + 1) * w;
            for (int x = 0; x < w; x++) {
                int xm = Math.max(0, x - 1), xp = Math.min(w - 1, x + 1);
                int gx = g[ym + xp] + 2 * g[y0 + xp] + g[yp + xp]
                        - g[ym + xm] - 2 * g[y0 + xm] - g[yp + xm];
                int gy = g[yp + xm] + 2 * g[yp + x] + g[yp + xp]
                        - g[ym + xm] - 2 * g[ym + x] - g[ym + xp];
                e[y0 + x] = Math.min(255, (Math.abs(gx) + Math.abs(gy)) / 2);
            }
        }
        return e;
    }

    // Separable box blur by running sums, edges clamped; linear in pixel count.
    private static int[] blur(int[] in, int w, int h, int r) {
        int[] tmp = new int[w * h];
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w, sum = 0;
            for (int k = -r; k <= r; k++) sum += in[row + Math.min(w - 1, Math.max(0, k))];
            for (int x = 0; x < w; x++) {
                tmp[row + x] = sum / div;
                sum += in[row + Math.min(w - 1, x + r + 1)] - in[row + Math.max(0, x - r)];
            }
        }
        int[] out = new int[w * h];
        int[] col = new int[w];
        for (int k = -r; k <= r; k++) {
            int row = Math.min(h - 1, Math.max(0, k)) * w;
            for (int x = 0; x < w; x++) col[x] += tmp[row + x];
        }
        for (int y = 0; y < h; y++) {
            int add = Math.min(h - 1, y + r + 1) * w, sub = Math.max(0, y - r) * w;
            for (int x = 0; x < w; x++) {
                out[y * w + x] = col[x] / div;
                col[x] += tmp[add + x] - tmp[sub + x];
            }
        }
        return out;
    }
}
