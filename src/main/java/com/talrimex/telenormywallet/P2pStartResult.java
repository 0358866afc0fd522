package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

/**
 * A started P2P transfer: the id of its process.
 */
public class P2pStartResult {

    /**
     * Set once at construction. It is the only data a started transfer carries.
     */
    public final CmnId cmnId;

    public P2pStartResult(CmnId cmnId) {
        this.cmnId = cmnId;
    }
}
