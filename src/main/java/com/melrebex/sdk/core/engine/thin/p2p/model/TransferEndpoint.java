/*
 * Serializable pairing of a PartnerAddress with an owner name, exposed as public final fields
 * rather than getters; the constructor takes either value unchecked, and toString quotes only the
 * owner name.
 */
package com.melrebex.sdk.core.engine.thin.p2p.model;

import java.io.Serializable;

public class TransferEndpoint implements Serializable {

    public final PartnerAddress partnerAddress;
    public final String ownerName;

    public TransferEndpoint(PartnerAddress partnerAddress, String ownerName) {
        this.partnerAddress = partnerAddress;
        this.ownerName = ownerName;
    }

    @Override
    public String toString() {
        return "TransferEndpoint{" +
                "partnerAddress=" + partnerAddress +
                ", ownerName='" + ownerName + '\'' +
                '}';
    }

}
