package com.talrimex.telenormywallet;

/**
 * The gateway's result for an executed payment.
 */
public class ExecutePaymentResponse extends BaseCode {
    /**
     * result is the code that MpgCommandXml.result reads from the response.
     */
    public ExecutePaymentResponse(int result) {
        super(result);
    }
}
