/*
 * Interpolator that samples a path from (0,0) to (1,1) into parallel x and y tables at a fixed
 * step along its length. Each query is answered by a binary search over x followed by linear
 * interpolation between the two bracketing samples. The two-float and four-float constructors
 * build quadratic or cubic Bezier paths with those control points and hand them to the path
 * constructor.
 */
package com.talrimex.telenormywallet;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

public class PathInterpolatorCompat implements Interpolator {
    /**
     * Arc-length step between samples. A path of length 1.5 gives 750 steps and therefore 751
     * samples.
     */
    public static final float PRECISION = 0.002f;
    public final float[] xValues;
    public final float[] yValues;

    public PathInterpolatorCompat(float f, float f2) {
        this(createQuadPath(f, f2));
    }

    public PathInterpolatorCompat(float f, float f2, float f3, float f4) {
        this(createCubicPath(f, f2, f3, f4));
    }

    public PathInterpolatorCompat(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        int i = (int) (length / PRECISION);
        int i2 = i + 1;
        this.xValues = new float[i2];
        this.yValues = new float[i2];
        float[] fArr = new float[2];
        for (int i3 = 0; i3 < i2; i3++) {
            // Sample i3 sits at arc length i3*length/i, so the first sample is at the start of the
            // path and the last is at its full length.
            pathMeasure.getPosTan((i3 * length) / i, fArr, null);
            this.xValues[i3] = fArr[0];
            this.yValues[i3] = fArr[1];
        }
    }

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float f) {
        // Inputs outside (0,1) are clamped to the end values without consulting the tables.
        if (f <= 0.0f) {
            return 0.0f;
        }
        if (f >= 1.0f) {
            return 1.0f;
        }
        int i = 0;
        int length = this.xValues.length - 1;
        // Keeps xValues[i] <= f < xValues[length] until the two indices are adjacent. This relies
        // on x increasing along the path.
        while (length - i > 1) {
            int i2 = (i + length) / 2;
            if (f < this.xValues[i2]) {
                length = i2;
            } else {
                i = i2;
            }
        }
        float[] fArr = this.xValues;
        float f2 = fArr[length] - fArr[i];
        // Equal x values at both bracketing samples would make the division below divide by zero,
        // so the lower sample's y is returned instead.
        if (f2 == 0.0f) {
            return this.yValues[i];
        }
        float[] fArr2 = this.yValues;
        // For example, with x from 0.4 to 0.6, y from 0.2 to 0.5 and f = 0.5, the fraction is 0.5
        // and the result is 0.35.
        return fArr2[i] + (((f - fArr[i]) / f2) * (fArr2[length] - fArr2[i]));
    }

    public static Path createQuadPath(float f, float f2) {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.quadTo(f, f2, 1.0f, 1.0f);
        return path;
    }

    public static Path createCubicPath(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.cubicTo(f, f2, f3, f4, 1.0f, 1.0f);
        return path;
    }
}
