/*
 * Compresses a decoded bitmap resource into a byte array for Glide, using the format and quality
 * fixed at construction; the no-argument constructor picks JPEG at quality 100.
 */
package com.talrimex.telenormywallet;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapToBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapToBytesTranscoder(@NonNull Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> resource, @NonNull Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap bitmap = resource.get();
        bitmap.compress(format, quality, stream);
        // The bitmap is recycled only after compress has written to the stream, so the returned
        // resource depends only on the copied byte array.
        resource.recycle();
        return new BytesResource(stream.toByteArray());
    }

}
