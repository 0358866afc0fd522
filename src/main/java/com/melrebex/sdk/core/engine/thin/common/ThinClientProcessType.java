/*
 * Maps each process type constant to one fixed name string, lets callers find a constant from that
 * string, and groups some constants into lists for membership checks. Lookup scans the constants
 * in declaration order. The lists are built once when the enum class initialises, using
 * Arrays.asList, so they are fixed-size: add or remove calls on them throw.
 */
package com.melrebex.sdk.core.engine.thin.common;

import java.util.Arrays;
import java.util.List;

/*
 * Enum type for thin client process.
 * The included type string are paired with function mobComName.
 */
public enum ThinClientProcessType {
    /**
     * The argument of each constant is the string that getMobComName returns and fromMobComName
     * matches exactly. All twenty-four strings are distinct, so a lookup matches at most one
     * constant. If two constants ever shared a string, the lookup would return the one declared
     * first.
     */
    MASTERCARD_MONEYSEND_TO_OWN_MPI("MastercardMoneySendMpiToOwnMpiSend"),
    MASTERCARD_MONEYSEND_MPI_TO_MPI_RECEIVE_RECEIVER("MastercardMoneySendMpiToMpiReceiveReceiver"),
    MASTERCARD_MONEYSEND_MPI_TO_MPI_RECEIVE_SENDER("MastercardMoneySendMpiToMpiReceiveSender"),
    MASTERCARD_MONEYSEND_MPI_TO_MPI_SEND_RECEIVER("MastercardMoneySendMpiToMpiSendReceiver"),
    MASTERCARD_MONEYSEND_MPI_TO_MPI_SEND_SENDER("MastercardMoneySendMpiToMpiSendSender"),
    MASTERCARD_MONEYSEND_MPI_TO_BANKCARD("MastercardMoneySendMpiToBankCardSend"),
    P2P_SEND_MONEY_SENDER("P2PSendMoneySender"),
    P2P_SEND_MONEY_RECEIVER("P2PSendMoneyReceiver"),
    P2P_RECEIVE_MONEY_SENDER("P2PReceiveMoneySender"),
    P2P_RECEIVE_MONEY_RECEIVER("P2PReceiveMoneyReceiver"),
    P2P_SEND_MONEY_WITH_MPI_SENDER("P2PSendMoneyWithMpiSender"),
    P2P_SEND_MONEY_WITH_MPI_RECEIVER("P2PSendMoneyWithMpiReceiver"),
    P2P_RECEIVE_MONEY_WITH_MPI_SENDER("P2PReceiveMoneyWithMpiSender"),
    P2P_RECEIVE_MONEY_WITH_MPI_RECEIVER("P2PReceiveMoneyWithMpiReceiver"),
    PRODUCT_PURCHASE("ProductPurchase"),
    ECASH_ONBOARDING_PROCESS_DETAILS("EcashOnboardingProcessDetails"),
    OBU_CHARGE("Charge"),
    FINPAY_TOPUP("FinPayTopup"),
    SVA_ONBOARDING("SvaOnboarding"),
    BANKCARD_NFC_DIGITIZATION("BankCardNfcDigitalization"),
    NFC_BANKCARD_LIFECYCLE("ChangeNfcBankCardLifecycle"),
    INTEGRATED_MERCHANT_PROCESS_DETAILS("IntegratedMerchant"),
    PARKING("Parking"),
    T_MONEY_ONBOARDING("TmoneyOnboarding");

// all types of scenario supporting p2p
    public static final List<ThinClientProcessType> ALL_P2P_TYPES = Arrays.asList (
        P2P_SEND_MONEY_SENDER,
        P2P_SEND_MONEY_RECEIVER,
        P2P_RECEIVE_MONEY_SENDER,
        P2P_RECEIVE_MONEY_RECEIVER,
        P2P_SEND_MONEY_WITH_MPI_SENDER,
        P2P_SEND_MONEY_WITH_MPI_RECEIVER,
        P2P_RECEIVE_MONEY_WITH_MPI_SENDER,
        P2P_RECEIVE_MONEY_WITH_MPI_RECEIVER
    );

    // all types of scenario supporting MasterCard MoneySend
    public static final List<ThinClientProcessType> ALL_MASTERCARD_MONEYSEND_TYPES = Arrays.asList (
        MASTERCARD_MONEYSEND_TO_OWN_MPI,
        MASTERCARD_MONEYSEND_MPI_TO_MPI_RECEIVE_RECEIVER,
        MASTERCARD_MONEYSEND_MPI_TO_MPI_RECEIVE_SENDER,
        MASTERCARD_MONEYSEND_MPI_TO_MPI_SEND_RECEIVER,
        MASTERCARD_MONEYSEND_MPI_TO_MPI_SEND_SENDER,
        MASTERCARD_MONEYSEND_MPI_TO_BANKCARD
    );

    /**
     * Holds every constant in declaration order, 24 entries in all, so it grows by itself when a
     * constant is added, unlike the two hand-written lists above.
     */
    public static final List<ThinClientProcessType> ALL_PROCESSES = Arrays.asList (
            ThinClientProcessType.values()
    );
    /**
     * Set only through the constructor, from the argument listed with each constant, and never
     * changed afterwards.
     */
    private final String mobComName;

    ThinClientProcessType(String mobComName) {
        this.mobComName = mobComName;
    }

    public String getMobComName() {
        return mobComName;
    }

    /**
     * Compares with String.equals, so the match is case-sensitive: "Parking" gives PARKING, but
     * "parking" gives null. A null argument also gives null, because equals(null) is false for
     * each constant, so callers must check the result before using it.
     */
    public static ThinClientProcessType fromMobComName(String mobComName) {
        for (ThinClientProcessType clientProcessType : ThinClientProcessType.values()) {
            if(clientProcessType.getMobComName().equals(mobComName)) {
                return clientProcessType;
            }
        }
        return null;
    }
}
