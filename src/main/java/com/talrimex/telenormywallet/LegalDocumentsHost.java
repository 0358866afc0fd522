package com.talrimex.telenormywallet;

/**
 * A screen that can open the terms and conditions and the privacy policy.
 */
public interface LegalDocumentsHost {
    /**
     * Implemented by screens that open either legal document on request.
     */
    void showTermsAndConditions();

    void showPrivacyPolicy();
}
