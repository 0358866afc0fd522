/*
 * Static setters that store each dependency straight into StartupActivity's fields. They make no
 * checks, so a null argument leaves the field null, and the activity sees the values only after
 * the matching call has run.
 */
package com.talrimex.telenormywallet;

import com.melrebex.app.startup.StartupActivity;

/**
 * Sets StartupActivity's injected fields; called by DaggerApplicationComponent's activity
 * component.
 */
public final class StartupActivityMembersInjector {

    private StartupActivityMembersInjector() {
    }

    public static void injectSessionManager(StartupActivity instance, LoginService sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectBankCardRepository(StartupActivity instance,
            BankCardRepository bankCardRepository) {
        instance.bankCardRepository = bankCardRepository;
    }

    public static void injectSchedulers(StartupActivity instance, Schedulers schedulers) {
        instance.schedulers = schedulers;
    }
}
