/*
 * Carries the card details given to addCard across the 3-D Secure challenge that
 * ThreeDSecureBrowser.startChallenge runs. When the challenge result arrives, it hands those
 * details and that result to an AddCardTask.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.ChallengeCallback;
import com.talrimex.telenormywallet.ResultCallback;
import com.talrimex.telenormywallet.CardBrand;
import com.talrimex.telenormywallet.ChallengeParams;

public class AddCardListener implements ChallengeCallback {

    public final BankCardManager manager;
    public final ResultCallback callback;
    public final CardBrand brand;
    public final String cardNumber;
    public final String cardholderName;
    public final int expiryMonth;
    public final int expiryYear;
    public final String cvc;
    public final String extraData;

    public AddCardListener(BankCardManager manager, ResultCallback callback, CardBrand brand,
                           String cardNumber, String cardholderName, int expiryMonth,
                           int expiryYear, String cvc, String extraData) {
        this.manager = manager;
        this.callback = callback;
        this.brand = brand;
        this.cardNumber = cardNumber;
        this.cardholderName = cardholderName;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvc = cvc;
        this.extraData = extraData;
    }

    @Override
    public void onResult(ChallengeParams challengeResult) {
        // Submitting moves AddCardTask's validation, MPin prompt and latch wait onto the manager's
        // executor, off the thread that delivers the challenge result. The task reads the card
        // fields back from this listener.
        manager.executor.submit(new AddCardTask(this, manager.context, manager.handler, callback, challengeResult));
    }
}
