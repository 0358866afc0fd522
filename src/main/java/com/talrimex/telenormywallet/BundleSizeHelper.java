package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

/**
 * Bundle.putSize and putSizeF exist only from API 21. Callers must check the API level before
 * using this class.
 */
@RequiresApiLevel(21)
public final class BundleSizeHelper {
    @NotNull
    public static final BundleSizeHelper INSTANCE = new BundleSizeHelper();

    @JvmStaticMarker
    @DoNotInline
    public static final void putSize(@NotNull Bundle bundle, @NotNull String key, @Exported Size value) {
        bundle.putSize(key, value);
    }

    @JvmStaticMarker
    @DoNotInline
    public static final void putSizeF(@NotNull Bundle bundle, @NotNull String key, @Exported SizeF value) {
        bundle.putSizeF(key, value);
    }
}
