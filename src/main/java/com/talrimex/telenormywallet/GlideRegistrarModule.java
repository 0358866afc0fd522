package com.talrimex.telenormywallet;

import android.content.Context;

import com.bumptech.glide.Registry;

/**
 * Registers Glide components and applies Glide options.
 */
@Deprecated
public interface GlideRegistrarModule extends RegistersGlideComponents, AppliesGlideOptions {
    /**
     * Registers components with the given {@link Registry}.
     */
    @Override
    void registerComponents(@NonNull Context context, @NonNull GlideInstance glide, @NonNull Registry registry);

    /**
     * Applies options to the given builder.
     */
    @Override
    void applyOptions(@NonNull Context context, @NonNull GlideOptionsBuilder builder);

}
