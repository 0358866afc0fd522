package com.talrimex.telenormywallet;

/**
 * The parking gateway's answer to ending or paying a parking: the operation's reference.
 */
public class EndParkingResponse {
    /**
     * The operation's reference, stored exactly as given.
     */
    public final String reference;

    public EndParkingResponse(String reference) {
        this.reference = reference;
    }
}
