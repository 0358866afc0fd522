/*
 * Immutable snapshot of a back gesture: touch coordinates, progress and the screen edge the swipe
 * started from. It can be built from raw values or from a platform BackEvent, and turned back into
 * one with toBackEvent(). Both conversions go through Api34Impl and work only on API 34 or later.
 */
package com.talrimex.telenormywallet;

import android.os.Build;
import android.window.BackEvent;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import org.jetbrains.annotations.NotNull;

public final class BackEventData {
    /**
     * Values meant for swipeEdge; the constructor stores any int without checking it against these
     * two.
     */
    public static final int EDGE_LEFT = 0;
    public static final int EDGE_RIGHT = 1;
    @NotNull
    public static final CompanionClass Companion = new CompanionClass();
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    /**
     * Source-only retention, so this marker has no effect on compiled or runtime behavior.
     */
    @KotlinRetention(AnnotationRetention.SOURCE)
    @KotlinTarget(allowedTargets = AnnotationTarget.TYPE)
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.TYPE_USE)
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public @interface TypeUseMarker {
    }

    /**
     * FloatRange documents progress as 0 to 1 for lint only; nothing here rejects a value outside
     * that range.
     */
    @androidx.annotation.VisibleForTesting
    public BackEventData(float touchX2, float touchY2, @androidx.annotation.FloatRange(from = 0.0d, to = 1.0d) float progress2, int swipeEdge2) {
        this.touchX = touchX2;
        this.touchY = touchY2;
        this.progress = progress2;
        this.swipeEdge = swipeEdge2;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final int getSwipeEdge() {
        return this.swipeEdge;
    }

    public final float getTouchX() {
        return this.touchX;
    }

    public final float getTouchY() {
        return this.touchY;
    }

    @RequiresApi(34)
    @NotNull
    public final BackEvent toBackEvent() {
        // The runtime check is needed even with @RequiresApi, which is only a lint hint; below API
        // 34 the call throws UnsupportedOperationException instead of reaching the API 34 class.
        if (Build.VERSION.SDK_INT >= 34) {
            return androidx.activity.Api34Impl.INSTANCE.createOnBackEvent(this.touchX, this.touchY, this.progress, this.swipeEdge);
        }
        throw new UnsupportedOperationException("This method is only supported on API level 34+");
    }

    @Override
    @NotNull
    public String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}';
    }

    public static final class CompanionClass {
        public CompanionClass() {
        }
    }

    @RequiresApi(34)
    public BackEventData(@NotNull BackEvent backEvent) {
        // Reads all four values from the platform event through Api34Impl and chains to the
        // raw-value constructor, so both paths fill the same fields.
        this(androidx.activity.Api34Impl.INSTANCE.touchX(backEvent), androidx.activity.Api34Impl.INSTANCE.touchY(backEvent), androidx.activity.Api34Impl.INSTANCE.progress(backEvent), androidx.activity.Api34Impl.INSTANCE.swipeEdge(backEvent));
    }
}
