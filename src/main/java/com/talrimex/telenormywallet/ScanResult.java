package com.talrimex.telenormywallet;

import com.google.zxing.Result;

/**
 * The result of one barcode scan.
 */
public class ScanResult {
    /**
     * The ZXing decode result, which holds the scanned text and its barcode format.
     */
    public final Result result;

    public ScanResult(Result result) {
        this.result = result;
    }
}
