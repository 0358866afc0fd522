/*
 * Turns a PaymentTransaction into a receipt. The constructor reads the ExtendedPayment stored
 * under "PaymentData" and copies its id, status, approval code, finish date, merchant name and
 * code, and amount. It loads the bank card when an mpiId is present. From the payment's type,
 * result and reference it works out the operation type and the receipt state, and maps an error
 * for a failed receipt. The with methods each overwrite one field and return the receipt, so they
 * chain after construction.
 */
package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.util.Log;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.engine.payment.payment.BasicPayment;
import com.melrebex.sdk.core.engine.payment.payment.ExtendedPayment;
import com.talrimex.telenormywallet.ChargePayment;
import com.talrimex.telenormywallet.ErrorMapper;
import com.talrimex.telenormywallet.PaymentRequest;
import com.talrimex.telenormywallet.PaymentTransaction;
import com.talrimex.telenormywallet.RefundPayment;

import java.util.Date;

public class PaymentReceipt {

    /**
     * fromName uses Enum.valueOf, so an unknown name throws IllegalArgumentException; copyValues
     * returns a new array on each call.
     */
    public enum OperationType {
        PAYMENT_OPERATION_UNKNOWN,
        PAYMENT_OPERATION_CHARGE,
        PAYMENT_OPERATION_REVERSAL,
        PAYMENT_OPERATION_REFUND;

        public static OperationType fromName(String name)
        {
            return Enum.valueOf(OperationType.class, name);
        }

        public static OperationType[] copyValues()
        {
            return values().clone();
        }
    }

    public enum ReceiptState {
        RECEIPT_STATE_PROCESSING_PAYMENT,
        RECEIPT_STATE_SUCCESS,
        RECEIPT_STATE_FAILED;

        public static ReceiptState fromName(String name)
        {
            return Enum.valueOf(ReceiptState.class, name);
        }

        public static ReceiptState[] copyValues()
        {
            return values().clone();
        }
    }

    public int paymentId;
    public String state;
    public String referenceNumber;
    public String description,
            extraInfo;
    public Amount2 amount;
    public Date date;
    public OperationType operationType;
    public ReceiptState receiptState;
    public RequestBuilder bankCard;

    public AppSdkException error;

    public PaymentReceipt(Context context, PaymentTransaction payment, BankCardManager cardManager) {
        this.paymentId = payment.id;
        // Requires payment.data to hold an ExtendedPayment under "PaymentData"; the reads below
        // use it unchecked.
        ExtendedPayment ep = (ExtendedPayment)payment.data.get("PaymentData");

        // A null status stays null rather than becoming the text "null".
        this.state = java.util.Objects.toString(payment.status, null);
        this.referenceNumber = ep.approvalCode;
        this.date = ep.finishedDate;
        this.description = ep.merchantName;
        this.extraInfo = ep.merchantCode;
        amount = new Amount2.Builder().setValue(ep.amount).setCurrency(ep.currency).build();
        try {
            // Without an mpiId there is no lookup, and bankCard stays null.
            if (ep.mpiId != null) {
                bankCard = cardManager.loadCard(ep.mpiId);
            }
        } catch (Exception exception) {
            // A failed lookup is only logged; bankCard stays null and construction goes on.
            Log.e(getClass().getName(), "Could not get BankCard from Mpi", exception);
        }

        // Checked in this order, and the first matching type wins; a PaymentRequest whose result
        // is STORNO becomes a reversal, any other result a charge.
        if (ep instanceof PaymentRequest) {
            operationType = (ep.result == BasicPayment.Result.STORNO) ? OperationType.PAYMENT_OPERATION_REVERSAL : OperationType.PAYMENT_OPERATION_CHARGE;
        }
        else if (ep instanceof RefundPayment) {
            operationType = OperationType.PAYMENT_OPERATION_REFUND;
        }
        else if (ep instanceof ChargePayment){
            operationType = OperationType.PAYMENT_OPERATION_CHARGE;
        }
        else
            operationType = OperationType.PAYMENT_OPERATION_UNKNOWN;
        // Only the exact reference "STATE_FINISHED" gives a final state; any other non-null value
        // means still processing. Example: a finished reversal whose result is not SUCCESS but
        // whose resultCode is 231 becomes SUCCESS, while a finished charge with the same code
        // becomes FAILED.
        if (ep.reference.equals("STATE_FINISHED")) {
            // A reversal also counts as successful for these result codes, even when the
            // result is not SUCCESS.
            if(ep.result == BasicPayment.Result.SUCCESS || (operationType == OperationType.PAYMENT_OPERATION_REVERSAL && ep.resultCode != null && (ep.resultCode==0 || ep.resultCode==230 || ep.resultCode==231 || ep.resultCode == 233))) {
                receiptState = ReceiptState.RECEIPT_STATE_SUCCESS;
            }
            else
                receiptState = ReceiptState.RECEIPT_STATE_FAILED;
        }
        else
            receiptState = ReceiptState.RECEIPT_STATE_PROCESSING_PAYMENT;

        // An error is mapped only for a FAILED receipt with a non-null, non-zero resultCode, so a
        // failure with code 0 or null leaves error null.
        if(ep.resultCode != null && ep.resultCode != 0){
            if(receiptState == ReceiptState.RECEIPT_STATE_FAILED){
                error = ErrorMapper.fromResultCode(context, ep.resultCode);
            }
        }
    }

    /**
     * Setters replace one field and return this; no derived field is recomputed, so changing the
     * operation type leaves receiptState as it was.
     */
    public PaymentReceipt withError(AppSdkException error) {
        this.error = error;
        return this;
    }
    public PaymentReceipt withAmount(Amount2 amount) {
        this.amount = amount;
        return this;
    }
    public PaymentReceipt withOperationType(OperationType operationType) {
        this.operationType = operationType;
        return this;
    }
    public PaymentReceipt withReceiptState(ReceiptState receiptState) {
        this.receiptState = receiptState;
        return this;
    }
    public PaymentReceipt withBankCard(RequestBuilder bankCard) {
        this.bankCard = bankCard;
        return this;
    }
    public PaymentReceipt withState(String state) {
        this.state = state;
        return this;
    }

    public PaymentReceipt withDate(Date date) {
        this.date = date;
        return this;
    }
    /**
     * Decimal text of paymentId, for example 42 gives "42".
     */
    public String getPaymentIdString() {
        return Integer.toString(this.paymentId);
    }

    public PaymentReceipt withReference(String referenceNumber) {
        this.referenceNumber = referenceNumber;
        return this;
    }
    public final String getState() {
        return state;
    }
    public final String getReference() {
        return referenceNumber;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public final String getDescription() {
        return description;
    }
    public final Amount2 getAmount() {
        return amount;
    }
    public final Date getDate() {
        return date;
    }
    public final RequestBuilder getBankCard() {
        return bankCard;
    }
    public final OperationType getOperationType() {
        return operationType;
    }
    public final ReceiptState getReceiptState() {
        return receiptState;
    }
    public final AppSdkException getError() {
        return error;
    }

    @Deprecated
    public int getPaymentId() {
        return paymentId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
