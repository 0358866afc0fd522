/*
 * Request holding just a session credential, which the constructor forwards from its Builder to
 * BaseCredentialRequest.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.BaseCredentialRequest;
import com.talrimex.telenormywallet.MsSrvSession;

public class CredentialRequest extends BaseCredentialRequest {

    public static class Builder {

        public MsSrvSession credential;

        public Builder withCredential(MsSrvSession credential) {
            this.credential = credential;
            return this;
        }
        public static MsSrvSession getCredential(Builder builder) {
            return builder.credential;
        }
        public CredentialRequest build() {
            return new CredentialRequest(this);
        }


    }

    public CredentialRequest(Builder builder) {
        // No check happens in this class; an unset credential reaches super as null.
        super(Builder.getCredential(builder));
    }

}
