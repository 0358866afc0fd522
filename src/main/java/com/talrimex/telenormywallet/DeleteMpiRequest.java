/*
 * Holds the name of the payment instrument the server asks to delete, set through Builder; build()
 * passes it through requireNotEmpty, so an unset or empty name is rejected there.
 */
package com.talrimex.telenormywallet;

/**
 * MPG message DeleteMPIReq: the server asks the device to delete a payment instrument.
 */
public final class DeleteMpiRequest {
    public final String piName;

    public DeleteMpiRequest(Builder builder) {
        this.piName = MelrebexUtils.requireNotEmpty(builder.piName);
    }

    @Override
    public String toString() {
        return "DeleteMpiRequest [mPiName=" + piName + "]";
    }

    public static final class Builder {
        public String piName;

        public Builder setPiName(String piName) {
            this.piName = piName;
            return this;
        }

        public DeleteMpiRequest build() {
            return new DeleteMpiRequest(this);
        }
    }
}
