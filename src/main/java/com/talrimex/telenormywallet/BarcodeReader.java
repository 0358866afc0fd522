package com.talrimex.telenormywallet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;

/**
 * Decodes barcodes with a ZXing Reader; subclasses choose how luminance becomes a bitmap.
 */
public class BarcodeReader {
    public final Reader reader;

    public BarcodeReader(Reader reader) {
        this.reader = reader;
    }

    public BinaryBitmap createBinaryBitmap(LuminanceSource luminanceSource) {
        return new BinaryBitmap(new HybridBinarizer(luminanceSource));
    }
}
