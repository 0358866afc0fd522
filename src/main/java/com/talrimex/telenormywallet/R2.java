/*
 * A fixed table of resource ids under R2's names. Each member copies the R field of the same name,
 * so R2.id.webview and R.id.webview stand for the same view.
 */
package com.talrimex.telenormywallet;

/**
 * ButterKnife's R2 for this package, written by hand: the resource ids the first-commit code names
 * through R2, taken from R. Only the members callers use.
 */
public final class R2 {
    /**
     * No instances; only the nested classes' static constants are used.
     */
    private R2() {
    }

    /**
     * The nested classes follow R's grouping by resource type, so a reference reads R2.layout.x
     * just as it would through R.
     */
    public static final class id {
        public static final int progress_bar = R.id.progress_bar;
        public static final int webview = R.id.webview;
    }

    public static final class layout {
        public static final int fragment_3ds_activate = R.layout.fragment_3ds_activate;
    }

    /**
     * A string added here needs the matching entry in R first, or this class no longer compiles.
     */
    public static final class string {
        public static final int app_sdk_bank_card_bad_card_holder_name = R.string.app_sdk_bank_card_bad_card_holder_name;
        public static final int app_sdk_bank_card_invalid_card_expiry = R.string.app_sdk_bank_card_invalid_card_expiry;
        public static final int app_sdk_bank_card_invalid_card_number = R.string.app_sdk_bank_card_invalid_card_number;
        public static final int app_sdk_bank_card_invalid_cvc = R.string.app_sdk_bank_card_invalid_cvc;
        public static final int app_sdk_bank_card_locked = R.string.app_sdk_bank_card_locked;
        public static final int app_sdk_bank_card_unknown_sva = R.string.app_sdk_bank_card_unknown_sva;
        public static final int app_sdk_bank_card_wrong_activation_code = R.string.app_sdk_bank_card_wrong_activation_code;
        public static final int app_sdk_title_threedsec_confirmation = R.string.app_sdk_title_threedsec_confirmation;
        public static final int app_sdk_webview_page_load_error = R.string.app_sdk_webview_page_load_error;
    }
}
