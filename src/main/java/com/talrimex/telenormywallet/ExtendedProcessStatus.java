/*
 * Defines status constants for MPI activation and account creation. Each one is an
 * AbstractProcessStatus that pairs a category with a name equal to the constant's own name. Four
 * of them are in the WAITING_FOR_CURRENT_WALLET category and wait on the user's PIN, OTP or
 * personal data; ACCOUNT_READY alone is FINISHED.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.status.AbstractProcessStatus;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatusCategory;

/**
 * Statuses of the MPI activation and account creation processes.
 */
public class ExtendedProcessStatus {
    public static final ProcessStatus WAITING_FOR_EXISTING_PIN_TO_INSTALL_MPI = new AbstractProcessStatus(ProcessStatusCategory.WAITING_FOR_CURRENT_WALLET, "WAITING_FOR_EXISTING_PIN_TO_INSTALL_MPI");
    public static final ProcessStatus WAITING_FOR_EXISTING_PIN_AND_OTP_TO_ACTIVATE = new AbstractProcessStatus(ProcessStatusCategory.WAITING_FOR_CURRENT_WALLET, "WAITING_FOR_EXISTING_PIN_AND_OTP_TO_ACTIVATE");
    /**
     * This has the same category as the plain activation wait above; only its name marks the
     * repeat prompt after a wrong entry.
     */
    public static final ProcessStatus WAITING_FOR_EXISTING_PIN_AND_OTP_TO_ACTIVATE_AFTER_WRONG_ENTRY = new AbstractProcessStatus(ProcessStatusCategory.WAITING_FOR_CURRENT_WALLET, "WAITING_FOR_EXISTING_PIN_AND_OTP_TO_ACTIVATE_AFTER_WRONG_ENTRY");
    public static final ProcessStatus WAITING_FOR_PERSONAL_DATA_PIN_AND_OTP_TO_CREATE_ACCOUNT = new AbstractProcessStatus(ProcessStatusCategory.WAITING_FOR_CURRENT_WALLET, "WAITING_FOR_PERSONAL_DATA_PIN_AND_OTP_TO_CREATE_ACCOUNT");
    public static final ProcessStatus ACCOUNT_READY = new AbstractProcessStatus(ProcessStatusCategory.FINISHED, "ACCOUNT_READY");
}
