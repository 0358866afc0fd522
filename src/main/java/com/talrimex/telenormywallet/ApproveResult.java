package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

/**
 * What an approve of an integrated merchant process gives back: the approved process's id
 * (IMProcessService.approve). Written with only the members its callers use.
 */
public class ApproveResult {
    public final CmnId cmnId;

    /**
     * Stored unchecked; it may be null.
     */
    public ApproveResult(CmnId cmnId) {
        this.cmnId = cmnId;
    }
}
