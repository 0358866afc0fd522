/*
 * Holds the visual media type for a media picker, defaulting to images and videos. The Builder
 * stages a type with the same default, and build() copies it into a fresh config through the
 * config's setter.
 */
package com.talrimex.telenormywallet;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import org.jetbrains.annotations.NotNull;

public final class MediaTypeConfig {

    @NotNull
    public PickVisualMedia.VisualMediaType mediaType = PickVisualMedia.ImageAndVideo.INSTANCE;

    @NotNull
    public final PickVisualMedia.VisualMediaType getMediaType() {
        return this.mediaType;
    }

    public final void setMediaType(@NotNull PickVisualMedia.VisualMediaType fVar) {
        this.mediaType = fVar;
    }

    public static final class Builder {

        @NotNull
        public PickVisualMedia.VisualMediaType mediaType = PickVisualMedia.ImageAndVideo.INSTANCE;

        @NotNull
        public final Builder setMediaType(@NotNull PickVisualMedia.VisualMediaType fVar) {
            this.mediaType = fVar;
            return this;
        }

        @NotNull
        public final MediaTypeConfig build() {
            // Each build creates a new instance, so a config built earlier keeps its type if the
            // builder is changed afterwards.
            MediaTypeConfig mediaTypeConfig = new MediaTypeConfig();
            mediaTypeConfig.setMediaType(this.mediaType);
            return mediaTypeConfig;
        }
    }
}
