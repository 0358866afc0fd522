/*
 * Pairs a response code, passed to BaseCode, with a CmnId that stays fixed after construction.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

public class CmnIdWrapper extends BaseCode {

    public final CmnId cmnId;

    public CmnIdWrapper(int responseCode, CmnId cmnId) {
        super(responseCode);
        this.cmnId = cmnId;
    }

    public CmnId getCmnId() {
        return cmnId;
    }
}
