package com.talrimex.telenormywallet;

/**
 * One MobCom operation's input: its parameters with the client's identity (from the stored
 * SessionState) and request context (from the client config).
 */
public class OperationRequest<T> {
    public final T params;
    public final RequestContext context;
    public final ClientIdentity clientIdentity;

    /**
     * All three parts are kept as given, with no null checks.
     */
    public OperationRequest(T params, RequestContext context, ClientIdentity clientIdentity) {
        this.params = params;
        this.context = context;
        this.clientIdentity = clientIdentity;
    }

    public static class Builder<T> {
        public T params;
        public SessionState state;
        public ProcessingInfo config;

        public Builder<T> setParams(T params) {
            this.params = params;
            return this;
        }

        public Builder<T> setState(SessionState state) {
            this.state = state;
            return this;
        }

        public Builder<T> setConfig(ProcessingInfo config) {
            this.config = config;
            return this;
        }

        /**
         * The state gives appId (id), appKey (signature), sessionKey (payload), the push address
         * (contactId) and the client version (title, MobComServiceImpl.STATE_VERSION); the config
         * gives language and appInfo.
         */
        public OperationRequest<T> build() {
            // setConfig and setState must be called first; a null config or state throws
            // NullPointerException here.
            RequestContext context = new RequestContext(config.getTitle(), config.getUrl());
            ClientIdentity identity = new ClientIdentity(state.id, state.signature, state.payload, state.contactId, state.title);
            // params is passed through unchecked and may stay null.
            return new OperationRequest<T>(params, context, identity);
        }
    }
}
