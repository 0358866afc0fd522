/*
 * Copies surcharge and merchant name, city and code from the input onto the payment builder, after
 * the base mapping. The result becomes STORNO when the merchant city is "Storno" or the result
 * code is 233.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.BasicPayment;
import com.melrebex.sdk.core.engine.payment.payment.ExtendedPayment;

public abstract class BasePaymentMapper extends BasicPaymentResultMapper {

	public void fillPayment(ExtendedPayment.ExtendedPaymentBuilder<?> builder, PaymentInput item) {
		super.fillPayment(builder, item);
		builder.setSurcharge(item.surcharge);
		builder.setMerchantName(item.merchantName);
		builder.setMerchantCity(item.merchantCity);
		builder.setMerchantCode(item.merchantCode);
		// Either condition overrides the result set by the superclass. The null check stops the
		// Integer from being unboxed when it is null.
		if ("Storno".equals(item.merchantCity) || item.resultCode!=null && item.resultCode == 233) {
			builder.setResult(BasicPayment.Result.STORNO);
		}
	}

}
