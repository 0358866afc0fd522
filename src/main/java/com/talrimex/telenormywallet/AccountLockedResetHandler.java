/*
 * Reacts to an account-lock notification by logging out through the supplied LoginService on its
 * own named executor. refresh() returns at once, and the caller never waits on the logout or sees
 * it fail.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.ExecutorService;

public class AccountLockedResetHandler implements AccountLockListener {

    public final Logger log = Logger.create("AccountLockedReset");

    public final LoginService registrationManager;

    public final ExecutorService executor;

    public AccountLockedResetHandler(LoginService registrationManager) {
        this.registrationManager = registrationManager;
        this.executor = ExecutorFactory.newNamedExecutor("AccountLockedReset");
    }

    @Override
    public void refresh() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    log.info("Account locked, reset registration");
                    registrationManager.logout();
                } catch (Exception ex) {
                    log.error(ex);
                }
            }
        });
    }
}
