package com.talrimex.telenormywallet;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Helper for accessing {@link VelocityTracker} features in a backwards compatible fashion.
 *
 * <p>Before Android U, rotary encoder movements are also recorded in a fallback tracker so that
 * their axis velocity can still be queried.
 */
public final class VelocityTrackerCompat {
  /**
   * Keys are weak, so a tracker that is dropped without clear or recycle does not keep its
   * fallback reachable. The synchronized wrapper makes each single get, put or remove atomic.
   */
  public static Map<VelocityTracker, VelocityTrackerFallback> trackerStates =
      Collections.synchronizedMap(new WeakHashMap<>());

  @Retention(RetentionPolicy.SOURCE)
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
  public @interface LibraryOnly {}

  /**
   * Compat method to add the movement observed in {@code event} to the provided {@code
   * velocityTracker}.
   *
   * <p>On Android U and higher versions, this uses {@link VelocityTracker#addMovement(MotionEvent)}
   * only. For older versions, rotary encoder events are also recorded in a fallback tracker.
   */
  public static void addMovement(
      @NonNull VelocityTracker velocityTracker, @NonNull MotionEvent event) {
    // The platform tracker always gets the event, so X and Y velocities work on every version. The
    // fallback only adds rotary data on top.
    velocityTracker.addMovement(event);
    // From API 34 the platform tracker handles the rotary axis itself, so no fallback entry is
    // ever created there.
    if (Build.VERSION.SDK_INT >= 34) {
      return;
    }
    // Only rotary encoder events create a fallback entry. A tracker that never saw one has no
    // entry, and its non-X/Y velocity reads as 0.
    if (event.getSource() == InputDevice.SOURCE_ROTARY_ENCODER) {
      if (!trackerStates.containsKey(velocityTracker)) {
        trackerStates.put(velocityTracker, new VelocityTrackerFallback());
      }
      trackerStates.get(velocityTracker).addMovement(event);
    }
  }

  /** Compat method to clear the given {@link VelocityTracker}. */
  public static void clear(@NonNull VelocityTracker velocityTracker) {
    // Removing the entry too means the next rotary event starts a fresh fallback instead of mixing
    // in samples from before the clear.
    velocityTracker.clear();
    removeTrackerState(velocityTracker);
  }

  /**
   * Compat method to compute the current velocity without any maximum velocity bound. See {@link
   * #computeCurrentVelocity(VelocityTracker, int, float)}.
   */
  public static void computeCurrentVelocityMax(
      @NonNull VelocityTracker velocityTracker, int units) {
    // Float.MAX_VALUE as the bound means the result is never clamped.
    computeCurrentVelocity(velocityTracker, units, Float.MAX_VALUE);
  }

  /**
   * Compat method to compute the current velocity (in pixels per unit of time specified by the
   * {@code units} parameter) upperbounded by {@code maxVelocity}.
   *
   * <p>This uses {@link VelocityTracker#computeCurrentVelocity(int, float)} and also updates the
   * fallback tracker, if there is one.
   */
  public static void computeCurrentVelocity(
      @NonNull VelocityTracker velocityTracker, int units, float maxVelocity) {
    // The fallback is computed with the same units and bound as the platform tracker, so
    // velocities from either source are in matching units.
    velocityTracker.computeCurrentVelocity(units, maxVelocity);
    VelocityTrackerFallback trackerState = getTrackerState(velocityTracker);
    if (trackerState != null) {
      trackerState.computeCurrentVelocity(units, maxVelocity);
    }
  }

  /**
   * Compat method to return the velocity per second for a given {@link MotionEvent} axis computed
   * by a {@code velocityTracker}.
   *
   * <p>This uses {@link VelocityTracker#getAxisVelocity(int)} on Android U and higher
   * versions. For older versions X/Y axes and axes recorded by the fallback tracker are supported.
   *
   * @see #getAxisVelocityForPointer(VelocityTracker, int, int)
   * @see #isAxisSupported(VelocityTracker, int)
   */
  public static float getAxisVelocity(@NonNull VelocityTracker velocityTracker, int axis) {
    if (Build.VERSION.SDK_INT >= 34) {
      return Api34Impl.getAxisVelocity(velocityTracker, axis);
    } else {
      // Below API 34, X and Y come from the legacy getters, which read the values from the last
      // computeCurrentVelocity call.
      if (axis == MotionEvent.AXIS_X) {
        return velocityTracker.getXVelocity();
      } else if (axis == MotionEvent.AXIS_Y) {
        return velocityTracker.getYVelocity();
      } else {
        VelocityTrackerFallback trackerState = getTrackerState(velocityTracker);
        // Returns 0 when no rotary event has been recorded for this tracker since it was last
        // cleared or recycled.
        return trackerState == null ? 0 : trackerState.getAxisVelocity(axis);
      }
    }
  }

