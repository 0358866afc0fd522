/*
 * Static helpers for android Point and PointF that read coordinates and do arithmetic on each
 * axis. Every arithmetic helper returns a new object and leaves its arguments unchanged. Point
 * versions stay in int and round any scaled result, while PointF versions stay in float.
 */
package com.talrimex.telenormywallet;

import android.graphics.Point;
import android.graphics.PointF;
import org.jetbrains.annotations.NotNull;

public final class PointOpsKt {
    public static final float getX(@NotNull PointF point) {
        return point.x;
    }

    public static final int getX(@NotNull Point point) {
        return point.x;
    }

    public static final float getY(@NotNull PointF point) {
        return point.y;
    }

    public static final int getY(@NotNull Point point) {
        return point.y;
    }

    @NotNull
    public static final Point negate(@NotNull Point point) {
        // Int negation wraps at the bottom of the range, so an x of Integer.MIN_VALUE stays
        // Integer.MIN_VALUE.
        return new Point(-point.x, -point.y);
    }

    @NotNull
    public static final PointF negate(@NotNull PointF point) {
        return new PointF(-point.x, -point.y);
    }

    @NotNull
    public static final Point multiplyRounded(@NotNull Point point, float factor) {
        // Math.round rounds halves upward: Point(3, 5) times 0.5 gives 1.5 and 2.5, which round to
        // Point(2, 3).
        return new Point(Math.round(point.x * factor), Math.round(point.y * factor));
    }

    @NotNull
    public static final Point divideRounded(@NotNull Point point, float by) {
        // Point(5, -5) divided by 2 gives 2.5 and -2.5, which round to 3 and -2. Dividing by zero
        // turns a nonzero coordinate into Integer.MAX_VALUE or Integer.MIN_VALUE and a zero
        // coordinate into 0.
        return new Point(Math.round(point.x / by), Math.round(point.y / by));
    }

    @NotNull
    public static final Point offset(@NotNull Point point, int b) {
        // Adds the same amount to both axes of a copy: Point(1, 2) offset by 3 gives Point(4, 5).
        Point result = new Point(point.x, point.y);
        result.offset(b, b);
        return result;
    }

    @NotNull
    public static final PointF offset(@NotNull PointF point, float b) {
        PointF result = new PointF(point.x, point.y);
        result.offset(b, b);
        return result;
    }

    @NotNull
    public static final Point plus(@NotNull Point point, @NotNull Point b) {
        Point result = new Point(point.x, point.y);
        result.offset(b.x, b.y);
        return result;
    }

    @NotNull
    public static final PointF plus(@NotNull PointF point, @NotNull PointF b) {
        PointF result = new PointF(point.x, point.y);
        result.offset(b.x, b.y);
        return result;
    }

    @NotNull
    public static final Point offsetNegative(@NotNull Point point, int f) {
        Point result = new Point(point.x, point.y);
        // Subtracts the same amount from both axes: Point(4, 5) with 3 gives Point(1, 2).
        result.offset(-f, -f);
        return result;
    }

    @NotNull
    public static final PointF offsetNegative(@NotNull PointF point, float f) {
        PointF result = new PointF(point.x, point.y);
        result.offset(-f, -f);
        return result;
    }

    @NotNull
    public static final Point minus(@NotNull Point point, @NotNull Point b) {
        Point result = new Point(point.x, point.y);
        result.offset(-b.x, -b.y);
        return result;
    }

    @NotNull
    public static final PointF minus(@NotNull PointF point, @NotNull PointF b) {
        PointF result = new PointF(point.x, point.y);
        result.offset(-b.x, -b.y);
        return result;
    }

    @NotNull
    public static final PointF multiply(@NotNull PointF point, float amount) {
        return new PointF(point.x * amount, point.y * amount);
    }

    @NotNull
    public static final PointF divide(@NotNull PointF point, float by) {
        return new PointF(point.x / by, point.y / by);
    }

    @NotNull
    public static final Point toPoint(@NotNull PointF point) {
        // The int cast truncates toward zero, unlike the rounding helpers: PointF(1.9, -1.9)
        // becomes Point(1, -1).
        return new Point((int) point.x, (int) point.y);
    }

    @NotNull
    public static final PointF toPointF(@NotNull Point point) {
        return new PointF(point);
    }
}
