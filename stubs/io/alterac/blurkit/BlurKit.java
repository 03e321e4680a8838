// Stand-in for the BlurKit library (io.alterac.blurkit.BlurKit): blurs a bitmap with three box-blur passes (close to a Gaussian).
package io.alterac.blurkit;

import android.graphics.Bitmap;

public class BlurKit {
    private static final BlurKit INSTANCE = new BlurKit();

    public static BlurKit getInstance() {
        return INSTANCE;
    }

    /** A blurred copy of src; radius is in pixels. */
    public Bitmap blur(Bitmap src, int radius) {
        int w = src.getWidth(), h = src.getHeight();
        int[] a = new int[w * h];
        int[] b = new int[w * h];
        src.getPixels(a, 0, w, 0, 0, w, h);
        int r = Math.max(1, radius / 3);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(a, b, w, h, r, 1, w);   // rows into b
            boxBlur(b, a, h, w, r, w, 1);   // columns back into a
        }
        return Bitmap.createBitmap(a, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Averages each pixel over a window of 2r+1 along lines of length len (step apart), lines lineStep apart. */
    private static void boxBlur(int[] in, int[] out, int lines, int len, int r, int lineStep, int step) {
        int span = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[base + clamp(i, len) * step];
                sa += p >>> 24; sr += (p >> 16) & 0xff; sg += (p >> 8) & 0xff; sb += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = (int) (sa / span) << 24 | (int) (sr / span) << 16 | (int) (sg / span) << 8 | (int) (sb / span);
                int add = in[base + clamp(i + r + 1, len) * step];
                int sub = in[base + clamp(i - r, len) * step];
                sa += (add >>> 24) - (sub >>> 24);
                sr += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                sg += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                sb += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
