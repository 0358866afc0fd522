package com.talrimex.telenormywallet;

/**
 * Starts with the default media type, so getMediaType has a value even when nothing was set.
 */
public final class MediaTypeConfig {

    @NotNull
    public MediaPicker.Options.MediaType mediaType = MediaPicker.Options.DefaultMediaType.INSTANCE;

    @NotNull
    public final MediaPicker.Options.MediaType getMediaType() {
        return this.mediaType;
    }

    public final void setMediaType(@NotNull MediaPicker.Options.MediaType fVar) {
        this.mediaType = fVar;
    }

    public static final class Builder {

        @NotNull
        public MediaPicker.Options.MediaType mediaType = MediaPicker.Options.DefaultMediaType.INSTANCE;

        @NotNull
        public final Builder setMediaType(@NotNull MediaPicker.Options.MediaType fVar) {
            this.mediaType = fVar;
            return this;
        }

        /**
         * Every build makes a new config. Changing the builder afterwards does not affect configs
         * already built.
         */
        @NotNull
        public final MediaTypeConfig build() {
            MediaTypeConfig mediaTypeConfig = new MediaTypeConfig();
            mediaTypeConfig.setMediaType(this.mediaType);
            return mediaTypeConfig;
        }
    }
}
