/*
 * Pairs a fixed CmnId with a mutable enabled flag that starts false; setEnabled returns the holder
 * so calls can chain.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

public class CmnIdHolder {

    public final CmnId cmnId;
    public boolean enabled;

    public  CmnIdHolder(CmnId cmnId){
        this.cmnId = cmnId;
    }

    public CmnId getCmnId() {
        return cmnId;
    }

    public CmnIdHolder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Leaves cmnId null, so callers of getCmnId must handle null.
     */
    public CmnIdHolder() {
        this.cmnId = null;
    }
}
