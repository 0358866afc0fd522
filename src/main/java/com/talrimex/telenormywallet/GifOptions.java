/*
 * Defines two typed option keys with default values, a decode format and an animation-disable
 * flag, each built through Option.ofKeyAndDefault.
 */
package com.talrimex.telenormywallet;

import com.bumptech.glide.load.DecodeFormat;

public final class GifOptions {
    public static final Option<DecodeFormat> DECODE_FORMAT =
        Option.ofKeyAndDefault("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
    
    /**
     * Its default is Boolean.FALSE.
     */
    public static final Option<Boolean> DISABLE_ANIMATION =
        Option.ofKeyAndDefault("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation",
                Boolean.FALSE);

}
