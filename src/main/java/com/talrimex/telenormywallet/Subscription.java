/*
 * Contract for something that can be unsubscribed and asked whether it already is.
 */
package com.talrimex.telenormywallet;

public interface Subscription {
    boolean isUnsubscribed();

    void unsubscribe();
}
