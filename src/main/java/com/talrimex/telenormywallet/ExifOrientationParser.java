/*
 * Glide header parser that reads only the EXIF orientation through AndroidX ExifInterface and
 * never identifies an image type. Buffer input is wrapped as a stream and then takes the same path
 * as stream input.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.exifinterface.media.ExifInterface;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

@RequiresApi(27)
public final class ExifOrientationParser implements ImageHeaderParser {

    @Override
    @NonNull
    public ImageHeaderParser.ImageType getType(@NonNull ByteBuffer byteBuffer) throws IOException {
        // Type detection is not attempted, so UNKNOWN comes back for any buffer, as it does for a
        // stream below.
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    @NonNull
    public ImageHeaderParser.ImageType getType(@NonNull InputStream inputStream) throws IOException {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(@NonNull ByteBuffer byteBuffer, @NonNull ArrayPool arrayPool) throws IOException {
        return getOrientation(ByteBufferUtil.toStream(byteBuffer), arrayPool);
    }

    @Override
    public int getOrientation(@NonNull InputStream inputStream, @NonNull ArrayPool arrayPool) throws IOException {
        // A missing Orientation tag reads as 1.
        int orientation = new ExifInterface(inputStream).getAttributeInt("Orientation", 1);
        // A stored 0 becomes -1; any other value, such as 6, is returned unchanged.
        if (orientation == 0) {
            return -1;
        }
        return orientation;
    }
}
