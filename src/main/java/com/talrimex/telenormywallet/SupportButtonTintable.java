/*
 * Lets a widget expose a button tint color list and a blend mode, each readable and settable, with
 * null allowed for both.
 */
package com.talrimex.telenormywallet;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import androidx.annotation.Nullable;

public interface SupportButtonTintable {
    @Nullable
    ColorStateList getSupportButtonTintList();

    @Nullable
    PorterDuff.Mode getSupportButtonTintMode();

    void setSupportButtonTintList(@Nullable final ColorStateList tint);

    void setSupportButtonTintMode(@Nullable final PorterDuff.Mode tintMode);
}
