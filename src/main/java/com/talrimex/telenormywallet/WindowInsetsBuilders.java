/*
 * Returns a new WindowInsets.Builder that starts from the given insets' values.
 */
package com.talrimex.telenormywallet;

import android.view.WindowInsets;

public final class WindowInsetsBuilders {

    public static WindowInsets.Builder newBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
