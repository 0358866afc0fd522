package com.talrimex.telenormywallet;

import rx.joins.ActivePlan0;
import rx.joins.JoinObserver;

/**
 * A plan in action, on rxjava-joins' ActivePlan0. NotificationQueue lives outside rx.joins and
 * cannot reach the protected match(), so it calls drain() instead.
 */
public abstract class AbstractSubscriber extends ActivePlan0 {
    public abstract void drain();

    @Override
    protected void match() {
        // match forwards to drain, so the protected and public entry points do the same work.
        drain();
    }

    public void addSource(JoinObserver source) {
        addJoinObserver(source);
    }

    /**
     * Removes the head notification of every source.
     */
    public void consume() {
        dequeue();
    }
}
