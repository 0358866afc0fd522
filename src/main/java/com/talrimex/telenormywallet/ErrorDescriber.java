/*
 * Contract for turning an exception into text, given an Android Context.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

public interface ErrorDescriber {
   String describeError(Context context, Exception exception);
}
