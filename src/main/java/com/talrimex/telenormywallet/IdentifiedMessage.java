/*
 * Pairs a numeric code with a text message and gives each instance a random UUID through the
 * superclass constructor. Two messages with equal contents still carry different identifiers.
 */
package com.talrimex.telenormywallet;

import java.util.UUID;

public class IdentifiedMessage extends UuidHolder {

    public IdentifiedMessage(int code, String message) {
        super(UUID.randomUUID());
        this.code = code;
        this.message = message;
    }

    public final int code;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public final String message;
}
