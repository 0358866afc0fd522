/*
 * Checks that when AsyncValue's computation throws a checked IOException, awaitValue returns no
 * value and instead throws a RuntimeException whose cause keeps the original message. The test
 * runs with the plain Application class.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A value computed on the background pool. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AsyncValueTest {

    @Test
    public void aFailedComputationGivesItsErrorAndNoValue() {
        AsyncValue<String> value = new AsyncValue<>(() -> {
            throw new IOException("not readable");
        });
        try {
            value.awaitValue();
            fail("a failed computation gave a value");
        } catch (RuntimeException expected) {
            assertEquals("not readable", expected.getCause().getMessage());
        }
    }
}
