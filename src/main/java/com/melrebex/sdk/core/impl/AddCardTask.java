/*
 * Validates a card entered through addCard, asks for the user's MPin, creates the card in the
 * payment engine, then blocks until the engine moves it out of its initial state. Validation runs
 * first, so a bad field throws before any prompt is shown. After creation the task waits on a
 * latch in the manager's threeDsLatches, which engine events free through
 * BankCardManager.releaseThreeDsLatch. The result holds a pending card, an activated card or a
 * cancelled flag.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.melrebex.sdk.api.bankcard.InvalidCardExpiryException;
import com.melrebex.sdk.api.bankcard.InvalidCardNumberException;
import com.melrebex.sdk.api.bankcard.InvalidCardholderNameException;
import com.melrebex.sdk.api.bankcard.InvalidCvcException;
import com.melrebex.sdk.core.common.mpin.MPin;
import com.talrimex.telenormywallet.PaymentModule;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.ResultCallback;
import com.talrimex.telenormywallet.ErrorMapper;
import com.talrimex.telenormywallet.CallbackTask;
import com.talrimex.telenormywallet.TransactionData;
import com.talrimex.telenormywallet.BankCardForm;
import com.talrimex.telenormywallet.ChallengeParams;
import com.talrimex.telenormywallet.ReferenceProvider;
import com.melrebex.sdk.core.engine.payment.payment.clientinitiatedpayment.Reference;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ReversalRequestBuilder;
import com.talrimex.telenormywallet.MelrebexUtils;

import java.util.concurrent.CountDownLatch;

public class AddCardTask extends CallbackTask {

    public final AddCardListener listener;
    public final ChallengeParams challengeResult;

    public AddCardTask(AddCardListener listener, Context context, Handler handler,
                       ResultCallback callback, ChallengeParams challengeResult) {
        super(context, handler, callback);
        this.listener = listener;
        this.challengeResult = challengeResult;
    }

    public ReversalRequestBuilder execute() throws Exception {
        // The checks run in order: a number valid for the detected brand, a name of 3 to 24
        // characters, month 1 to 12 with a two-digit year 0 to 99, and a CVC that is empty or 3 to
        // 4 characters. The first check that fails decides the exception.
        if (!listener.brand.isValidNumber(listener.cardNumber)) {
            throw new InvalidCardNumberException(listener.manager.context);
        }
        if (TextUtils.isEmpty(listener.cardholderName)
                || listener.cardholderName.length() < 3 || listener.cardholderName.length() > 24) {
            throw new InvalidCardholderNameException(listener.manager.context);
        }
        if (listener.expiryMonth < 1 || listener.expiryMonth > 12
                || listener.expiryYear < 0 || listener.expiryYear > 99) {
            throw new InvalidCardExpiryException(listener.manager.context);
        }
        if (!TextUtils.isEmpty(listener.cvc)
                && (listener.cvc.length() < 3 || listener.cvc.length() > 4)) {
            throw new InvalidCvcException(listener.manager.context);
        }

        // formatExpiry stores the expiry as YYMM, so month 7 and year 26 become "2607".
        BankCardForm data = new BankCardForm.Builder()
                .setCardNumber(listener.cardNumber)
                .setCardType(listener.brand.getName())
                .setExpiryDate(listener.manager.formatExpiry(listener.expiryMonth, listener.expiryYear))
                .setCvc(listener.cvc)
                .setCardHolderName(listener.cardholderName)
                .build();
        ReversalRequestBuilder result = new ReversalRequestBuilder();
        // Only the last four digits are masked and shown, both in the prompt and in the MPin
        // feedback bundle.
        String maskedNumber = listener.manager.maskCardNumber(MelrebexUtils.takeLast(listener.cardNumber, 4));
        String prompt = listener.manager.context.getString(R.string.app_sdk_summary_mpin_input_add_bank_card, listener.brand.getName(), maskedNumber);
        Bundle feedback = new Bundle();
        feedback.putString(MPinActionHandler.bankCardNumberKey, maskedNumber);
        feedback.putString(MPinActionHandler.bankCardTypeKey, listener.brand.getName());
        MPin pin = listener.manager.mpinProvider.verifyMPin(prompt, feedback);
        // A null pin hash means the MPin entry gave no PIN, so nothing is created and the result
        // is only flagged cancelled.
        if (pin.getPinHash() != null) {
            PaymentModule paymentModule = (PaymentModule) ServiceLocator.get("PaymentModule");
            int mpiId = paymentModule.createPayment(data, pin, listener.extraData, new ReferenceProvider() {
                @Override
                public java.util.List<Reference> getReferences() {
                    // The payment module calls this when it needs the references. The challenge
                    // result becomes a list of Reference key/value pairs, or an empty list if it
                    // is null.
                    return listener.manager.toReferences(challengeResult);
                }
            });
            CountDownLatch threeDSCompletionLatch = new CountDownLatch(1);
            // The latch is registered after addMpi returns. releaseThreeDsLatch frees it once the
            // card is installed, failed, locked, activated or awaiting 3-D Secure; it is called here
            // too, for a card that got there before the latch was put.
            listener.manager.threeDsLatches.put(new Integer(mpiId), threeDSCompletionLatch);
            listener.manager.releaseThreeDsLatch(mpiId);
            threeDSCompletionLatch.await();
            // STATE_INSTALLED, STATE_ACTIVATION_FAILED and STATE_REGISTRATION_SENT give a pending
            // card, and only STATE_ACTIVATED gives a card from loadCard. These states never
            // overlap, so at most one of request and session is set. A card in another state, such
            // as INSTALL_FAILED or STATE_LOCKED, becomes an error mapped from its cardId.
            TransactionData pendingCard = listener.manager.loadPendingCard(mpiId);
            RequestBuilder card = listener.manager.loadCard(mpiId);
            if (pendingCard == null && !(card instanceof MaskedAccount)) {
                int status = listener.manager.readCardStatus(mpiId);
                throw ErrorMapper.fromResultCode(listener.manager.context, status);
            }
            result.setRequest(pendingCard).setSession((MaskedAccount) card);
        } else {
            result.setCancelled(true);
        }
        return result;
    }

    @Override
    public Object call() throws Exception {
        return execute();
    }
}
