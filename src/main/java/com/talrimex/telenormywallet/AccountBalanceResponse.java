package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import java.util.Date;

/**
 * The balance of a payment instrument: result, the balance (first) and when it was taken (second).
 */
public class AccountBalanceResponse extends BaseCode {
    /**
     * first is the balance and second is the reply's "TimeStamp".
     */
    public final Amount first;
    public final Date second;

    public AccountBalanceResponse(int result, Amount first, Date second) {
        super(result);
        this.first = first;
        this.second = second;
    }
}
