package com.talrimex.telenormywallet;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.DrawableWrapper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A drawable made from a {@link TintDrawableState}: it wraps a new drawable of the wrapped state
 * and applies the state's tint.
 */
public class TintDrawable extends DrawableWrapper {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    public final TintDrawableState state;

    public TintDrawable(@NonNull TintDrawableState state, @Nullable Resources res) {
        super(state.wrappedState != null ? state.wrappedState.newDrawable(res) : null);
        this.state = state;
        setTintList(state.tintList);
        setTintMode(state.tintMode);
    }
}