  /**
   * Compat method to return the velocity per second for a given {@link MotionEvent} axis and {@code
   * pointerId} computed by a {@code velocityTracker}.
   *
   * <p>This uses {@link VelocityTracker#getAxisVelocity(int, int)} on Android U and higher
   * versions. For older versions only X/Y axes are supported.
   *
   * @see #getAxisVelocity(VelocityTracker, int)
   * @see #isAxisSupported(VelocityTracker, int)
   */
  public static float getAxisVelocityForPointer(
      @NonNull VelocityTracker velocityTracker, int axis, int pointerId) {
    if (Build.VERSION.SDK_INT >= 34) {
      return Api34Impl.getAxisVelocityForPointer(velocityTracker, axis, pointerId);
    } else {
      if (axis == MotionEvent.AXIS_X) {
        return velocityTracker.getXVelocity(pointerId);
      } else if (axis == MotionEvent.AXIS_Y) {
        return velocityTracker.getYVelocity(pointerId);
      } else {
        // Before API 34 no per-pointer data exists for other axes, so this returns 0 rather than
        // throwing.
        return 0;
      }
    }
  }

  @Nullable
  public static VelocityTrackerFallback getTrackerState(VelocityTracker tracker) {
    return trackerStates.get(tracker);
  }

  /**
   * Compat method to return the X axis velocity of the given pointer in the units specified in the
   * compute call.
   *
   * <p>This uses {@link VelocityTracker#getXVelocity(int)}.
   */
  @Deprecated
  public static float getXVelocityByPointer(VelocityTracker tracker, int pointerId) {
    return tracker.getXVelocity(pointerId);
  }

  /**
   * Compat method to return the Y axis velocity of the given pointer in the units specified in the
   * compute call.
   *
   * <p>This uses {@link VelocityTracker#getYVelocity(int)}.
   */
  @Deprecated
  public static float getYVelocityByPointer(VelocityTracker tracker, int pointerId) {
    return tracker.getYVelocity(pointerId);
  }

  /**
   * Compat method to return whether the velocity of a particular axis can be computed.
   *
   * <p>This uses {@link VelocityTracker#isAxisSupported(int)} on Android U and higher
   * versions. For older versions the rotary scroll and X/Y axes are supported.
   *
   * @see VelocityTracker#isAxisSupported(int)
   */
  public static boolean isAxisSupported(@NonNull VelocityTracker velocityTracker, int axis) {
    if (Build.VERSION.SDK_INT >= 34) {
      return Api34Impl.isAxisSupported(velocityTracker, axis);
    } else {
      // On older versions this is a fixed set, true for the rotary axis even if no rotary event
      // has been seen yet.
      return axis == MotionEvent.AXIS_SCROLL
          || axis == MotionEvent.AXIS_X
          || axis == MotionEvent.AXIS_Y;
    }
  }

  /** Compat method for {@link VelocityTracker#recycle()} */
  public static void recycleTracker(@NonNull VelocityTracker velocityTracker) {
    // The platform reuses recycled trackers, so the entry is removed to keep a stale fallback from
    // attaching to the next user of this instance.
    velocityTracker.recycle();
    removeTrackerState(velocityTracker);
  }

  public static void removeTrackerState(VelocityTracker tracker) {
    trackerStates.remove(tracker);
  }

  @RequiresApi(34)
  public static class Api34Impl {

    @DoNotInline
    public static boolean isAxisSupported(VelocityTracker velocityTracker, int axis) {
      return velocityTracker.isAxisSupported(axis);
    }

    @DoNotInline
    public static float getAxisVelocity(VelocityTracker velocityTracker, int axis) {
      return velocityTracker.getAxisVelocity(axis);
    }

    @DoNotInline
    public static float getAxisVelocityForPointer(VelocityTracker velocityTracker, int axis,
        int pointerId) {
      return velocityTracker.getAxisVelocity(axis, pointerId);
    }
  }
}
