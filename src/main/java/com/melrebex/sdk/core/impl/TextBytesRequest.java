/*
 * Request with a text string and a byte array. It extends BaseRequest rather than a credential
 * request, so no session credential is set here.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.BaseRequest;
import com.talrimex.telenormywallet.MelrebexUtils;

public class TextBytesRequest extends BaseRequest {

    public final byte[] bytes;
    public final String text;

    public static class Builder {

        public byte[] bytes;
        public String text;

        public Builder withText(String text) {
            this.text = text;
            return this;
        }
        public Builder withBytes(byte[] bytes) {
            // Assigns the return value of MelrebexUtils.copyBytes, not the argument.
            this.bytes = MelrebexUtils.copyBytes(bytes);
            return this;
        }
        public static byte[] getBytes(Builder builder) {
            return builder.bytes;
        }
        public static String getText(Builder builder) {
            return builder.text;
        }
        public TextBytesRequest build() {
            return new TextBytesRequest(this);
        }


    }

    /**
     * Only text has to pass checkNotNull; bytes stays null when withBytes was never called.
     */
    public TextBytesRequest(Builder builder) {
        bytes = Builder.getBytes(builder);
        text = MelrebexUtils.checkNotNull(Builder.getText(builder));
    }

}
