/*
 * Helpers that turn an Mpi's state string, held in piName, into yes/no checks, an MpiStatus, and
 * display strings and drawable ids. getStatus holds the main mapping: it tests STATE_ACTIVATED,
 * then the user-wait checks, then the remaining states, and its result can be passed to
 * getStatusText and getStatusIcon. Issuer codes select small or large icons, and the expiry and
 * card number are formatted for display, with not_available as the fallback text.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.text.TextUtils;

import com.melrebex.app.mpi.CardType;
import com.melrebex.app.mpi.MpiStatus;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.YearMonth;
import androidx.annotation.NonNull;

public final class MpiUtils {

    /**
     * True only for a BankCard whose state is installed, activation sent or activated; null or any
     * other Mpi type gives false.
     */
    public static boolean isInUse(Mpi mpi) {
        if (mpi != null && mpi instanceof BankCard) {
            return org.apache.commons.lang3.ArrayUtils.contains(new String[]{"STATE_INSTALLED", "STATE_ACTIVATION_SENT", "STATE_ACTIVATED"}, mpi.piName);
        } else {
            return false;
        }
    }

    public static boolean isActivated(Mpi mpi) {
        if (mpi != null && mpi instanceof BankCard) {
            return org.apache.commons.lang3.ArrayUtils.contains(new String[]{"STATE_ACTIVATED"}, mpi.piName);
        } else {
            return false;
        }
    }

    public static String formatExpiry(Context context, String expiry) {
        // Swaps the two halves of a four-character value around a slash, so "2512" becomes
        // "12/25"; null or any other length shows not_available.
        return expiry != null && expiry.length() == 4 ? expiry.substring(2, 4) + "/" + expiry.substring(0, 2) : context.getResources().getString(R.string.not_available);
    }

    public static String formatCardNumber(Context context, String pan) {
        // A null or empty number shows not_available; otherwise the number is filled into the
        // mpi_number_prefix format string.
        return TextUtils.isEmpty(pan) ? context.getResources().getString(R.string.not_available) : context.getString(R.string.mpi_number_prefix, pan);
    }

    @NonNull
    public static String getTimestampString() {
        String stamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        // Keeps at most the first 9 digits of the epoch seconds, so a 10-digit value such as
        // 1700000000 becomes 170000000.
        return stamp.substring(0, Math.min(stamp.length(), 9));
    }

    /**
     * Returns the CardType's drawable resource id, as getCardTypeKey does.
     */
    public static int getCardTypeCode(CardType imageType) {
        return imageType.getDrawableRes();
    }

    public static int getCardTypeKey(CardType imageType) {
        return imageType.getDrawableRes();
    }

    /**
     * Codes 0, 2 and 9 get their own icons; every other code, unknown ones included, falls back to
     * ic_card_issuer_mastercard.
     */
    public static int getIssuerIcon(int typeCode) {
        switch (typeCode) {
            case 0:
                return R.drawable.ic_card_issuer_visa;
            case 2:
                return R.drawable.ic_card_issuer_amex;
            case 9:
                return R.drawable.ic_card_issuer_maestro;
            default:
                return R.drawable.ic_card_issuer_mastercard;
        }

    }

    /**
     * Same code mapping as getIssuerIcon, returning the _large variants.
     */
    public static int getIssuerIconLarge(int typeCode) {
        switch (typeCode) {
            case 0:
                return R.drawable.ic_card_issuer_visa_large;
            case 2:
                return R.drawable.ic_card_issuer_amex_large;
            case 9:
                return R.drawable.ic_card_issuer_maestro_large;
            default:
                return R.drawable.ic_card_issuer_mastercard_large;
        }
    }

    public static String getStatusText(Context context, MpiStatus status) {
        // DELETING and DELETED share one text, UNKNOWN and any status not listed get
        // not_available, and a null status throws NullPointerException in the switch.
        switch (status) {
            case REGISTERING:
                return context.getString(R.string.mpi_state_registering);
            case ACTIVATION_USER_WAIT:
                return context.getString(R.string.mpi_state_waiting_activation);
            case ACTIVATING:
                return context.getString(R.string.mpi_state_activating);
            case IMPORTING:
                return context.getString(R.string.mpi_state_importing);
            case ACTIVE:
                return context.getString(R.string.mpi_state_active);
            case DELETING:
            case DELETED:
                return context.getString(R.string.mpi_state_deleting);
            case FAIL_REGISTRATION:
                return context.getString(R.string.mpi_state_failed_registration);
            case FAIL_ACTIVATION:
                return context.getString(R.string.mpi_state_failed_activation);
            case FAIL_LOCKED:
                return context.getString(R.string.mpi_state_failed_locked);
            case FAIL_IMPORT:
                return context.getString(R.string.mpi_state_failed_import);
            default:
                return context.getString(R.string.not_available);
        }
    }

    public static MpiStatus getStatus(Mpi mpi) {
        if (mpi != null) {
            final String state = mpi.piName;
            // The Mpi type is not checked here, and a null piName throws NullPointerException at
            // this call.
            if (state.equals("STATE_ACTIVATED")) {
                return MpiStatus.ACTIVE;
            } else if (isWaitingForUser(mpi)) {
                return MpiStatus.ACTIVATION_USER_WAIT;
            } else if (state.equals("STATE_NULL") || state.equals("STATE_REGISTRATION_SENT")
                    || state.equals("STATE_INSTALL_CONFIRM_SENT")
                    || state.equals("STATE_INSTALLED")) {
                return MpiStatus.REGISTERING;
            } else if (state.equals("STATE_ACTIVATION_SENT")) {
                return MpiStatus.ACTIVATING;
            } else if (state.equals("INSTALL_FAILED")) {
                return MpiStatus.FAIL_REGISTRATION;
            } else if (state.equals("STATE_ACTIVATION_FAILED")) {
                return MpiStatus.FAIL_ACTIVATION;
            } else if (state.equals("STATE_LOCKED")) {
                return MpiStatus.FAIL_ACTIVATION;
            } else if (state.equals("STATE_IMPORTED")) {
                return MpiStatus.IMPORTING;
            } else if (state.equals("STATE_IMPORT_FAILED")) {
                return MpiStatus.FAIL_IMPORT;
            } else if (state.equals("STATE_DELETE_SENT")
                    || state.equals("STATE_DELETE_CONFIRM_SENT")
                    || state.equals("STATE_DELETE_FAILED")) {
                return MpiStatus.DELETING;
            } else if (state.equals("STATE_DELETED")) {
                return MpiStatus.DELETED;
            }
        }
        // Reached for a null Mpi or any state not matched above.
        return MpiStatus.UNKNOWN;
    }

    public static int getStatusIcon(MpiStatus status) {
        // Selected by the status' position in the MpiStatus enum
        switch (status.ordinal()) {
            case 5:
                return R.drawable.ic_mpi_active;
            case 8:
            case 9:
            case 10:
            case 11:
                return R.drawable.ic_mpi_error;
            default:
                return R.drawable.ic_trx_action_userwait;
        }
    }

    /**
     * A BankCard counts as operational unless its state is one of the five listed, so unlisted
     * states count as operational; null or other Mpi types give false.
     */
    public static boolean isOperational(Mpi mpi) {
        if (mpi != null && mpi instanceof BankCard) {
            return !org.apache.commons.lang3.ArrayUtils.contains(new String[]{"INSTALL_FAILED", "STATE_LOCKED", "STATE_DELETED",
                    "STATE_DELETE_FAILED", "STATE_IMPORT_FAILED"}, mpi.piName);
        } else {
            return false;
        }
    }

    public static boolean isWaitingForUser(Mpi mpi) {
        // Either an activation wait or a pending registration counts as waiting for the user.
        return isAwaitingActivation(mpi) || isRegistrationPending(mpi);
    }

    public static boolean isAwaitingActivation(Mpi mpi) {
        // Only counts when mpi.label is null.
        return mpi != null && mpi instanceof BankCard
                && org.apache.commons.lang3.ArrayUtils.contains(new String[]{"STATE_INSTALLED",
                "STATE_ACTIVATION_FAILED"}, mpi.piName) && mpi.label == null;
    }

    public static boolean isRegistrationPending(Mpi mpi) {
        // Also needs the card's n to be set and mpi.label to be null.
        return mpi != null && mpi instanceof BankCard
                && mpi.piName.equals("STATE_REGISTRATION_SENT")
                && ((BankCard) mpi).authType != null && mpi.label == null;
    }

    public static YearMonth parseExpiry(String mpiExpiry) throws IllegalArgumentException {
        // Expects month and two-digit year separated by a slash, such as "07/26"; Locale.US keeps
        // parsing the same whatever the device locale, and text in any other shape throws
        // IllegalArgumentException.
        return YearMonth.parse(mpiExpiry, org.joda.time.format.DateTimeFormat.forPattern("MM/yy").withLocale(Locale.US));
    }

    /**
     * STATE_DELETE_FAILED counts as deleted here, as it does in isOperational; null or other Mpi
     * types give false.
     */
    public static boolean isNotDeleted(Mpi mpi) {
        if (mpi != null && mpi instanceof BankCard) {
            return !org.apache.commons.lang3.ArrayUtils.contains(new String[]{"STATE_DELETED", "STATE_DELETE_FAILED"}, mpi.piName);
        } else {
            return false;
        }
    }
}
