package com.talrimex.telenormywallet;

/**
 * The user's answer to an integrated merchant process waiting for this wallet
 * (IMProcessDetailFragment's approve and reject tasks find it in the ServiceLocator under
 * SERVICE_KEY). Written with only the members its callers use.
 */
public interface IMProcessService {

    /**
     * Registration and lookup both use this key, so changing it breaks the lookup on both sides.
     */
    String SERVICE_KEY = "IMProcessService";

    /** Approves the process with the chosen card; the process then leaves the waiting state. */
    ApproveResult approve(ApproveRequest request) throws Exception;

    /** Rejects the process. */
    void reject(ActionEvent event) throws Exception;
}
