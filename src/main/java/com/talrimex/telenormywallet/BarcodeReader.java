package com.talrimex.telenormywallet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Decodes barcodes with a ZXing Reader; subclasses choose how luminance becomes a bitmap.
 */
public class BarcodeReader {
    public final Reader reader;

    public BarcodeReader(Reader reader) {
        this.reader = reader;
    }

    /**
     * Subclasses override this to pick another binarizer; HybridBinarizer is the default.
     */
    public BinaryBitmap createBinaryBitmap(LuminanceSource luminanceSource) {
        return new BinaryBitmap(new HybridBinarizer(luminanceSource));
    }

    /**
     * The code in one camera frame, or null when the frame holds none. A MultiFormatReader keeps
     * the hints ZxingReaderFactory set (its plain decode would drop them).
     */
    public Result decode(LuminanceSource luminanceSource) {
        BinaryBitmap bitmap = createBinaryBitmap(luminanceSource);
        try {
            return reader instanceof MultiFormatReader ? ((MultiFormatReader) reader).decodeWithState(bitmap)
                    : reader.decode(bitmap);
        } catch (ReaderException e) {
            // Only ReaderException (not found, checksum, format) becomes null; any other exception
            // reaches the caller.
            return null;
        } finally {
            // Runs after success and after failure, so the next frame starts from a reset reader.
            reader.reset();
        }
    }
}
