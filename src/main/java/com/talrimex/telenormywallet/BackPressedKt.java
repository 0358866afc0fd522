/*
 * Registers a back-press handler given as a lambda on an OnBackPressedDispatcher and returns the
 * created callback. The lambda receives the callback itself, and addCallback$default applies
 * defaults picked by a bit mask before delegating.
 */
package com.talrimex.telenormywallet;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

public final class BackPressedKt {
    @NotNull
    public static final OnBackPressedCallback addCallback(@NotNull OnBackPressedDispatcher $this$addCallback, @Exported LifecycleOwner owner, boolean enabled, @NotNull final Function1<? super OnBackPressedCallback, Unit> onBackPressed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$addCallback, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
        OnBackPressedCallback callback = new OnBackPressedCallback(enabled) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed.invoke(this);
            }
        };
        // With an owner the callback follows that owner's lifecycle; without one it stays
        // registered until removed.
        if (owner != null) {
            $this$addCallback.addCallback(owner, callback);
        } else {
            $this$addCallback.addCallback(callback);
        }

        return callback;
    }

    /**
     * Bit 1 of mask sets owner to null and bit 2 sets enabled to true, so mask 3 applies both
     * defaults.
     */
    public static OnBackPressedCallback addCallback$default(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, boolean enabled, Function1 onBackPressed, int mask, Object marker) {
        if ((mask & 1) != 0) {
            owner = null;
        }

        if ((mask & 2) != 0) {
            enabled = true;
        }

        return addCallback(dispatcher, owner, enabled, onBackPressed);
    }
}
