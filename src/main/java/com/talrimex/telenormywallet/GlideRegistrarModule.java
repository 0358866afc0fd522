package com.talrimex.telenormywallet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;
import android.content.Context;

import com.bumptech.glide.Registry;
import androidx.annotation.NonNull;

/**
 * Registers Glide components and applies Glide options.
 */
@Deprecated
public interface GlideRegistrarModule extends GlideModule {
    /**
     * Registers components with the given {@link Registry}.
     */
    @Override
    void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);

    /**
     * Applies options to the given builder.
     */
    @Override
    void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);

}
