/*
 * Callback for barcode scanning that receives candidate ZXing result points and then the final
 * ScanResult.
 */
package com.talrimex.telenormywallet;

import com.google.zxing.ResultPoint;

import java.util.List;

public interface BarcodeResultCallback {
  void onPossibleResultPoints(final List<ResultPoint> points);
  void onBarcodeResult(final ScanResult result);
}
