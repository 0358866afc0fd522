package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

/**
 * The reply to a money send to an address (XmlResponseParsers.queryCardInfo): result and CmnId.
 */
public class CardInfoResponse extends BaseCode {
    public final CmnId cmnId;

    /**
     * BaseCode keeps the result; cmnId is stored as given.
     */
    public CardInfoResponse(int result, CmnId cmnId) {
        super(result);
        this.cmnId = cmnId;
    }

    public CmnId getCmnId() {
        return cmnId;
    }
}
