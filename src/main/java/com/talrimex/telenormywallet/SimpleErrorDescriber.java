package com.talrimex.telenormywallet;

import android.content.Context;

/**
 * Describes an error by the exception's own message.
 */
public class SimpleErrorDescriber implements ErrorDescriber {
    @Override
    public String describeError(Context context, Exception exception) {
        return exception.getLocalizedMessage();
    }
}
