package com.talrimex.telenormywallet;

import android.content.Context;
import android.os.ParcelFileDescriptor;

@Deprecated
public class ParcelFileStore extends VideoFrameDecoder<ParcelFileDescriptor> {

    /**
     * Takes the bitmap pool from the context's ImageLoader. The other constructor accepts a pool
     * directly.
     */
    public ParcelFileStore(final Context context) {
        this(ImageLoader.get(context).getBitmapPool());
    }

    public ParcelFileStore(BitmapPool cacheCore) {
        super(cacheCore, new VideoFrameDecoder.ParcelFileDescriptorInitializer());
    }
}
