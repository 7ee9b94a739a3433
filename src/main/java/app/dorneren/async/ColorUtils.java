/*
 * Color arithmetic on packed ARGB ints. It covers alpha compositing of one color over another,
 * conversion from XYZ to clamped sRGB, and replacing the alpha byte.
 */
package app.dorneren.async;

import android.graphics.Color;

public final class ColorUtils {
    public static final ThreadLocal<double[]> threadLocalXyz = new ThreadLocal<>();

    public static int compositeColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        // Combined alpha is 255 minus the product of both transparencies. For example, fg 128 and
        // bg 128 give 255 - 127*127/255 = 255 - 63 = 192, and an opaque background always gives
        // 255.
        int a = 255 - (((255 - fgAlpha) * (255 - bgAlpha)) / 255);
        int r = compositeComponent(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a);
        int g = compositeComponent(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a);
        int b = compositeComponent(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a);
        return Color.argb(a, r, g, b);
    }

    public static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
        // A fully transparent result would divide by zero below, so it maps to 0.
        if (a == 0) {
            return 0;
        }
        // Weights the background channel by its alpha and the foreground's remaining transparency,
        // adds the foreground channel weighted by its alpha, and scales by the combined alpha.
        return (((255 - fgA) * (bgC * bgA)) + ((fgC * 255) * fgA)) / (a * 255);
    }

    public static int xyzToRgb(double x, double y, double z) {
        double r = (((3.2406d * x) + ((-1.5372d) * y)) + ((-0.4986d) * z)) / 100.0d;
        double g = (((-0.9689d) * x) + (1.8758d * y) + (0.0415d * z)) / 100.0d;
        double b = ((0.0557d * x) + ((-0.204d) * y) + (1.057d * z)) / 100.0d;
        // Applies the sRGB transfer curve with exponent 1/2.4, or a linear slope of 12.92 at or
        // below 0.0031308.
        double r2 = r > 0.0031308d ? (Math.pow(r, 0.4166666666666667d) * 1.055d) - 0.055d : r * 12.92d;
        double g2 = g > 0.0031308d ? (Math.pow(g, 0.4166666666666667d) * 1.055d) - 0.055d : g * 12.92d;
        double b2 = b > 0.0031308d ? (Math.pow(b, 0.4166666666666667d) * 1.055d) - 0.055d : 12.92d * b;
        // Out-of-gamut XYZ can give values below 0 or above 1, so the rounded channels are clamped
        // to 0..255.
        int ir = clamp((int) Math.round(r2 * 255.0d), 0, 255);
        int ig = clamp((int) Math.round(g2 * 255.0d), 0, 255);
        int ib = clamp((int) Math.round(b2 * 255.0d), 0, 255);
        return Color.rgb(ir, ig, ib);
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int setAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Keeps the low 24 RGB bits and puts alpha in the top byte.
        return color & 0xffffff | alpha << 24;
    }
}
