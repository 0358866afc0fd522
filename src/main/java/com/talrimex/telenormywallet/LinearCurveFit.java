/*
 * Piecewise-linear interpolation of multi-value keyframes under MotionLayout's CurveFit contract:
 * mTime holds ascending sample times and mValues one row of values per time. The getPos overloads
 * find the segment containing a time and blend its two rows. Outside the range they either hold
 * the end row or, when mExtrapolate is set, continue along the end segment's slope taken from
 * getSlope. getArcLength measures path length through the first two value columns, using the total
 * precomputed by the constructor. mSlopeTemp is scratch space shared by the array getPos
 * overloads.
 */
package com.talrimex.telenormywallet;

import androidx.constraintlayout.motion.utils.CurveFit;

public class LinearCurveFit extends CurveFit {
    public static final String CLASS_NAME = "LinearCurveFit";
    /**
     * Scratch buffer sized to one value row; each extrapolating array getPos call overwrites it,
     * so concurrent calls on one instance interfere.
     */
    public double[] mSlopeTemp;
    /**
     * Total polyline length through columns 0 and 1; it stays NaN when rows have two or fewer
     * values, which makes getArcLength return 0.
     */
    public double mArcDistance = Double.NaN;
    /**
     * When true, times outside the sampled range continue along the nearest end segment; when
     * false they clamp to the first or last row.
     */
    public boolean mExtrapolate = true;
    public double[] mTime;
    public double[][] mValues;

    /**
     * Keeps the arrays without copying, so later changes by the caller show through. dArr must be
     * ascending, and every row of dArr2 must be as long as the first.
     */
    public LinearCurveFit(double[] dArr, double[][] dArr2) {
        int length = dArr.length;
        int length2 = dArr2[0].length;
        this.mSlopeTemp = new double[length2];
        this.mTime = dArr;
        this.mValues = dArr2;
        // Arc length is precomputed only for rows wider than two values, and length2 is then
        // reused as the point index. Example: points (0,0), (3,4), (3,10) sum to 5 + 6 = 11.
        if (length2 > 2) {
            double dist;
            length2 = 0;
            dist = 0.0d;
            double x = dist;
            double y = x;
            while (length2 < dArr.length) {
                double y1 = dArr2[length2][0];
                double y2 = dArr2[length2][1];
                // The first point only seeds the previous position.
                if (length2 > 0) {
                    dist += Math.hypot(y1 - x, y2 - y);
                }
                length2++;
                x = y1;
                y = y2;
            }
            this.mArcDistance = dist;
        }
    }

    @Override
    public void getPos(double d, float[] fArr) {
        int length = this.mTime.length;
        int length2 = this.mValues[0].length;
        // Extrapolation example: times {0,2} with values {10},{20} and d = 3 use the end slope (20
        // - 10) / 2 = 5, giving 20 + 1 * 5 = 25.
        if (this.mExtrapolate) {
            double d2 = this.mTime[0];
            if (d <= d2) {
                getSlope(d2, this.mSlopeTemp);
                for (int i = 0; i < length2; i++) {
                    fArr[i] = (float) (this.mValues[0][i] + ((d - this.mTime[0]) * this.mSlopeTemp[i]));
                }
                return;
            } else if (d >= this.mTime[length - 1]) {
                d2 = this.mTime[length - 1];
                getSlope(d2, this.mSlopeTemp);
                for (int i2 = 0; i2 < length2; i2++) {
                    fArr[i2] = (float) (this.mValues[length - 1][i2] + ((d - this.mTime[length - 1]) * this.mSlopeTemp[i2]));
                }
                return;
            }
        } else if (d <= this.mTime[0]) {
            for (int i3 = 0; i3 < length2; i3++) {
                fArr[i3] = (float) this.mValues[0][i3];
            }
            return;
        } else if (d >= this.mTime[length - 1]) {
            for (int i4 = 0; i4 < length2; i4++) {
                fArr[i4] = (float) this.mValues[length - 1][i4];
            }
            return;
        }
        // Linear search for the first segment whose end lies after d, where d3 is the fraction of
        // the way through it. Example: times {0,2}, values {10},{20} and d = 0.5 give d3 = 0.25
        // and 10 * 0.75 + 20 * 0.25 = 12.5.
        int i5 = 0;
        while (i5 < length - 1) {
            // An exact knot hit writes that row; the segment test below then writes the same
            // values again, since d3 is 0 there.
            if (d == this.mTime[i5]) {
                for (int i6 = 0; i6 < length2; i6++) {
                    fArr[i6] = (float) this.mValues[i5][i6];
                }
            }
            if (d < this.mTime[i5 + 1]) {
                double d3 = (d - this.mTime[i5]) / (this.mTime[i5 + 1] - this.mTime[i5]);
                for (int i7 = 0; i7 < length2; i7++) {
                    fArr[i7] = (float) ((this.mValues[i5][i7] * (1.0d - d3)) + (this.mValues[i5 + 1][i7] * d3));
                }
                return;
            }
            i5++;
        }
    }

