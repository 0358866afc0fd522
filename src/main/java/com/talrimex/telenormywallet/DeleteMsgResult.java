/*
 * Carries the integer return code of a delete-message reply, set through Builder.
 */
package com.talrimex.telenormywallet;

/**
 * Reply of the MobCom DeleteMsg operation: its return code.
 */
public class DeleteMsgResult {
    public final int value;

    public DeleteMsgResult(Builder builder) {
        this.value = builder.value;
    }

    public static class Builder {
        /**
         * Stays 0 when setValue is never called, so the built result then reports 0.
         */
        public int value;

        public Builder setValue(int value) {
            this.value = value;
            return this;
        }

        public DeleteMsgResult build() {
            return new DeleteMsgResult(this);
        }
    }
}
