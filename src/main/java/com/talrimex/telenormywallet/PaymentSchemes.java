/*
 * Shared scheme constant: an MsSrvSession built from MCM and MP.
 */
package com.talrimex.telenormywallet;

public final class PaymentSchemes {
    public final static MsSrvSession SCHEME_MCM_MP = new MsSrvSession("MCM", "MP");
}
