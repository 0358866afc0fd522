package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.common.model.TransferDetails;
import com.melrebex.sdk.core.engine.thin.improcess.model.ImInnerType;

import java.util.List;
import java.util.UUID;

/**
 * A user's approve of an integrated merchant process with one of the wallet's cards
 * (IMProcessDetailFragment.ApproveTask). Written with only the members its callers use.
 */
public class ApproveRequest {
    public final UUID uuid;
    public final CmnId cmnId;
    public final ImInnerType processType;
    public final TransferDetails transferDetails;
    /** The paying card's MPI number. */
    public final int mpiId;
    /**
     * The PIN object is held as passed in.
     */
    public final MPin pin;
    public final List<StringKeyValue> references;
    public final String email;
    public final ApprovalContext context;

    /**
     * No argument is checked; nulls are stored as given, and the references list is held by
     * reference, so later changes to it show through.
     */
    public ApproveRequest(UUID uuid, CmnId cmnId, ImInnerType processType, TransferDetails transferDetails, int mpiId,
                          MPin pin, List<StringKeyValue> references, String email, ApprovalContext context) {
        this.uuid = uuid;
        this.cmnId = cmnId;
        this.processType = processType;
        this.transferDetails = transferDetails;
        this.mpiId = mpiId;
        this.pin = pin;
        this.references = references;
        this.email = email;
        this.context = context;
    }
}
