/*
 * Translates status names received as strings into ProcessStatus values. A fixed two-way map
 * covers six named states. The name Completed is handled separately because its outcome depends on
 * a result code.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;

import org.apache.commons.collections4.BidiMap;
import org.apache.commons.collections4.bidimap.DualHashBidiMap;

public class ProcessStatusMapper3 {
	public static final String COMPLETED_NAME = "Completed";
	/**
	 * Filled once in the static block. toProcessStatus only uses the direction from name to
	 * status.
	 */
	public static final BidiMap<ProcessStatus, String> statusNames = new DualHashBidiMap<>();
	public static final ProcessStatus SUCCESS_STATUS = ProcessStatus.SUCCESSFUL;
	public static final ProcessStatus FAILED_STATUS = ProcessStatus.FAILED;

	static {
		statusNames.put(ProcessStatus.IN_PROGRESS, "InProgress");
		statusNames.put(ExtendedProcessStatus.WAITING_FOR_EXISTING_PIN_TO_INSTALL_MPI, "WaitingForExistingPinToInstallMpi");
		statusNames.put(ExtendedProcessStatus.WAITING_FOR_EXISTING_PIN_AND_OTP_TO_ACTIVATE, "WaitingForExistingPinAndOneTimePasswordToActivate");
		statusNames.put(ExtendedProcessStatus.WAITING_FOR_PERSONAL_DATA_PIN_AND_OTP_TO_CREATE_ACCOUNT, "WaitingForPersonalDataRequestedPinAndOneTimePasswordToCreateAccount");
		statusNames.put(ExtendedProcessStatus.WAITING_FOR_EXISTING_PIN_AND_OTP_TO_ACTIVATE_AFTER_WRONG_ENTRY,
				"WaitingForExistingPinAndOneTimePasswordToActivateAfterWrongEntry");
		statusNames.put(ExtendedProcessStatus.ACCOUNT_READY, "AccountReady");
	}

	public ProcessStatusMapper3() {
	}

	public ProcessStatus toProcessStatus(String statusName, Integer resultCode) {
		// Returns null for any name not in the map, including Completed, and processing then falls
		// through to the checks below.
		ProcessStatus status = statusNames.getKey(statusName);
		if (status != null) {
			return status;
		} else {
			// For Completed, a result code of 0 gives SUCCESSFUL and any other code, such as 3,
			// gives FAILED.
			if ("Completed".equals(statusName)) {
				// Checked before the comparison with 0, so auto-unboxing never meets null.
				if (resultCode == null) {
					throw new IllegalArgumentException("ResultCode cannot be null if the status is Completed");
				}

				if (resultCode == 0) {
					return SUCCESS_STATUS;
				}

				return FAILED_STATUS;
			}

			// Matching is exact and case-sensitive, so inprogress ends here with an exception.
			throw new IllegalArgumentException("Unknown status name: " + statusName);
		}
	}
}
