/*
 * Adds waiting statuses for transfers and NFC digitization. The two new ones are built in the
 * WAITING category, with names equal to their constant names.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.status.AbstractProcessStatus;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatusCategory;

/**
 * Statuses of transfers and NFC digitization beyond the common ones.
 */
public class ExtraProcessStatus {
    /**
     * Re-exposes the SDK constant itself rather than a new instance, so it is the same object as
     * ProcessStatus.WAITING_FOR_APPROVAL.
     */
    public static final ProcessStatus WAITING_FOR_APPROVAL = ProcessStatus.WAITING_FOR_APPROVAL;
    public static final ProcessStatus WAITING_FOR_BANK_TO_OPEN = new AbstractProcessStatus(ProcessStatusCategory.WAITING, "WAITING_FOR_BANK_TO_OPEN");
    public static final ProcessStatus WAITING_FOR_NFC_TOKEN_PROVIDER = new AbstractProcessStatus(ProcessStatusCategory.WAITING, "WAITING_FOR_NFC_TOKEN_PROVIDER");
}
