/*
 * Abstract value type built through PayerAuthenticationRequestBuilder: four properties are
 * declared non-null, and two, the web page and the cookie list, may be null.
 */
package com.melrebex.sdk.core.engine.thin.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * A 3-D Secure payer authentication the server asks for: the ACS page to open with its PaReq and
 * XID, and where the result is posted back.
 */
public abstract class PayerAuthenticationRequest {

    @NonNull
    public abstract String getAcsUrl();

    @NonNull
    public abstract String getPaReq();

    @NonNull
    public abstract String getXid();

    @Nullable
    public abstract String getWebPage();

    /**
     * Either a list of cookie strings or null, so callers must handle null separately from an
     * empty list.
     */
    @Nullable
    public abstract List<String> getCookieList();

    @NonNull
    public abstract String getPostbackUrl();

    public static PayerAuthenticationRequestBuilder builder() {
        return new AutoValue_PayerAuthenticationRequest.Builder();
    }

    public abstract static class PayerAuthenticationRequestBuilder {

        public abstract PayerAuthenticationRequestBuilder setAcsUrl(String acsUrl);

        public abstract PayerAuthenticationRequestBuilder setPaReq(String paReq);

        public abstract PayerAuthenticationRequestBuilder setXid(String xid);

        public abstract PayerAuthenticationRequestBuilder setWebPage(@Nullable String webPage);

        public abstract PayerAuthenticationRequestBuilder setCookieList(@Nullable List<String> cookieList);

        public abstract PayerAuthenticationRequestBuilder setPostbackUrl(String postbackUrl);

        public abstract PayerAuthenticationRequest build();
    }
}
