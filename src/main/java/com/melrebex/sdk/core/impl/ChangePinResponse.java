/*
 * Wraps the single integer result code of a PIN change reply in a BaseCode: the Builder stores the
 * code, and the constructor reads it through the static getter and hands it to the superclass.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.BaseCode;


public class ChangePinResponse extends BaseCode {

    public static class Builder
    {
        public int code;

        public static int getCode(ChangePinResponse.Builder builder)
        {
            return builder.code;
        }


        public ChangePinResponse.Builder setCode(int code)
        {
            this.code = code;
            return this;
        }

        public ChangePinResponse build()
        {
            return new ChangePinResponse(this);
        }
    }

    public ChangePinResponse(ChangePinResponse.Builder builder)
    {
        super(ChangePinResponse.Builder.getCode(builder));
    }
}
