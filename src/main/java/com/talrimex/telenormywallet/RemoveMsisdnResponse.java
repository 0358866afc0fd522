package com.talrimex.telenormywallet;

/**
 * Reply of the payment gateway's RemoveMsisdn: its result code.
 */
public class RemoveMsisdnResponse extends BaseCode {
    /**
     * The gateway's result code is passed on to BaseCode and held there.
     */
    public RemoveMsisdnResponse(int result) {
        super(result);
    }
}
