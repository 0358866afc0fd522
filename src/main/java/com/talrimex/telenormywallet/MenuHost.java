package com.talrimex.telenormywallet;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.LifecycleOwner;

import android.annotation.SuppressLint;

import androidx.lifecycle.Lifecycle;
import androidx.annotation.NonNull;

/**
 * Host to which {@link MenuProvider} instances can be added and from which they can be removed.
 */
public interface MenuHost {

    /**
     * Adds the given {@link MenuProvider} to this {@code MenuHost}.
     *
     * @param provider the provider to add
     */
    void addMenuProvider(@NonNull MenuProvider provider);

    /**
     * Adds the given {@link MenuProvider} to this {@code MenuHost} for the given owner.
     *
     * @param provider the provider to add
     * @param owner the owner of the content that will use this provider
     */
    void addMenuProvider(@NonNull MenuProvider provider, @NonNull LifecycleOwner owner);

    /**
     * Adds the given {@link MenuProvider} to this {@code MenuHost} for the given owner and state.
     *
     * @param provider the provider to add
     * @param owner the owner of the content that will use this provider
     * @param state the lifecycle state for the provider
     */
    @SuppressLint("LambdaLast")
    void addMenuProvider(@NonNull MenuProvider provider, @NonNull LifecycleOwner owner,
                         @NonNull Lifecycle.State state);

    /**
     * Removes a {@link MenuProvider} from this {@code MenuHost}.
     *
     * @param provider the provider to remove
     */
    void removeMenuProvider(@NonNull MenuProvider provider);

    /**
     * Invalidates the menu.
     */
    void invalidateMenu();
}
