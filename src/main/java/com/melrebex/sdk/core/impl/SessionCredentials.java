/*
 * Value type grouping a session credential, a SenderPaymentInstrument named certificate, an MPin
 * and an optional MsSrvOption named signature. The @AutoValue annotation lets its processor
 * generate the concrete class from the abstract accessors and builder setters.
 */
package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.google.auto.value.AutoValue;
import com.talrimex.telenormywallet.MsSrvOption;
import com.talrimex.telenormywallet.MsSrvSession;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.SenderPaymentInstrument;

@AutoValue
public abstract class SessionCredentials {

    public static Builder builder() {
        return new CreateQuickCheckoutTokenRequest.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder withMpin(@NonNull MPin mpin);

        public abstract Builder withCertificate(@NonNull SenderPaymentInstrument certificate);

        public abstract Builder withCredential(@NonNull MsSrvSession credential);

        public abstract Builder withSignature(@Nullable MsSrvOption signature);

        public abstract SessionCredentials build();
    }

    @NonNull
    public abstract MsSrvSession getCredential();

    @NonNull
    public abstract SenderPaymentInstrument getCertificate();

    @NonNull
    public abstract MPin getMpin();

    @Nullable
    public abstract MsSrvOption getSignature();
}
