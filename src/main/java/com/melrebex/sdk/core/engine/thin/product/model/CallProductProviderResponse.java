/*
 * Immutable, serializable reply holding a boxed Integer result, which may be null, and a string
 * id; the constructor takes the result first and then the id.
 */
package com.melrebex.sdk.core.engine.thin.product.model;

import java.io.Serializable;

public class CallProductProviderResponse implements Serializable {
    private final String cmnId;
    private final Integer result;

    public CallProductProviderResponse(Integer result, String cmnId) {
        this.result = result;
        this.cmnId = cmnId;
    }

    public String getCmnId() {
        return this.cmnId;
    }

    public Integer getResult() {
        return this.result;
    }
}
