/*
 * Base for payment request models of type T, filled from a finished transaction's stored payment
 * and a card source. The constructor copies the reference, id, dates and amount from the payment.
 * It then collects bank cards by the payment's item ids or, when there are none, takes the whole
 * card list. Card lookups that throw are logged and skipped, so construction still completes.
 * Setters return this cast to T so that subclasses can chain them.
 */
package com.talrimex.telenormywallet;

import android.util.Log;

import com.melrebex.sdk.core.engine.payment.payment.BasicPayment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public abstract class AbstractPaymentRequest<T> {
    public int requestId;
    public String billingInfo;
    public Date paymentDate;
    public List<com.melrebex.sdk.core.impl.RequestBuilder> bankCards;
    public com.melrebex.sdk.core.impl.Amount2 billingInfo2;
    public Date dueDate;

    public AbstractPaymentRequest(PaymentTransaction transaction, com.melrebex.sdk.core.impl.BankCardManager cards) {
        // Needs a BasicPayment under "PaymentData": any other type fails here with
        // ClassCastException, and a null value fails on the next line.
        BasicPayment payment = (BasicPayment) transaction.data.get("PaymentData");
        billingInfo = payment.reference;
        requestId = transaction.id;
        paymentDate = payment.finishedDate;
        billingInfo2 = new com.melrebex.sdk.core.impl.Amount2().setValue(payment.amount).setCurrency(payment.currency);
        dueDate = payment.createdDate;

        // Starts empty so that a failed listCards call below leaves an empty list.
        bankCards = new ArrayList<>();
        if (payment.itemIds != null && !payment.itemIds.isEmpty()) {
            for (Integer id : payment.itemIds) {
                try {
                    com.melrebex.sdk.core.impl.RequestBuilder b = cards.loadCard(id);
                    // Null lookups are dropped; e.g. ids [3, 7] where 7 yields null leave one
                    // card.
                    if (b != null) {
                        bankCards.add(b);
                    }
                } catch (Exception ex) {
                    Log.e(getClass().getName(), "Failed to get BankCard from mpi", ex);
                }
            }
        } else {
            // No preselected card ids: fall back to the full card list
            try {
                bankCards = cards.listCards();
            } catch (Exception ex) {
                Log.e(getClass().getName(), "Failed to get BankCards", ex);
            }
        }
    }

    /**
     * The cast is unchecked; if T is not the runtime subclass, the mismatch shows up where the
     * caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public T setBillingInfo2(com.melrebex.sdk.core.impl.Amount2 billingInfo) {
        this.billingInfo2 = billingInfo;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setBankCards(List<com.melrebex.sdk.core.impl.RequestBuilder> bankCards) {
        this.bankCards = bankCards;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setDueDate(Date dueDate) {
        this.dueDate = dueDate;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setBillingInfo(String billingInfo) {
        this.billingInfo = billingInfo;
        return (T) this;
    }

    public String getBillingInfo() {
        return billingInfo;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public List<com.melrebex.sdk.core.impl.RequestBuilder> getBankCards() {
        return Collections.unmodifiableList(bankCards);
    }

    public com.melrebex.sdk.core.impl.Amount2 getBillingInfo2() {
        return billingInfo2;
    }

    public Date getDueDate() {
        return dueDate;
    }

    /**
     * Returns the int id as decimal text, e.g. 42 becomes "42".
     */
    public String getRequestId() {
        return Integer.toString(requestId);
    }
}