    @Override
    public double getPos(double d, int i) {
        int length = this.mTime.length;
        if (!this.mExtrapolate) {
            if (d <= this.mTime[0]) {
                return this.mValues[0][i];
            }
            if (d >= this.mTime[length - 1]) {
                return this.mValues[length - 1][i];
            }
        } else if (d <= this.mTime[0]) {
            return this.mValues[0][i] + ((d - this.mTime[0]) * getSlope(this.mTime[0], i));
        } else {
            if (d >= this.mTime[length - 1]) {
                return this.mValues[length - 1][i] + ((d - this.mTime[length - 1]) * getSlope(this.mTime[length - 1], i));
            }
        }
        for (int i2 = 0; i2 < length - 1; i2++) {
            if (d == this.mTime[i2]) {
                return this.mValues[i2][i];
            }
            if (d < this.mTime[i2 + 1]) {
                double d3 = (d - this.mTime[i2]) / (this.mTime[i2 + 1] - this.mTime[i2]);
                return (this.mValues[i2][i] * (1.0d - d3)) + (this.mValues[i2 + 1][i] * d3);
            }
        }
        // Reached only when no comparison holds, as with a NaN time.
        return 0.0d;
    }

    @Override
    public void getPos(double d, double[] dArr) {
        int length = this.mTime.length;
        int length2 = this.mValues[0].length;
        if (this.mExtrapolate) {
            double d2 = this.mTime[0];
            if (d <= d2) {
                getSlope(d2, this.mSlopeTemp);
                for (int i = 0; i < length2; i++) {
                    dArr[i] = this.mValues[0][i] + ((d - this.mTime[0]) * this.mSlopeTemp[i]);
                }
                return;
            } else if (d >= this.mTime[length - 1]) {
                d2 = this.mTime[length - 1];
                getSlope(d2, this.mSlopeTemp);
                for (int i2 = 0; i2 < length2; i2++) {
                    dArr[i2] = this.mValues[length - 1][i2] + ((d - this.mTime[length - 1]) * this.mSlopeTemp[i2]);
                }
                return;
            }
        } else if (d <= this.mTime[0]) {
            for (int i3 = 0; i3 < length2; i3++) {
                dArr[i3] = this.mValues[0][i3];
            }
            return;
        } else if (d >= this.mTime[length - 1]) {
            for (int i4 = 0; i4 < length2; i4++) {
                dArr[i4] = this.mValues[length - 1][i4];
            }
            return;
        }
        int i5 = 0;
        while (i5 < length - 1) {
            if (d == this.mTime[i5]) {
                for (int i6 = 0; i6 < length2; i6++) {
                    dArr[i6] = this.mValues[i5][i6];
                }
            }
            if (d < this.mTime[i5 + 1]) {
                double d3 = (d - this.mTime[i5]) / (this.mTime[i5 + 1] - this.mTime[i5]);
                for (int i7 = 0; i7 < length2; i7++) {
                    dArr[i7] = (this.mValues[i5][i7] * (1.0d - d3)) + (this.mValues[i5 + 1][i7] * d3);
                }
                return;
            }
            i5++;
        }
    }

    @Override
    public double getSlope(double d, int i) {
        int length = this.mTime.length;
        if (d < this.mTime[0]) {
            d = this.mTime[0];
        } else if (d >= this.mTime[length - 1]) {
            d = this.mTime[length - 1];
        }
        for (int i2 = 0; i2 < length - 1; i2++) {
            if (d <= this.mTime[i2 + 1]) {
                double d2 = this.mTime[i2 + 1] - this.mTime[i2];
                return (this.mValues[i2 + 1][i] - this.mValues[i2][i]) / d2;
            }
        }
        return 0.0d;
    }

    @Override
    public void getSlope(double d, double[] dArr) {
        int length = this.mTime.length;
        int length2 = this.mValues[0].length;
        if (d <= this.mTime[0]) {
            d = this.mTime[0];
        } else if (d >= this.mTime[length - 1]) {
            d = this.mTime[length - 1];
        }
        for (int i = 0; i < length - 1; i++) {
            if (d <= this.mTime[i + 1]) {
                double d2 = this.mTime[i + 1] - this.mTime[i];
                for (int i2 = 0; i2 < length2; i2++) {
                    dArr[i2] = (this.mValues[i + 1][i2] - this.mValues[i][i2]) / d2;
                }
                return;
            }
        }
    }

    @Override
    public double[] getTimePoints() {
        return this.mTime;
    }

    /**
     * Path length from the first point to the position at time d, through columns 0 and 1. It is 0
     * before the start and the precomputed total at or after the end. Otherwise it is the full
     * segments before d plus the straight-line distance into the segment that contains d.
     */
    public final double getArcLength(double d) {
        if (Double.isNaN(this.mArcDistance)) {
            return 0.0d;
        }
        int length = this.mTime.length;
        if (d <= this.mTime[0]) {
            return 0.0d;
        }
        if (d >= this.mTime[length - 1]) {
            return this.mArcDistance;
        }
        double d2 = 0.0d;
        double d3 = 0.0d;
        double d4 = 0.0d;
        // d2 accumulates segment lengths while d3 and d4 hold the previous point.
        for (int i = 0; i < length - 1; i++) {
            double d5 = this.mValues[i][0];
            double d6 = this.mValues[i][1];
            if (i > 0) {
                d2 += Math.hypot(d5 - d3, d6 - d4);
                d3 = d5;
                d4 = d6;
            } else {
                d3 = d5;
                d4 = d6;
            }
            if (d == this.mTime[i]) {
                return d2;
            }
            if (d < this.mTime[i + 1]) {
                // d is reused as the fraction through the segment, and the added distance runs
                // from the segment's start point to the interpolated point.
                d = (d - this.mTime[i]) / (this.mTime[i + 1] - this.mTime[i]);
                return d2 + Math.hypot(d6 - (((1.0d - d) * this.mValues[i][1]) + (this.mValues[i + 1][1] * d)), d5 - (((1.0d - d) * this.mValues[i][0]) + (this.mValues[i + 1][0] * d)));
            }
        }
        return 0.0d;
    }
}
