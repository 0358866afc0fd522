/*
 * RxJava Scheduler whose clock moves only when a caller tells it to. Workers add timed actions to
 * a priority queue. advanceTimeBy, advanceTimeTo and triggerPendingActions then run each queued
 * action that is due by a target time, ordered first by time and then by creation order. Virtual
 * time is held in nanoseconds in currentTime, starting at zero, and every worker shares that clock
 * and queue.
 */
package com.talrimex.telenormywallet;

import rx.Subscription;
import rx.internal.schedulers.SchedulePeriodicHelper;
import rx.functions.Action0;
import rx.subscriptions.BooleanSubscription;
import rx.subscriptions.Subscriptions;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;

public class VirtualTimeScheduler extends Scheduler {

    public static final class TimedAction
    {
        public final Scheduler.Worker worker;
        /**
         * Drawn from a static counter shared by all schedulers; it breaks ties, so actions due at
         * the same time run in creation order.
         */
        public final long sequence = sequenceCounter++;
        /**
         * Absolute virtual time in nanoseconds; 0 marks an action scheduled without delay.
         */
        public final long time;
        public final Action0 action;

        public TimedAction(
                Scheduler.Worker worker,
                long time,
                Action0 action)
        {
            this.time = time;
            this.action = action;
            this.worker = worker;
        }

        public static long getSequence(final TimedAction o) {
            return o.sequence;
        }

        @Override
        public String toString()
        {
            return String.format("TimedAction(time = %d, action = %s)", time, action.toString());
        }
    }

    public static final class TimedActionComparator implements Comparator<TimedAction> {
        @Override
        public int compare(final TimedAction t1, final TimedAction t2)
        {
            // Earlier time sorts first, then lower sequence. Immediate actions have time 0, so
            // they come before every delayed one. Example: at currentTime 5 s, schedule(a) gets
            // time 0 and a 7 s action b gets time 7 s, so a runs first.
            int result = 0;
            if(t1.time == t2.time) {
                if(TimedAction.getSequence(t1) < TimedAction.getSequence(t2))
                    result = -1;
                else if(TimedAction.getSequence(t1) > TimedAction.getSequence(t2))
                    result = 1;
            }
            else if(t1.time < t2.time)
                result = -1;
            else if(t1.time > t2.time)
                result = 1;
            return result;
        }
    };

    public static long sequenceCounter = 0;

    public final Queue<TimedAction> queue = new PriorityQueue<>(11, new TimedActionComparator());

    public long currentTime;

    public VirtualTimeScheduler() {}

    public void advanceTimeBy(final long delayTime, final TimeUnit unit) {
        // Relative move: from currentTime 1,000,000 ns, advancing by 2 ms targets 3,000,000 ns.
        final long delayInNanos = unit.toNanos(delayTime);
        advanceTimeTo(currentTime + delayInNanos, TimeUnit.NANOSECONDS);
    }

    public void advanceTimeTo(final long time, final TimeUnit unit) {
        // Absolute target, converted to nanoseconds before due actions are run.
        final long targetTime = unit.toNanos(time);
        triggerActionsUntil(targetTime);
    }

    public void triggerPendingActions() {
        // Runs everything due at or before the current time, including every immediate action,
        // without moving the clock.
        triggerActionsUntil(currentTime);
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new VirtualWorker();
    }

    @Override
    public long now() {
        // Converts by truncation: 1,999,999 ns reports as 1 ms.
        return TimeUnit.NANOSECONDS.toMillis(currentTime);
    }

    public final void triggerActionsUntil(final long targetTimeNanos)
    {
        // Actions scheduled while this loop runs are also run here if they fall due by the target.
        while ( ! queue.isEmpty() )
        {
            final TimedAction current = queue.peek();
            if(current.time > targetTimeNanos)
                break;

            // actions scheduled without delay run at the current virtual time
            final long eventTimeNanos = current.time == 0 ? currentTime : current.time;
            currentTime = eventTimeNanos;
            // The action is removed before it is called, so any scheduling it does sees a queue
            // without it.
            queue.remove();
            // Actions of an unsubscribed worker stay queued until they are reached, then are
            // dropped without running.
            if(!current.worker.isUnsubscribed())
            {
                current.action.call();
            }
        }
        // The clock ends at the target even when no action was due that late.
        currentTime = targetTimeNanos;
    }

    public final class VirtualWorker extends Scheduler.Worker implements SchedulePeriodicHelper.NowNanoSupplier
    {

        public final BooleanSubscription subscriptions = new BooleanSubscription();

        @Override
        public long nowNanos()
        {
            return currentTime;
        }

        @Override
        public void unsubscribe()
        {
            subscriptions.unsubscribe();
        }

        @Override
        public boolean isUnsubscribed()
        {
            return subscriptions.isUnsubscribed();
        }

        @Override
        public long now() {
            return VirtualTimeScheduler.this.now();
        }

        @Override
        public Subscription schedule(final Action0 action)
        {
            final TimedAction timedAction = new TimedAction(this,0,action);
            queue.add(timedAction);
            // Unsubscribing the returned subscription removes just this action from the queue.
            return Subscriptions.create(new CompleteAction() {
                @Override
                public void call()
                {
                    queue.remove(timedAction);
                }
            });

        }

        @Override
        public Subscription schedule(final Action0 action, final long delayTime, final TimeUnit unit)
        {
            final long delayNanos = unit.toNanos(delayTime);
            // Due at currentTime plus the delay, in nanoseconds.
            final TimedAction timedAction = new TimedAction(this, currentTime + delayNanos, action);
            queue.add(timedAction);
            return Subscriptions.create(new CompleteAction() {
                @Override
                public void call()
                {
                    queue.remove(timedAction);
                }
            });
        }

        @Override
        public Subscription schedulePeriodically(final Action0 action, final long delayTime, final long periodTime, final TimeUnit unit)
        {
            // The worker passes itself as the NowNanoSupplier, so periodic timing follows virtual time.
            return SchedulePeriodicHelper.schedulePeriodically(this, action, delayTime, periodTime, unit, this);
        }
    }
}
