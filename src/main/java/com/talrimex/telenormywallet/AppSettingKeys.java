/*
 * Declares string constants only: keys naming application settings and, for two of them, the fixed
 * values they accept. Nothing here reads or stores a setting. The string text is the key itself,
 * so renaming a constant keeps the key, but editing its text changes it.
 */
package com.talrimex.telenormywallet;

public final class AppSettingKeys {
    public static final String APP_SETTINGS = "AppSettings";
    public static final String CERT_PINNING = "CertPinning";
    public static final String DELETE_KEEP_DAYS = "DeleteKeepDays";
    public static final String INACTIVITY_LOGOUT_SECONDS = "InactivityLogoutSeconds";
    public static final String LOG_LEVEL = "LogLevel";
    /**
     * The six allowed values for LOG_LEVEL. Unlike the keys, they are all lower case.
     */
    public static final String LOG_LEVEL_DEBUG = "debug";
    public static final String LOG_LEVEL_ERROR = "error";
    public static final String LOG_LEVEL_INFO = "info";
    public static final String LOG_LEVEL_NONE = "none";
    public static final String LOG_LEVEL_TRACE = "trace";
    public static final String LOG_LEVEL_WARNING = "warning";
    public static final String MOCK_NFC = "MockNfc";
    public static final String MOCK_NFC_ONBOARDING = "MockNfcOnboarding";
    public static final String MOCK_SMS = "MockSms";
    public static final String MSISDN_SEND_MODE = "MsisdnSendMode";
    /**
     * The three allowed values for MSISDN_SEND_MODE, written in the same capitalized style as the
     * keys.
     */
    public static final String MSISDN_SEND_MODE_MANUAL = "Manual";
    public static final String MSISDN_SEND_MODE_SMS = "Sms";
    public static final String MSISDN_SEND_MODE_SMS_WITH_APP = "SmsWithApp";
    public static final String NFC_PAYMENT_CLOSE_DELAY_MILLIS = "NfcPaymentCloseDelayMillis";
    public static final String NFC_PAYMENT_TIMEOUT_MILLIS = "NfcPaymentTimeoutMillis";
    public static final String PURGE_KEEP_DAYS = "PurgeKeepDays";
    public static final String RND_TOAST_SMS = "RndToastSms";
    public static final String SEND_LOGS_ADDRESS = "SendLogsAddress";
    public static final String SEND_MONEY_USE_MOCK_SERVICE = "SendMoneyUseMockService";
    /**
     * Lotto and vignette each have an In key, an OutStart key and two OutApproval keys. Parking
     * has only In and Out.
     */
    public static final String SMS_ADDRESS_LOTTO_IN = "SmsAddressLottoIn";
    public static final String SMS_ADDRESS_LOTTO_OUT_APPROVAL_TELEKOM_VODAFONE = "SmsAddressLottoOutApprovalTelekomVodafone";
    public static final String SMS_ADDRESS_LOTTO_OUT_APPROVAL_TELENOR = "SmsAddressLottoOutApprovalTelenor";
    public static final String SMS_ADDRESS_LOTTO_OUT_START = "SmsAddressLottoOutStart";
    public static final String SMS_ADDRESS_PARKING_IN = "SmsAddressParkingIn";
    public static final String SMS_ADDRESS_PARKING_OUT = "SmsAddressParkingOut";
    public static final String SMS_ADDRESS_VIGNETTE_IN = "SmsAddressVignetteIn";
    public static final String SMS_ADDRESS_VIGNETTE_OUT_APPROVAL_TELEKOM_VODAFONE = "SmsAddressVignetteOutApprovalTelekomVodafone";
    public static final String SMS_ADDRESS_VIGNETTE_OUT_APPROVAL_TELENOR = "SmsAddressVignetteOutApprovalTelenor";
    public static final String SMS_ADDRESS_VIGNETTE_OUT_START = "SmsAddressVignetteOutStart";
    public static final String TEST_NFC = "TestNfc";
    public static final String WALLET_SITE_URL = "WalletSiteUrl";
}
