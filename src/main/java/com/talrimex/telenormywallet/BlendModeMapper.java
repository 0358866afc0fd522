package com.talrimex.telenormywallet;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.BlendModeCompat;

/**
 * Maps a BlendModeCompat to the platform mode of the running API level.
 */
public final class BlendModeMapper {

    /**
     * Returns null for modes PorterDuff has no equivalent for.
     */
    @Nullable
    public static PorterDuff.Mode toPorterDuffMode(@Nullable BlendModeCompat mode) {
        // A null mode gives null, the same as an unmapped mode.
        if (mode == null) {
            return null;
        }
        switch (mode) {
            // PLUS and MODULATE are named ADD and MULTIPLY in PorterDuff, so they are mapped by
            // hand.
            case PLUS:
                return PorterDuff.Mode.ADD;
            case MODULATE:
                return PorterDuff.Mode.MULTIPLY;
            // These constants share their names with PorterDuff.Mode, so valueOf by name works. A
            // case added here without a same-named PorterDuff constant would throw
            // IllegalArgumentException.
            case CLEAR: case SRC: case DST: case SRC_OVER: case DST_OVER: case SRC_IN: case DST_IN:
            case SRC_OUT: case DST_OUT: case SRC_ATOP: case DST_ATOP: case XOR: case SCREEN:
            case OVERLAY: case DARKEN: case LIGHTEN:
                return PorterDuff.Mode.valueOf(mode.name());
            // Every other mode, for example HUE or COLOR_BURN, has no PorterDuff equivalent and
            // gives null.
            default:
                return null;
        }
    }

    /**
     * The BlendMode reference sits in its own class, so code loaded on older API levels never
     * touches it.
     */
    @RequiresApi(29)
    public static class Api29 {
        /**
         * The platform BlendMode of the same name, returned as Object.
         */
        @DoNotInline
        @Nullable
        public static Object toBlendMode(@Nullable BlendModeCompat mode) {
            // The return type is Object so callers' signatures avoid BlendMode, which is absent
            // before API 29. The mapping by name needs identical constant names in both enums.
            return mode == null ? null : BlendMode.valueOf(mode.name());
        }
    }
}
