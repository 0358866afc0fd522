/*
 * Adapts a Bitmap decoder into a BitmapDrawable decoder. handles asks the wrapped decoder whether
 * it accepts the source, and decode lets that decoder produce the Bitmap resource, which is then
 * wrapped together with the Resources held here. Both fields are set once, and every constructor
 * ends in the two-argument one, which rejects null arguments.
 */
package com.talrimex.telenormywallet;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import androidx.annotation.NonNull;

public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final ResourceDecoder<DataType, Bitmap> decoder;
    public final Resources resources;

    /**
     * The pool argument is ignored; only the resources and the decoder are kept.
     */
    @Deprecated
    public BitmapDrawableDecoder(Resources resources, BitmapPool bitmapPool,
                                 ResourceDecoder<DataType, Bitmap> decoder) {
        this(resources, decoder);
    }

    public BitmapDrawableDecoder(@NonNull Resources resources,
                                 @NonNull ResourceDecoder<DataType, Bitmap> decoder) {
        this.resources = Preconditions.checkNotNull(resources);
        this.decoder = Preconditions.checkNotNull(decoder);
    }

    /**
     * The Resources are taken from the context once, at construction time.
     */
    public BitmapDrawableDecoder(Context context, ResourceDecoder<DataType, Bitmap> decoder) {
        this(context.getResources(), decoder);
    }


    @Override
    public boolean handles(@NonNull DataType source, @NonNull Options options) throws IOException {
        return decoder.handles(source, options);
    }

    /**
     * Glide's LazyBitmapDrawableResource.obtain returns null when the wrapped decoder returns
     * null, and otherwise builds the drawable only when the resource is first read.
     */
    @Override
    public Resource<BitmapDrawable> decode(@NonNull DataType source, int outWidth, int outHeight, @NonNull Options options)
            throws IOException {
        //解码其图片的bitmap
        Resource<Bitmap> bitmapMutableResource =
                decoder.decode(source, outWidth, outHeight, options);
        //采用drawable对图片进行包装
        return LazyBitmapDrawableResource.obtain(resources, bitmapMutableResource);
    }
}
