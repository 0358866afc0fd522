/*
 * Maps each thin-client process type to the XmlParser that handles its process XML. The whole
 * table is filled once in the constructor, and createProcess only looks entries up. Every handler
 * is built on one shared ProcessXmlParser. The P2P handlers also share one P2pTransactionParser
 * wrapped around it, and the MasterCard, purchase, merchant and parking handlers also receive the
 * configHolder. A lookup returns the same handler instance every time, so any state a handler
 * keeps is shared by all callers.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;

import java.util.EnumMap;

public class ProcessHandlerRegistry implements ProcessHandlerLookup {

    /**
     * Keyed by enum, so each process type has at most one handler; a later put for the same type
     * would replace the earlier one.
     */
    public final EnumMap<ThinClientProcessType, XmlParser> handlers;

    public ProcessHandlerRegistry(ConfigHolder configHolder) {
        handlers = new EnumMap<>(ThinClientProcessType.class);
        // Every handler shares this one ProcessXmlParser instance.
        final ProcessXmlParser walletUtil = new ProcessXmlParser();
        handlers.put(ThinClientProcessType.MASTERCARD_MONEYSEND_TO_OWN_MPI, new MoneySendToOwnMpiHandler(walletUtil,
                configHolder));
        handlers.put(ThinClientProcessType.MASTERCARD_MONEYSEND_MPI_TO_MPI_SEND_SENDER, new MpiToMpiSenderParser(walletUtil,
                configHolder));
        handlers.put(ThinClientProcessType.MASTERCARD_MONEYSEND_MPI_TO_MPI_SEND_RECEIVER, new
                MoneySendMpiToMpiParser(walletUtil, configHolder));
        handlers.put(ThinClientProcessType.MASTERCARD_MONEYSEND_MPI_TO_MPI_RECEIVE_SENDER, new
                MpiToMpiReceiveSenderHandler(walletUtil, configHolder));
        handlers.put(ThinClientProcessType.MASTERCARD_MONEYSEND_MPI_TO_MPI_RECEIVE_RECEIVER, new
                MoneySendMpiToMpiReceiveParser(walletUtil, configHolder));
        handlers.put(ThinClientProcessType.MASTERCARD_MONEYSEND_MPI_TO_BANKCARD, new MpiToBankcardHandler
                (walletUtil, configHolder));
        // One helper is shared by all eight P2P send and receive handlers, for both the sender and
        // the receiver side.
        final P2pTransactionParser helper = new P2pTransactionParser
                (walletUtil);
        handlers.put(ThinClientProcessType.P2P_SEND_MONEY_SENDER, new P2PSendMoneySenderParser(helper));
        handlers.put(ThinClientProcessType.P2P_SEND_MONEY_RECEIVER, new P2PSendMoneyReceiverParser(helper));
        handlers.put(ThinClientProcessType.P2P_RECEIVE_MONEY_SENDER, new P2pReceiveMoneySenderHandler(helper));
        handlers.put(ThinClientProcessType.P2P_RECEIVE_MONEY_RECEIVER, new P2pReceiveMoneyReceiverHandler(helper));
        handlers.put(ThinClientProcessType.P2P_SEND_MONEY_WITH_MPI_SENDER, new P2PSendMoneyWithMpiParser2(helper));
        handlers.put(ThinClientProcessType.P2P_SEND_MONEY_WITH_MPI_RECEIVER, new P2PSendMoneyWithMpiParser(helper));
        handlers.put(ThinClientProcessType.P2P_RECEIVE_MONEY_WITH_MPI_SENDER, new P2pReceiveMoneyWithMpiSenderHandler(helper));
        handlers.put(ThinClientProcessType.P2P_RECEIVE_MONEY_WITH_MPI_RECEIVER, new P2pReceiveMoneyWithMpiReceiverHandler
                (helper));
        handlers.put(ThinClientProcessType.PRODUCT_PURCHASE, new ProductPurchaseHandler(walletUtil,
                configHolder));
        // Each onboarding handler gets its own OnboardingHelper instead of a shared one.
        handlers.put(ThinClientProcessType.ECASH_ONBOARDING_PROCESS_DETAILS, new EcashOnboardingHandler(walletUtil, new OnboardingHelper()));
        handlers.put(ThinClientProcessType.OBU_CHARGE, new ChargeTransactionParser(walletUtil));
        handlers.put(ThinClientProcessType.FINPAY_TOPUP, new FinPayTopupTransactionParser(walletUtil));
        handlers.put(ThinClientProcessType.SVA_ONBOARDING, new SvaOnboardingHandler(walletUtil, new OnboardingHelper()));
        handlers.put(ThinClientProcessType.BANKCARD_NFC_DIGITIZATION, new BankCardDigitizationParser(walletUtil));
        handlers.put(ThinClientProcessType.NFC_BANKCARD_LIFECYCLE, new NfcBankcardLifecycleHandler(walletUtil));
        handlers.put(ThinClientProcessType.INTEGRATED_MERCHANT_PROCESS_DETAILS, new IntegratedMerchantProcessParser(walletUtil,
                configHolder));
        handlers.put(ThinClientProcessType.PARKING, new ParkingProcessParser(walletUtil,
                configHolder));
        handlers.put(ThinClientProcessType.T_MONEY_ONBOARDING, new TMoneyOnboardingHandler(walletUtil));

    }

    @Override
    public XmlParser createProcess(ThinClientProcessType processType) {
        // Returns null for any process type not registered in the constructor, so callers must
        // handle a missing handler.
        return handlers.get(processType);
    }
}
