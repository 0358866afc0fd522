/*
 * A barcode reader whose createBinaryBitmap builds the bitmap with a HybridBinarizer, inverting
 * the luminance source on every other call.
 */
package com.talrimex.telenormywallet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;

public class InvertingBitmapReader extends BarcodeReader {
    /**
     * Starts true, so calls 1, 3 and 5 use the inverted image and calls 2 and 4 use the original.
     */
    public boolean invert = true;
    public InvertingBitmapReader(Reader reader) {
        super(reader);
    }

    /**
     * Alternates between the inverted and the original image on each call.
     */
    @Override
    public BinaryBitmap createBinaryBitmap(LuminanceSource luminanceSource) {
        if (invert) {
            invert = false;
            return new BinaryBitmap(new HybridBinarizer(luminanceSource.invert()));
        } else {
            invert = true;
            return new BinaryBitmap(new HybridBinarizer(luminanceSource));
        }
    }

}
