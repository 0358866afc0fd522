package com.talrimex.telenormywallet;

import com.melrebex.app.sendmoney.model.BillingAddress;

import rx.Observable;

/**
 * The money-send billing address kept on the device (BillingAddressRepository).
 */
public interface BillingAddressDataSource {
    /**
     * Both methods return RxJava 1 Observables (rx package), and callers subscribe for the
     * address.
     */
    Observable<BillingAddress> getBillingAddress();

    Observable<BillingAddress> saveBillingAddress(BillingAddress address);
}
