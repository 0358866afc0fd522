/*
 * Immutable, serializable command asking the provider with the given numeric id to run a named
 * function with key–value parameters; the correlation UUID goes to the UuidHolder constructor.
 */
package com.melrebex.sdk.core.engine.thin.product.messages;

import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.talrimex.telenormywallet.UuidHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class CallProductProviderCommand extends UuidHolder implements Serializable {
    private final String function;
    private final List<StringKeyValue> parameters;
    private final int providerId;

    public CallProductProviderCommand(UUID correlationId, int providerId, String function, List<StringKeyValue> list) {
        super(correlationId);
        this.providerId = providerId;
        this.function = function;
        // Copying and then wrapping keeps later edits to the caller's list out of this command and
        // makes the returned list read-only; a null list throws NullPointerException here.
        this.parameters = Collections.unmodifiableList(new ArrayList(list));
    }

    public String getFunction() {
        return this.function;
    }

    public List<StringKeyValue> getParameters() {
        return this.parameters;
    }

    public int getProviderId() {
        return this.providerId;
    }
}
