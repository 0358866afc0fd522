/*
 * Lets one thread block until a value for a given key arrives from a listener callback, or until a
 * timeout. onValue ignores other keys and opens the latch on the first match. call waits on that
 * latch and returns the value or throws a TimeoutException. The latch opens only once, so a later
 * value for the same key overwrites result but wakes nobody new.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ValueWaiter implements ValueListener, Callable<String> {

    public final CountDownLatch latch = new CountDownLatch(1);
    public final String key;
    public String result;
    public final int timeoutMillis;

    public ValueWaiter(String key, int timeoutMillis) {
        this.key = key;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void onValue(String key, String value) {
        // A null key passed in here throws; a null this.key does not matter.
        if (key.equals(this.key)) {
            // Set before countDown, so the latch ordering makes the value visible to the waiter.
            this.result = value;
            latch.countDown();
        }
    }

    @Override
    public String call() throws InterruptedException, TimeoutException {
        // Returns false after timeoutMillis with no matching value. Zero or a negative timeout
        // checks the latch once without waiting.
        boolean completed = latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        if (!completed) {
            throw new TimeoutException();
        }
        return result;
    }

}
