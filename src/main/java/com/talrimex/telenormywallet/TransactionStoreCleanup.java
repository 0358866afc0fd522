package com.talrimex.telenormywallet;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Removes from the core module's store the transactions already marked deleted.
 */
public class TransactionStoreCleanup implements Callable<Void> {

    /**
     * Purges up to now. The cast fails unless the service under "CoreModule" is a CoreModule.
     */
    @Override
    public Void call() throws Exception {
        ((CoreModule) ServiceLocator.get("CoreModule")).purgeDeleted(new Date());
        // A Void callable always returns null.
        return null;
    }
}
