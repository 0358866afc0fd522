/*
 * Holds string constants naming pages of the app. Each is a compile-time constant, so its value is
 * inlined into calling code, and those callers must be recompiled when a value changes. All values
 * are distinct. Two styles are mixed: CamelCase values, and TAG_ values equal to their field name.
 * Several values end with a hyphen, so a tag formed by appending text to one of them still starts
 * with the constant and can be matched with startsWith.
 */
package com.talrimex.telenormywallet;

/**
 * Tags identifying the app's pages.
 */
public class PageTags {

    public static final String NEWNESS_PHONE_INSURANCE_PAGE = "NewnessPhoneInsurancePage";
    public static final String NEWNESS_TELENOR_SAFE_PAGE = "NewnessTelenorSafePage";
    public static final String PARKING_2 = "Parking2";
    public static final String PARKING_ZONE_MAP = "ParkingZoneMap";
    public static final String PARKING_START_HISTORY = "ParkingStartHistory";
    public static final String TOPUP_COUPON_LIST = "TopupCouponList";
    /**
     * Appending text such as 42 gives "SendMoneyDetails-42", which startsWith this value but does
     * not equal it.
     */
    public static final String SEND_MONEY_DETAILS = "SendMoneyDetails-";
    public static final String MANDATORY_UPDATE = "MandatoryUpdate";
    /**
     * From here on, a TAG_ value is its field name, with a trailing hyphen in some. Renaming a
     * field does not change its value, so both must be edited together to keep that pattern.
     */
    public static final String TAG_NEWNESS_DEEZER_PAGE = "TAG_NEWNESS_DEEZER_PAGE";
    public static final String TAG_NEWNESS_MYTV_PAGE = "TAG_NEWNESS_MYTV_PAGE";
    public static final String TAG_TICKETS_MAIN = "TAG_TICKETS_MAIN";
    public static final String TAG_TICKETS_SETTINGS = "TAG_TICKETS_SETTINGS";
    public static final String TAG_TICKETS_BUY = "TAG_TICKETS_BUY";
    public static final String TAG_TICKETS_IN_CATEGORY = "TAG_TICKETS_IN_CATEGORY";
    public static final String TAG_TICKET_DETAILS = "TAG_TICKET_DETAILS-";
    public static final String TAG_TICKET_AZTEC_CODE = "TAG_TICKET_AZTEC_CODE";
    public static final String TAG_TICKET_BUY_OPTIONS = "TAG_TICKET_BUY_OPTIONS-";
    public static final String TAG_TICKET_BUY_MPIN = "TAG_TICKET_BUY_MPIN-";
    public static final String TAG_TICKET_SHOW_ANIMATION = "TAG_TICKET_SHOW_ANIMATION-";
    public static final String TAG_TICKET_SCAN_QR = "TAG_TICKET_SCAN_QR";
    public static final String TAG_PURCHASED_TICKET_DETAILS = "TAG_PURCHASED_TICKET_DETAILS-";
    public static final String TAG_TICKET_USED_TICKETS_LIST = "TAG_TICKET_USED_TICKETS_LIST";
    public static final String TAG_TICKET_RETURN_CONFIRMATION = "TAG_TICKET_RETURN_CONFIRMATION";
    public static final String TAG_APPROVE_3DS = "TAG_APPROVE_3DS-";
    public static final String TAG_TICKET_PROVIDERS_LIST = "TAG_TICKET_PROVIDERS_LIST";
    public static final String TAG_TICKET_VALIDITY_PERIOD_LIST = "TAG_TICKET_VALIDITY_PERIOD_LIST";
    public static final String COMMON_TASKS = "CommonTasks";
    public static final String TAG_TICKET_NEAREST_METRO_STATIONS = "TAG_TICKET_NEAREST_METRO_STATIONS";
    public static final String SYNC = "Sync";
    public static final String TAG_TICKET_METRO_LINE = "TAG_TICKET_METRO_LINE";
    public static final String ERROR = "Error";
    public static final String TAG_USED_TICKET_DETAILS = "TAG_USED_TICKET_DETAILS";
    public static final String LOGIN = "Login";
    public static final String TAG_PP = "TAG_PP";
    public static final String MAIN = "Main";
    public static final String ACTION_LIST = "ActionList";
    public static final String LOGGED_OUT = "LoggedOut";
    public static final String ABOUT = "About";
    public static final String CHANGE_MPIN = "ChangeMpin";
    /**
     * "PersonalData" is a prefix of PERSONAL_DATA_ADDRESS_DETAIL's value, so a startsWith test
     * against this constant also matches that tag; only exact equality tells them apart.
     */
    public static final String PERSONAL_DATA = "PersonalData";
    public static final String CONTACT = "Contact";
    public static final String TNC = "Tnc";
    public static final String FAQ = "Faq";
    public static final String PERSONAL_DATA_ADDRESS_DETAIL = "PersonalDataAdddressDetail-";
    public static final String MPI_DETAIL = "MpiDetail-";
    public static final String ADD_BANK_CARD = "AddBankCard";
    public static final String EXPORT_MPI_RESULT = "ExportMpiResult";
    public static final String TRANSACTION_HISTORY = "TransactionHistory";
    public static final String TRANSACTION_LIST = "TransactionList";
    public static final String TRANSACTION_DETAIL = "TransactionDetail-";
    public static final String THREE_D_SECURE_AUTH = "ThreeDSecureAuth-";
    /**
     * "Lotto" is likewise a prefix of LOTTO_HISTORY's value "LottoHistory-", so prefix matching on
     * this constant also catches history tags.
     */
    public static final String LOTTO = "Lotto";
    public static final String LOTTO_HISTORY = "LottoHistory-";
    public static final String MOBILE_VIGNETTE = "MobileVignette";
    public static final String NEWNESS_LIST = "NewnessList";
    public static final String NEWNESS_HBO_GO_PAGE = "NewnessHboGoPage";

}
