/*
 * Callback contract for item additions, changes and removals, each receiving the affected wrapper.
 * Only the add callback allows a null wrapper, and the change callback also carries an int.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public interface ItemEventListener {

    void onItemAdded(@Nullable InsetsAnimationControllerWrapper insetsAnimationControllerWrapper);

    void onItemChanged(@NonNull InsetsAnimationControllerWrapper insetsAnimationControllerWrapper, int i);

    void onItemRemoved(@NonNull InsetsAnimationControllerWrapper insetsAnimationControllerWrapper);
}
