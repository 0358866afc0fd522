/*
 * Every merchant payment operation here ends the same way: it throws the exception that
 * unsupported() builds before it touches any argument. So no call returns a value or sends
 * anything. The Context goes to BaseSdkService, and the MPIN and bank card managers are kept as
 * given in final fields.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.common.model.MerchantData;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;
import com.melrebex.sdk.core.impl.BankCardManager;
import com.melrebex.sdk.core.impl.MPinManager;
import com.melrebex.sdk.core.impl.RequestBuilder;

import java.util.List;

/**
 * STAND-IN: the merchant payment operations of WalletProcessManager (start, continue, resume a
 * merchant payment). The first commit has no gateway requests or module for them, so each answers
 * that it is not supported (nothing in the app calls them).
 */
public class PaymentManager extends BaseSdkService {
    public final MPinManager mpinManager;
    public final BankCardManager bankCardManager;

    public PaymentManager(Context context, MPinManager mpinManager, BankCardManager bankCardManager) {
        super(context);
        this.mpinManager = mpinManager;
        this.bankCardManager = bankCardManager;
    }

    /**
     * Builds a new exception each time rather than throwing it, so callers write "throw
     * unsupported()" and the compiler sees that each method ends there and needs no return
     * statement.
     */
    public final UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("No merchant payment operations in this build");
    }

    /**
     * Throws at once, even when every argument is null, so the AppSdkException in the signature is
     * never raised by this body.
     */
    public ListQueryOptions startMerchantPayment(Amount amount, MerchantData merchant, String currency, int quantity, String text, MsSrvDigest cvm, List<StringKeyValue> references) throws AppSdkException {
        throw unsupported();
    }

    public ListQueryOptions startPayment(Amount amount, MerchantData merchant, String currency, int quantity, String text, MsSrvDigest cvm, List<StringKeyValue> references) throws AppSdkException {
        throw unsupported();
    }

    /**
     * The ProcessCallback is never invoked; the caller gets the UnsupportedOperationException
     * directly on its own thread instead.
     */
    public void processCallback(Context context, ProcessCallback processCallback) {
        throw unsupported();
    }

    public ListQueryOptions processMerchantPayment(IntegratedMerchantProcess process) throws AppSdkException {
        throw unsupported();
    }

    public ListQueryOptions continueMerchantPayment(IntegratedMerchantProcess process, String text, MsSrvDigest cvm, int quantity) throws AppSdkException {
        throw unsupported();
    }

    /**
     * The ResultCallback is never called either, so a caller waiting on it for a result would get
     * nothing. The exception reaches it right away instead.
     */
    public void resumeProcess(Context context, ThinClientProcess process, ResultCallback<Void> resultCallback) throws AppSdkException {
        throw unsupported();
    }

    /**
     * No RequestBuilder list is built or returned; the exception ends the call.
     */
    public List<RequestBuilder> getMerchantTransactions(Amount amount, MerchantData recipient) throws AppSdkException {
        throw unsupported();
    }
}
