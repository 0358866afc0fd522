package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.impl.EngineApi;

/**
 * Registered by CorePackage as "SessionTokenHandler": the MPIN server API and the store of the
 * session token it hands out.
 */
public class SessionTokenHandler {
    public final EngineApi engineApi;
    public final SessionTokenStore store;

    /**
     * Both parts are stored as given; neither is checked for null here.
     */
    public SessionTokenHandler(EngineApi engineApi, SessionTokenStore store) {
        this.engineApi = engineApi;
        this.store = store;
    }
}
