/*
 * Shared constant state for TintDrawable. It carries the changing-configuration flags, the wrapped
 * drawable's constant state, and the tint list and mode, and it creates new TintDrawable instances
 * bound to itself. Copying from another state copies its references, so two states can share one
 * wrapped state and one tint list.
 */
package com.talrimex.telenormywallet;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TintDrawableState extends Drawable.ConstantState {
    public int flags;
    public Drawable.ConstantState wrappedState;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    /**
     * With a null orig, the state starts with zero flags, no wrapped state, no tint list and
     * TintDrawable.DEFAULT_TINT_MODE.
     */
    public TintDrawableState(@Nullable TintDrawableState orig) {
        this.tintList = null;
        this.tintMode = TintDrawable.DEFAULT_TINT_MODE;
        if (orig != null) {
            this.flags = orig.flags;
            this.wrappedState = orig.wrappedState;
            this.tintList = orig.tintList;
            this.tintMode = orig.tintMode;
        }
    }

    public boolean hasWrappedState() {
        return this.wrappedState != null;
    }

    @Override
    @NonNull
    public Drawable newDrawable() {
        // Delegates with null Resources, so the drawable is created without a resources object.
        return newDrawable(null);
    }

    @Override
    @NonNull
    public Drawable newDrawable(@Nullable Resources res) {
        return new TintDrawable(this, res);
    }

    /**
     * Combines the state's own flags with the wrapped state's flags by bitwise OR; for example,
     * flags 0x1 and wrapped 0x4 give 0x5. With no wrapped state, only the own flags are returned.
     */
    @Override
    public int getChangingConfigurations() {
        int flags = this.flags;
        Drawable.ConstantState wrappedState = this.wrappedState;

        int wrappedConfigurations;
        if (wrappedState != null) {
            wrappedConfigurations = wrappedState.getChangingConfigurations();
        } else {
            wrappedConfigurations = 0;
        }
        return flags | wrappedConfigurations;
    }
}
