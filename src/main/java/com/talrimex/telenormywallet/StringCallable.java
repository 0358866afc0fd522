/*
 * A Callable that returns a String and also declares a separate getValue accessor.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;

public interface StringCallable extends Callable<String> {
    String getValue();
}
