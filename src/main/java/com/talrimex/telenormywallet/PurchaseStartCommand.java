package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.product.model.FixedAmount;

import java.util.List;
import java.util.UUID;

/**
 * Starts the purchase of a product: which product (provider, internal id, parameters), the amount
 * and quantity, the buyer's reference, the payment instrument and the MPIN that confirms it.
 */
public class PurchaseStartCommand extends UuidHolder {

    /**
     * All fields but paymentInstrument are final; the payment module may fill in or replace the
     * instrument after creation.
     */
    public final int providerId;
    public final String internalId;
    public final List<StringKeyValue> parameters;
    public final FixedAmount amount;
    public final int quantity;
    public final String reference;
    /**
     * Left mutable for setDetails, which the payment module uses to fill in the instrument the
     * caller named.
     */
    public MsSrvDigest paymentInstrument;
    public final MPin mpin;

    public PurchaseStartCommand(UUID uuid, int providerId, String internalId, List<StringKeyValue> parameters,
                                FixedAmount amount, int quantity, String reference,
                                MsSrvDigest paymentInstrument, MPin mpin) {
        super(uuid);
        this.providerId = providerId;
        this.internalId = internalId;
        // The list is stored as given, so later changes by the caller show through.
        this.parameters = parameters;
        this.amount = amount;
        this.quantity = quantity;
        this.reference = reference;
        this.paymentInstrument = paymentInstrument;
        this.mpin = mpin;
    }

    /** The payment instrument, as the caller named it or as the payment module filled it in. */
    public MsSrvDigest getDetails() {
        return paymentInstrument;
    }

    public void setDetails(MsSrvDigest paymentInstrument) {
        this.paymentInstrument = paymentInstrument;
    }

    /** The MPIN the command is signed with. */
    public MPin getContext() {
        return mpin;
    }
}
