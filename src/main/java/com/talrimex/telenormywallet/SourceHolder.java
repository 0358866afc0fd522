package com.talrimex.telenormywallet;

import rx.Subscription;

/**
 * One source taking part in a join: it is subscribed once under the shared gate, and its head
 * notification is removed when a plan consumes a match.
 */
public interface SourceHolder extends Subscription {
    void subscribe(Object gate);

    void consume();
}
