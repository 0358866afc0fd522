/*
 * Pairs a result code, handed to BaseCode, with a CmnId that getCmnId returns unchanged.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

public class CmnIdResult extends BaseCode {
    public final CmnId cmnId;

    public CmnIdResult(int resultCode, CmnId cmnId) {
        super(resultCode);

        this.cmnId = cmnId;
    }

    public CmnId getCmnId() {
        return cmnId;
    }
}
