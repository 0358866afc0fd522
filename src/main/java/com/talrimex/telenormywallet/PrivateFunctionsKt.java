/*
 * Both methods accept any receiver, including null, and always throw UnsupportedOperationException
 * with the same message, whatever the argument.
 */
package com.talrimex.telenormywallet;

public final class PrivateFunctionsKt {
    public static final void disallowedFirst(Object $this$disallowedFirst) {
        String errorMsg = "This function can only be used privately";
        throw new UnsupportedOperationException(errorMsg);
    }

    public static final void disallowedSecond(Object $this$disallowedSecond) {
        String errorMsg = "This function can only be used privately";
        throw new UnsupportedOperationException(errorMsg);
    }
}
