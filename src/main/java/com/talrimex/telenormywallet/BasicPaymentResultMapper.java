package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.BasicPayment;

public abstract class BasicPaymentResultMapper extends PaymentMapperBase {

    /**
     * A null status gives a null result. 0, 110 and 116 map to their own results, and every other
     * code maps to FAIL.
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

    public void fillPayment(BasicPayment.Builder<?> builder, PaymentData source) {
        // Common fields are filled first; the payment-specific setters below run after them.
        super.fillCommon(builder, source);
        builder.setAmount(source.amount);
        builder.setOrderNumber(source.orderNumber);
        builder.setApprovalCode(ApprovalCodeConverter.convert(source.header.approvalCode));
        builder.setItemIds(source.itemIds);
        MpiData mpi = source.mpi;
        // Attempts stay null when the payment came without MPI data.
        builder.setAttempts(mpi == null ? null : Integer.valueOf(mpi.attempts));
        builder.setCreatedDate(source.createdDate);
        builder.setDescription(source.description);
        builder.setApprovalDate(source.approvalDate);
        builder.setFinishedDate(source.finishedDate);
        builder.setResult(toResult(source.status));
        builder.setRetryCount(source.status);
    }
}
