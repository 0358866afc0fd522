package com.talrimex.telenormywallet;

/**
 * CorePackage's "KycModule": the KYC personal-data session (XmlServiceClient).
 */
public class KycModuleImpl {
    /**
     * Set once at construction and never replaced.
     */
    public final CardReaderSession session;

    public KycModuleImpl(CardReaderSession session) {
        this.session = session;
    }
}
