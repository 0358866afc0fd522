package com.talrimex.telenormywallet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import android.content.Context;
import android.os.ParcelFileDescriptor;

@Deprecated
public class ParcelFileStore extends VideoFrameDecoder<ParcelFileDescriptor> {

    /**
     * Takes the bitmap pool from the context's Glide. The other constructor accepts a pool
     * directly.
     */
    public ParcelFileStore(final Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public ParcelFileStore(BitmapPool cacheCore) {
        super(cacheCore, new VideoFrameDecoder.ParcelFileDescriptorInitializer());
    }
}
