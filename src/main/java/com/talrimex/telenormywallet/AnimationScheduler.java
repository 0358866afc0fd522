/*
 * Runs animation frame callbacks per thread. getInstance keeps one scheduler per thread in a
 * ThreadLocal, and addCallback registers a callback, asking the Timer for the first frame when the
 * list was empty. On each frame, FrameDispatcher records lastFrameTime, dispatchCallbacks calls
 * every non-null callback whose delayed start has passed, removed slots are compacted, and another
 * frame is requested while callbacks remain. Removal nulls a slot instead of shrinking the list,
 * so a callback that removes itself during dispatch does not shift the indexes of the running
 * loop. The default Timer follows Choreographer frames, while HandlerTimer posts ticks about
 * FRAME_DELAY_MS apart.
 */
package com.talrimex.telenormywallet;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;
import androidx.annotation.RequiresApi;

/** Central point for managing the timing of animations, giving a few guarantees:
 *  - Callbacks will be dispatched on the same thread they are registered on
 *  - Callbacks are guaranteed to fire in the order they are submitted
 */
public class AnimationScheduler {

    /**
     * Target gap between HandlerTimer ticks; ChoreographerTimer ignores it.
     */
    public static final long FRAME_DELAY_MS = 10L;
    /**
     * Uptime in millis that a delayed callback must pass before it is called; an entry is dropped
     * once it has passed or when its callback is removed.
     */
    public final androidx.collection.SimpleArrayMap<AnimationCallback, Long> callbackStartTimes = new androidx.collection.SimpleArrayMap<>();

    public static final ThreadLocal<AnimationScheduler> THREAD_INSTANCE = new ThreadLocal<>();

    public interface AnimationCallback {
        /**
         * Called when the next animation frame is ready to be rendered.
         * @param frameTimeMillis The time in milliseconds that the frame started being rendered.
         */
        boolean onAnimationFrame(long frameTimeMillis);
    }

    /**
     * Dispatch follows registration order; removed entries stay as null until the end of the next
     * dispatch pass.
     */
    public final ArrayList<AnimationCallback> callbacks = new ArrayList<>();
    /**
     * Uptime of the most recent dispatched frame; it stays 0 until the first frame.
     */
    public long lastFrameTime = 0;
    public Timer timer;
    public final FrameDispatcher frameDispatcher = new FrameDispatcher();
    public boolean cleanupPending = false;

    public static AnimationScheduler getInstance() {
        if (THREAD_INSTANCE.get() == null) {
            THREAD_INSTANCE.set(new AnimationScheduler());
        }
        return THREAD_INSTANCE.get();
    }

    /**
     * Returns 0 when the calling thread has no scheduler, without creating one.
     */
    public static long getLastFrameTime() {
        if (THREAD_INSTANCE.get() == null) {
            return 0;
        }

        return THREAD_INSTANCE.get().lastFrameTime;
    }

    /**
     * Set a AnimationCallback to be notified of frames to render on the thread this
     * method is called on.
     *
     * @param callback     The AnimationCallback to notify.
     * @param delayMillis  The time in milliseconds to delay the first frame.
     */
    public void addCallback(AnimationCallback callback, long delayMillis) {
        // Checked before adding, so only a callback entering an empty list starts the frame loop;
        // later callbacks ride on frames already scheduled.
        if (callbacks.size() == 0) {
            getOrCreateTimer().scheduleNext();
        }
        // A duplicate add is ignored, but a positive delay below still resets its start time.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }

        // Example: a delay of 100 at uptime 5000 stores 5100. A delay of zero or less leaves any
        // earlier start time in place.
        if (delayMillis > 0) {
            callbackStartTimes.put(callback, SystemClock.uptimeMillis() + delayMillis);
        }
    }

    /**
     * Removes a AnimationCallback from the scheduler.
     *
     * @param callback The AnimationCallback to remove from the scheduler.
     */
    public void removeCallback(AnimationCallback callback) {
        callbackStartTimes.remove(callback);
        int itemIndex = callbacks.indexOf(callback);
        if (itemIndex >= 0) {
            callbacks.set(itemIndex, null);
            cleanupPending = true;
        }
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public final void removeNullCallbacks() {
        if (cleanupPending) {
            // Walks backwards so each removal does not shift the entries still to be checked.
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                if (callbacks.get(i) == null) {
                    callbacks.remove(i);
                }
            }
            cleanupPending = false;
        }
    }

    public void dispatchCallbacks(long frameTime) {
        long currentTime = SystemClock.uptimeMillis();
        // The size is read on every iteration, so callbacks added during dispatch are called in
        // the same pass.
        for (int i = 0; i < callbacks.size(); i++) {
            AnimationCallback callback = callbacks.get(i);
            if ((callback != null) && isCallbackReady(callback, currentTime)) {
                callback.onAnimationFrame(frameTime);
            }
        }
        removeNullCallbacks();
    }

    public Timer getOrCreateTimer() {
        if (timer == null) {
            // Created lazily; calling setTimer before the first addCallback replaces this default.
            this.timer = new ChoreographerTimer(frameDispatcher);
        }
        return timer;
    }

    public final boolean isCallbackReady(AnimationCallback callback, long currentTime) {
        Long startTime = callbackStartTimes.get(callback);
        if (startTime == null) {
            return true;
        } else if (startTime < currentTime) {
            callbackStartTimes.remove(callback);
            return true;
        } else {
            return false;
        }
    }

    public class FrameDispatcher {
        public void dispatchFrame() {
            // Frame time is the uptime at dispatch, not the Choreographer's frameTimeNanos.
            lastFrameTime = SystemClock.uptimeMillis();
            dispatchCallbacks(lastFrameTime);

            // When the list is empty the loop stops, and the next addCallback restarts it.
            if (callbacks.size() > 0) {
                getOrCreateTimer().scheduleNext();
            }
        }
    }

    public abstract static class Timer {

        public final FrameDispatcher dispatcher;

        public Timer(FrameDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public abstract void scheduleNext();
    }

    @RequiresApi(16)
    public static class ChoreographerTimer extends Timer {

        /**
         * Obtained on the constructing thread, so frames arrive on that thread's Looper.
         */
        public final Choreographer choreographer = Choreographer.getInstance();
        public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                dispatcher.dispatchFrame();
            }
        };

        public ChoreographerTimer(FrameDispatcher dispatcher) {
            super(dispatcher);
        }

        @Override
        public void scheduleNext() {
            // Frame callbacks are one-shot, so every frame must post again.
            choreographer.postFrameCallback(frameCallback);
        }
    }

    public static class HandlerTimer extends Timer {

        public final Handler handler;
        /**
         * Starts at -1, so the first scheduleNext sees a large elapsed time and posts with no
         * delay.
         */
        public long lastRunTime = -1;

        public final Runnable tickRunnable = new Runnable() {
            @Override
            public void run() {
                lastRunTime = SystemClock.uptimeMillis();
                dispatcher.dispatchFrame();
            }
        };

        public HandlerTimer(FrameDispatcher dispatcher) {
            super(dispatcher);
            handler = new Handler(Looper.myLooper());
        }

        @Override
        public void scheduleNext() {
            // Example: last run at 1000 and now 1004 gives a delay of 6; at 1015 the result is
            // clamped to 0.
            long delay = Math.max(FRAME_DELAY_MS - (SystemClock.uptimeMillis() - lastRunTime), 0);
            handler.postDelayed(tickRunnable, delay);
        }
    }
}
