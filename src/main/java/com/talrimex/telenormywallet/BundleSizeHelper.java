/*
 * Static wrappers that store Size and SizeF values in a Bundle on API 21 and later. @DoNotInline
 * keeps each newer-API call inside its own method instead of letting it be inlined into callers.
 */
package com.talrimex.telenormywallet;

import kotlin.jvm.JvmStatic;
import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;
import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import org.jetbrains.annotations.NotNull;

@RequiresApi(21)
public final class BundleSizeHelper {
    @NotNull
    public static final BundleSizeHelper INSTANCE = new BundleSizeHelper();

    @JvmStatic
    @DoNotInline
    public static final void putSize(@NotNull Bundle bundle, @NotNull String key, @Nullable Size value) {
        // A null value is handed to Bundle unchanged.
        bundle.putSize(key, value);
    }

    @JvmStatic
    @DoNotInline
    public static final void putSizeF(@NotNull Bundle bundle, @NotNull String key, @Nullable SizeF value) {
        bundle.putSizeF(key, value);
    }
}
