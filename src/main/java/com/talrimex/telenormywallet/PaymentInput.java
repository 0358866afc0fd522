package com.talrimex.telenormywallet;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.melrebex.sdk.core.engine.payment.payment.Payment;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A stored payment: the payment module's row in the core database ("paymentPayment", created by
 * PaymentModuleImpl's schema callback, which also names its later columns), joined to its
 * transaction row (TransactionEntity) by the transaction id. The payment mappers turn it into the
 * SDK's Payment. Written with the columns its callers read.
 */
@DatabaseTable(tableName = "paymentPayment")
public class PaymentInput {

    /**
     * Assigned by ORMLite on insert. It is 0 on a row that has not been saved yet.
     */
    @DatabaseField(generatedId = true)
    public int id;

    /** The transaction this payment belongs to (its id is the payment's id outside the module). */
    @DatabaseField(foreign = true, canBeNull = false)
    public TransactionEntity join;

    /** The transaction type the mapper is chosen by (WebCheckout, MasterPassCheckout, ...). */
    @DatabaseField
    public String type;

    /** BasicPayment.STATE_* */
    @DatabaseField
    public String state;

    /** BasicPayment.OP_* while an operation is in flight, else null. */
    @DatabaseField
    public String operation;

    /**
     * ORMLite stores an enum by its name by default. Renaming a constant leaves old rows
     * unreadable.
     */
    @DatabaseField
    public Payment.Type paymentType;

    @DatabaseField
    public String reference;

    @DatabaseField
    public String note;

    /**
     * BigDecimal keeps the amount exact; no rounding happens here.
     */
    @DatabaseField
    public BigDecimal amount;

    /** The currency code. */
    @DatabaseField
    public String orderNumber;

    @DatabaseField
    public String description;

    @DatabaseField
    public String approvalCode;

    /** The MPI ids the payment may be paid with; empty: any activated bank card. */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public java.util.ArrayList<Integer> itemIds;

    /** The paying card's MPI id, null when none is chosen yet. */
    @DatabaseField
    public Integer mpiId;

    @DatabaseField
    public Date createdDate;

    @DatabaseField
    public Date approvalDate;

    @DatabaseField
    public Date finishedDate;

    @DatabaseField
    public BigDecimal surcharge;

    @DatabaseField
    public String merchantName;

    @DatabaseField
    public String merchantCity;

    @DatabaseField
    public String merchantCode;

    @DatabaseField
    public Integer resultCode;

    /**
     * Stored as raw bytes, not Java-serialized.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    public byte[] paymentData;

    @DatabaseField
    public String acquirerTransactionId;

    /** A payment request's details (its token), PaymentRequestMapper's. */
    @DatabaseField
    public String requestDetails;

    /**
     * ORMLite needs the no-argument constructor to build rows it reads.
     */
    public PaymentInput() {
    }
}
