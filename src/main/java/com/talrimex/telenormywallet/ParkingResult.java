package com.talrimex.telenormywallet;

/**
 * Result of ending or paying a parking through the SDK: the gateway's reference, or none when the
 * user cancelled the MPIN prompt.
 */
public class ParkingResult extends BaseBuilder<ParkingResult> {

    /**
     * Stays null unless setReference is called. The setter returns this for chaining.
     */
    public String reference;

    public ParkingResult setReference(String reference) {
        this.reference = reference;
        return this;
    }
}
