package com.talrimex.telenormywallet;

import android.app.Activity;

/**
 * Activity-level module of the graph for sending money: the cards money can be sent from or to,
 * and what CardListProvider is built with.
 */
@ModuleComponent
public class SendMoneyModule {

    public BillingAddressDataSource provideSessionRepository(Activity activity) {
        // A new repository on each call, bound to the given activity.
        return new BillingAddressRepository(activity);
    }

    public WalletDataSource provideSendMoneyOne() {
        // An anonymous WalletDataSource that adds no behaviour of its own.
        return new WalletDataSource() {
        };
    }

    public MoneySendService provideSendMoneyTwo() {
        // Null when nothing is registered under MoneySendService.moduleName; SendMoneyTwoFactory
        // then throws.
        return ServiceLocator.get(MoneySendService.moduleName);
    }

    public AccountRepository provideAccountRepository(SettingsStore settings, BankCardRepository bankCards,
            BillingAddressDataSource billingAddresses, PersonalDataStore personalData, WalletDataSource wallet,
            MoneySendService moneySendService) {
        return new CardListProvider(bankCards, billingAddresses, personalData, wallet, moneySendService);
    }
}
