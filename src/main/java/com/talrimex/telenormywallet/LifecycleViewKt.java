/*
 * Static helper that looks up the LifecycleOwner attached to a view or its ancestors through
 * ViewTreeLifecycleOwner.
 */
package com.talrimex.telenormywallet;

import android.view.View;

import androidx.lifecycle.ViewTreeLifecycleOwner;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleViewKt {
    /**
     * HIDDEN deprecation hides this from Kotlin callers while Java callers can still reach it; the
     * result is null when no owner is set in the view tree.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Replaced by View.findViewTreeLifecycleOwner() from lifecycle module", replaceWith = @ReplaceWith(expression = "findViewTreeLifecycleOwner()", imports = {"androidx.lifecycle.findViewTreeLifecycleOwner"}))
    public static final androidx.lifecycle.LifecycleOwner findLifecycleOwner(View what) {
        Intrinsics.checkNotNullParameter(what, "<this>");
        return ViewTreeLifecycleOwner.get(what);
    }
}
