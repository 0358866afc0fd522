/*
 * Glide ResourceDecoder that turns a video source into a Bitmap frame by forwarding every call to
 * a decoder supplied by a MediaInitializer. The initializer runs once, in the constructor, with
 * the bitmap pool, and the decoder it returns serves every later handles and decode call.
 */
package com.talrimex.telenormywallet;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.IOException;

/**
 * Decodes a video frame from the data an initializer opens; the decoding is Glide's
 * {@link VideoDecoder}, whose constructor is not public.
 */
public class VideoFrameDecoder<T> implements ResourceDecoder<T, Bitmap> {
    public final ResourceDecoder<T, Bitmap> decoder;

    public VideoFrameDecoder(BitmapPool bitmapPool, MediaInitializer<T> initializer) {
        this.decoder = initializer.decoder(bitmapPool);
    }

    @Override
    public boolean handles(T source, Options options) throws IOException {
        return decoder.handles(source, options);
    }

    @Override
    public Resource<Bitmap> decode(T source, int outWidth, int outHeight, Options options)
            throws IOException {
        return decoder.decode(source, outWidth, outHeight, options);
    }

    /**
     * Strategy that creates the real decoder for one source type; it receives the pool the wrapper
     * was constructed with.
     */
    public interface MediaInitializer<T> {
        ResourceDecoder<T, Bitmap> decoder(BitmapPool bitmapPool);
    }

    public static final class ParcelFileDescriptorInitializer
            implements MediaInitializer<ParcelFileDescriptor> {
        @Override
        public ResourceDecoder<ParcelFileDescriptor, Bitmap> decoder(BitmapPool bitmapPool) {
            // Relies on Glide's public VideoDecoder.parcel factory, which yields a decoder for
            // file-descriptor sources.
            return VideoDecoder.parcel(bitmapPool);
        }
    }
}
