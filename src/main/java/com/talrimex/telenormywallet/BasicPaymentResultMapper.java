/*
 * Copies a PaymentInput onto a BasicPayment builder. Shared request fields go through
 * applyRequestFields first, then the payment's own fields are set, and the numeric result code is
 * turned into a Result value.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.BasicPayment;

public abstract class BasicPaymentResultMapper extends PaymentFactory {

    /**
     * A null status stays null. Code 0 gives SUCCESS, 110 gives FAIL_REJECT and 116 gives
     * FAIL_TIMEOUT; any other code gives FAIL, so 5 maps to FAIL.
     */
    public BasicPayment.Result toResult(Integer status) {
        if (status == null) {
            return null;
        }
        switch (status.intValue()) {
            case 0:
                return BasicPayment.Result.SUCCESS;
            case 110:
                return BasicPayment.Result.FAIL_REJECT;
            case 116:
                return BasicPayment.Result.FAIL_TIMEOUT;
            default:
                return BasicPayment.Result.FAIL;
        }
    }

    public void fillPayment(BasicPayment.BasicPaymentBuilder<?> builder, PaymentInput source) {
        applyRequestFields(builder, source);
        builder.setAmount(source.amount);
        builder.setCurrency(source.orderNumber);
        builder.setApprovalCode(source.approvalCode);
        builder.setItemIds(source.itemIds);
        // The paying card's MPI id stays null when the payment names no card.
        builder.setMpiId(source.mpiId);
        builder.setCreatedDate(source.createdDate);
        builder.setDescription(source.description);
        builder.setApprovalDate(source.approvalDate);
        builder.setFinishedDate(source.finishedDate);
        // Both the mapped Result and the raw code are stored, so a generic FAIL can still be
        // traced to the code that produced it.
        builder.setResult(toResult(source.resultCode));
        builder.setResultCode(source.resultCode);
    }
}
