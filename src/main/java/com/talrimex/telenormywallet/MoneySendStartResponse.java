package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

/**
 * The reply to a money send start command: its result and the started process's CmnId.
 */
public class MoneySendStartResponse extends BaseCode {
    /**
     * Null when the reply has no CmnId, as with a nonzero result.
     */
    public final CmnId cmnId;

    public MoneySendStartResponse(int result, CmnId cmnId) {
        super(result);
        this.cmnId = cmnId;
    }

    public CmnId getCmnId() {
        return cmnId;
    }
}
