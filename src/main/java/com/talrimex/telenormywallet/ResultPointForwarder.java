/*
 * Passes ZXing's possible result points on to a replaceable inner callback, dropping them while
 * none is set.
 */
package com.talrimex.telenormywallet;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public class ResultPointForwarder implements ResultPointCallback {



    public ResultPointCallback callback;

    public ResultPointForwarder(ResultPointCallback callback) {
        this.callback = callback;
    }

    public ResultPointCallback getCallback() {
        return callback;
    }

    public void setCallback(ResultPointCallback callback) {
        this.callback = callback;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        // The field is read once into a local, so a concurrent setCallback(null) cannot clear it
        // between the check and the call.
        ResultPointCallback callback = this.callback;
        if (callback != null) {
            callback.foundPossibleResultPoint(point);
        }
    }

    public ResultPointForwarder() {
    }
}
