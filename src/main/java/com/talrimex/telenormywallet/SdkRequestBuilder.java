/*
 * Fluent builder that adds a PaymentReceipt to the settings inherited from BaseBuilder; its setter
 * returns this for chaining.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.impl.PaymentReceipt;

public final class SdkRequestBuilder extends BaseBuilder<SdkRequestBuilder> {
	public PaymentReceipt sdkData;

	public SdkRequestBuilder setSdkData(PaymentReceipt sdkData) {
		this.sdkData = sdkData;
		return this;
	}

	public PaymentReceipt getSdkData() {
		return this.sdkData;
	}
}
