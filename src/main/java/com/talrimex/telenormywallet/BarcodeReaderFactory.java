package com.talrimex.telenormywallet;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/**
 * Makes a {@link BarcodeReader} for the given decode hints.
 */
public interface BarcodeReaderFactory {
    /**
     * Hints are given once, when the reader is made, not per decode.
     */
    BarcodeReader createReader(Map<DecodeHintType, ?> initialHints);
}
