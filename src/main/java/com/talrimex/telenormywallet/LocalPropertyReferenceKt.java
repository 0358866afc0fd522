/*
 * Both methods always throw UnsupportedOperationException; fail delegates to throwUnsupported, so
 * no Void is ever returned.
 */
package com.talrimex.telenormywallet;

public final class LocalPropertyReferenceKt {
    public static final Void fail() {
        return throwUnsupported();
    }

    public static final Void throwUnsupported() {
        throw new UnsupportedOperationException("Not supported for local property reference.");
    }
}
