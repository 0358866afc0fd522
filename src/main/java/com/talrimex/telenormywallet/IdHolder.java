/*
 * Holds a final, public CmnId beside the message id that is handed to the BaseCode constructor.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

public class IdHolder extends BaseCode {
    public final CmnId cmnId;

    public IdHolder(int messageId, CmnId cmnId) {
        super(messageId);
        this.cmnId = cmnId;
    }

    public CmnId getCmnId() {
        return cmnId;
    }
}
