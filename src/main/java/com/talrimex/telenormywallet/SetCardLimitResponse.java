package com.talrimex.telenormywallet;

/**
 * The MPG's answer to setting a card limit: its result code.
 */
public final class SetCardLimitResponse extends BaseCode {

    public SetCardLimitResponse(int result) {
        super(result);
    }

    @Override
    public String toString() {
        // The code appears under the label mResult in the text form.
        return "SetCardLimitResponse [mResult=" + code + "]";
    }
}
