package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

/**
 * Starts the 3-D Secure approval of a process (MainActivity implements it; the graph hands the
 * activity to the fragments that approve).
 */
public interface ThreeDsApprover {

    /**
     * Called with the process whose 3-D Secure approval is to start.
     */
    void approve3DSProcess(ThinClientProcess process);
}
