/*
 * Builds barcode readers around a ZXing MultiFormatReader, merging caller hints with the factory's
 * stored hints, formats and character set. The constructors set the stored fields, and each
 * createReader call reads them to build a new reader. decoderMode picks the reader class.
 */
package com.talrimex.telenormywallet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public class ZxingReaderFactory implements BarcodeReaderFactory {

    public Collection<BarcodeFormat> possibleFormats;
    public Map<DecodeHintType, ?> hints;
    public String characterSet;
    public int decoderMode;

    public ZxingReaderFactory() {}

    public ZxingReaderFactory(Collection<BarcodeFormat> formats) {
        this.possibleFormats = formats;
    }

    public ZxingReaderFactory(Collection<BarcodeFormat> formats,
                              Map<DecodeHintType, ?> hints,
                              String characterSet,
                              int decoderMode) {
        this.possibleFormats = formats;
        this.hints = hints;
        this.characterSet = characterSet;
        this.decoderMode = decoderMode;
    }

    @Override
    public BarcodeReader createReader(Map<DecodeHintType, ?> initialHints) {
        // Entries added later replace earlier ones for the same key. Stored hints therefore
        // override the caller's, and possibleFormats and characterSet override both. If the caller
        // passes CHARACTER_SET "A" and characterSet is "B", the reader gets "B".
        Map<DecodeHintType, Object> resolvedHints = new EnumMap<>(DecodeHintType.class);
        // initialHints must not be null, since putAll reads every entry from it.
        resolvedHints.putAll(initialHints);
        if (this.hints != null) {
            resolvedHints.putAll(this.hints);
        }
        Collection<BarcodeFormat> formats = this.possibleFormats;
        if (formats != null) {
            resolvedHints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        String resolvedCharacterSet = this.characterSet;
        if (resolvedCharacterSet != null) {
            resolvedHints.put(DecodeHintType.CHARACTER_SET, resolvedCharacterSet);
        }
        // A new MultiFormatReader is made for each call, so readers from one factory share no
        // decoder state.
        MultiFormatReader wrappedReader = new MultiFormatReader();
        wrappedReader.setHints(resolvedHints);
        // Mode 0 gives a plain BarcodeReader, 1 a InvertingBitmapReader, 2 an InvertingBitmapReader.
        // Any other value also falls back to the plain reader.
        int mode = this.decoderMode;
        if (mode == 0) {
            return new BarcodeReader(wrappedReader);
        }
        if (mode == 1) {
            return new InvertingBitmapReader(wrappedReader);
        }
        if (mode != 2) {
            return new BarcodeReader(wrappedReader);
        }
        return new InvertingBitmapReader(wrappedReader);
    }
}
