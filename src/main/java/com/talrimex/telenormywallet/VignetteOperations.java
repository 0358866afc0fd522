package com.talrimex.telenormywallet;

import com.melrebex.app.vignette.data.CurrentPurchase;
import com.melrebex.app.vignette.data.Vignette;

/**
 * The current vignette purchase (VignetteManager): start it, read it, mark it and clear it.
 */
public interface VignetteOperations {
    CurrentPurchase getCurrentPurchase() throws Exception;

    /**
     * Every method may throw; VignetteFragment runs them off the main thread, in its task and its
     * loader.
     */
    void storeVignette(Vignette vignette) throws Exception;

    void clearPurchase() throws Exception;

    void activateVignette(Vignette vignette) throws Exception;

    void deactivateVignette(Vignette vignette) throws Exception;

    void removeCurrentPurchase() throws Exception;
}
