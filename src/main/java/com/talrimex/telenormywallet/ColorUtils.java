/*
 * Color helpers for CIE lightness. They linearize sRGB channels, project them through the
 * RGB-to-XYZ matrix, convert between relative luminance Y (0–100) and L* (0–100), and build a grey
 * color from an L* value. All methods are static and keep no state; XYZ results are scaled by the
 * whitePoint array.
 */
package com.talrimex.telenormywallet;

import android.graphics.Color;
import androidx.annotation.NonNull;

public final class ColorUtils {
    public static final float[][] xyzToLmsMatrix = new float[][]{{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] lmsToXyzMatrix = new float[][]{{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F}, {-0.0158415F, -0.03412294F, 1.0499644F}};
    public static final float[] whitePoint = new float[]{95.047F, 100.0F, 108.883F};
    public static final float[][] rgbToXyzMatrix = new float[][]{{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F}, {0.01932141F, 0.11916382F, 0.9503448F}};

    /**
     * Out-of-range input short-circuits: below 1 returns 0xFF000000 (opaque black) and above 99
     * returns 0xFFFFFFFF (opaque white). Example: lstar 50 gives fy 0.569 and fy³ 0.184, so
     * X≈17.5, Y≈18.4 and Z≈20.1, which XYZToColor turns into a neutral grey.
     */
    public static int labToArgb(float lstar) {
        if (lstar < 1.0F) {
            return -16777216;
        } else if (lstar > 99.0F) {
            return -1;
        } else {
            float fy = (lstar + 16.0F) / 116.0F;
            float xNormalized;
            // The Y test (L* above 8) and the X/Z test (fy³ above 0.008856) are the same
            // threshold, since L* 8 gives fy 0.2069 and fy³ 0.008856, so all three values take the
            // same branch.
            float yNormalized = lstar > 8.0F ? fy * fy * fy : lstar / 903.2963F;
            float zNormalized;

            if (fy * fy * fy > 0.008856452F) {
                xNormalized = fy * fy * fy;
            } else {
                xNormalized = (fy * 116.0F - 16.0F) / 903.2963F;
            }

            if (fy * fy * fy > 0.008856452F) {
                zNormalized = fy * fy * fy;
            } else {
                zNormalized = (fy * 116.0F - 16.0F) / 903.2963F;
            }

            xNormalized *= whitePoint[0];
            yNormalized *= whitePoint[1];
            zNormalized *= whitePoint[2];
            return androidx.core.graphics.ColorUtils.XYZToColor(xNormalized, yNormalized, zNormalized);
        }
    }

    public static float argbToLightness(int color) {
        return yToLstar(argbToY(color));
    }

    public static float lstarToY(float lstar) {
        // Inverse of yToLstar: lstar 50 gives ((50+16)/116)³×100 ≈ 18.4.
        return (lstar > 8.0F ? (float) Math.pow(((double) lstar + 16.0D) / 116.0D, 3.0D) : lstar / 903.2963F) * 100.0F;
    }

    public static float yToLstar(float y) {
        float yNormalized = y / 100.0F;
        // Y is first scaled to 0–1; for example, y 18.4 gives cbrt(0.184) ≈ 0.569, and
        // 0.569×116−16 ≈ 50.
        return yNormalized <= 0.008856452F ? yNormalized * 903.2963F : (float) Math.cbrt(yNormalized) * 116.0F - 16.0F;
    }

    public static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }

    public static float argbToY(int color) {
        float redL = channelToLinear(Color.red(color));
        float greenL = channelToLinear(Color.green(color));
        float blueL = channelToLinear(Color.blue(color));
        // Only the middle (Y) row of rgbToXyzMatrix is used; its weights sum to 1, so white gives
        // Y=100 and black gives 0. Alpha is ignored.
        return redL * rgbToXyzMatrix[1][0] + greenL * rgbToXyzMatrix[1][1] + blueL * rgbToXyzMatrix[1][2];
    }

    public static float channelToLinear(int c) {
        float channel = (float) c / 255.0F;
        boolean y = channel <= 0.04045F;
        // Undoes the sRGB transfer curve and scales the result to 0–100: 255 gives 100 and 0 gives
        // 0, and channels at or below 0.04045 after division by 255 use the linear segment.
        return 100.0F * (y ? channel / 12.92F : (float) Math.pow((channel + 0.055F) / 1.055F, 2.4000000953674316D));
    }

    public static void argbToXyz(int color, @NonNull float[] returnArray) {
        float rLinear = channelToLinear(Color.red(color));
        float gLinear = channelToLinear(Color.green(color));
        float bLinear = channelToLinear(Color.blue(color));
        // returnArray must hold at least three entries; X, Y and Z are written to indices 0–2 on
        // the 0–100 scale, and alpha is ignored.
        returnArray[0] = rgbToXyzMatrix[0][0] * rLinear + rgbToXyzMatrix[0][1] * gLinear + rgbToXyzMatrix[0][2] * bLinear;
        returnArray[1] = rgbToXyzMatrix[1][0] * rLinear + rgbToXyzMatrix[1][1] * gLinear + rgbToXyzMatrix[1][2] * bLinear;
        returnArray[2] = rgbToXyzMatrix[2][0] * rLinear + rgbToXyzMatrix[2][1] * gLinear + rgbToXyzMatrix[2][2] * bLinear;
    }
}
