/*
 * Java-callable wrapper that finds the ViewModelStoreOwner for a view through
 * ViewTreeViewModelStoreOwner.get; its hidden deprecation keeps Kotlin callers from using it.
 */
package com.talrimex.telenormywallet;

import android.view.View;

import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.jvm.internal.Intrinsics;

public final class ViewTreeViewModelStoreOwnerCompat {

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, replaceWith = @ReplaceWith(expression = "View.findViewTreeViewModelStoreOwner", imports = {"androidx.lifecycle.ViewTreeViewModelStoreOwner"}), message = "Replaced by View.findViewTreeViewModelStoreOwner in ViewTreeViewModelStoreOwner")
    public static final androidx.lifecycle.ViewModelStoreOwner findViewTreeViewModelStoreOwner(View view) {
        // Throws NullPointerException for a null view before delegating.
        Intrinsics.checkNotNullParameter(view, "view");
        return ViewTreeViewModelStoreOwner.get(view);
    }
}
