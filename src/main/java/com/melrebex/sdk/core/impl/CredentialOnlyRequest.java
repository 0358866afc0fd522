/*
 * Request that carries only a session credential, handed through its Builder to
 * BaseCredentialRequest.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.BaseCredentialRequest;
import com.talrimex.telenormywallet.MsSrvSession;

public class CredentialOnlyRequest extends BaseCredentialRequest {

    public static class Builder {

        public MsSrvSession credential;

        public Builder withCredential(MsSrvSession credential) {
            this.credential = credential;
            return this;
        }
        public static MsSrvSession getCredential(Builder builder) {
            return builder.credential;
        }
        public CredentialOnlyRequest build() {
            return new CredentialOnlyRequest(this);
        }


    }

    public CredentialOnlyRequest(Builder builder) {
        // The Builder's credential goes to super as is, null included when withCredential was
        // never called.
        super(Builder.getCredential(builder));
    }

}
