/*
 * Fluent holder for a reversal's MaskedAccount session and TransactionData request; setters store
 * values without null checks and return this for chaining, and getters return the values as they
 * were set.
 */
package com.talrimex.telenormywallet;

public final class ReversalRequestBuilder extends BaseBuilder<ReversalRequestBuilder> {

    public com.melrebex.sdk.core.impl.MaskedAccount session;
    public TransactionData request;

    public ReversalRequestBuilder setSession(com.melrebex.sdk.core.impl.MaskedAccount session) {
        this.session = session;
        return this;
    }

    public ReversalRequestBuilder setRequest(TransactionData request) {
        this.request = request;
        return this;
    }

    public TransactionData getRequest() {
        return this.request;
    }

    public com.melrebex.sdk.core.impl.MaskedAccount getSession() {
        return this.session;
    }
}
