/*
 * Holds an integer result code; its Builder takes the code as text and parses it on build.
 */
package com.talrimex.telenormywallet;

/**
 * The result code of an MPG or query response (XmlResponseParsers' session operations, ResultXmlParser).
 */
public class ResultResponse extends BaseCode {

    public ResultResponse(int result) {
        super(result);
    }

    @Override
    public String toString() {
        // code is the field inherited from BaseCode.
        return "ResultResponse [mResult=" + code + "]";
    }

    public static final class Builder {
        public String result;

        public Builder setResult(String result) {
            this.result = result;
            return this;
        }

        public ResultResponse build() {
            // The text must be a base-10 int: "0" gives code 0 and "-5" gives -5, while "abc"
            // makes Integer.parseInt throw NumberFormatException.
            return new ResultResponse(Integer.parseInt(MelrebexUtils.requireNotEmpty(result)));
        }
    }
}
