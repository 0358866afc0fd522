package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.improcess.model.ImInnerType;

import java.util.List;
import java.util.UUID;

/**
 * A user's reject of an integrated merchant process (IMProcessDetailFragment.RejectTask; written to
 * the server by RejectedActionSerializer). Written with only the members its callers use.
 */
public class ActionEvent {
    /**
     * Every member is stored as given, without checks. The references list is not copied, so later
     * changes to the caller's list show here.
     */
    public final UUID uuid;
    public final CmnId cmnId;
    public final ImInnerType processType;
    public final MPin pin;
    public final List<StringKeyValue> references;

    /**
     * Any argument may be null. No member is validated before the event is serialized.
     */
    public ActionEvent(UUID uuid, CmnId cmnId, ImInnerType processType, MPin pin, List<StringKeyValue> references) {
        this.uuid = uuid;
        this.cmnId = cmnId;
        this.processType = processType;
        this.pin = pin;
        this.references = references;
    }
}
