/*
 * Turns failures from the payment SDK into AppSdkException values the app can show. fromResultCode
 * maps a numeric service result code to a fixed English title and a localized description read
 * from string resources, and wraps both in a ServiceException. Two codes instead yield dedicated
 * exception types. fromException checks a caught exception against known SDK and network types in
 * order and converts each one to its public-API counterpart. It passes core ServiceException
 * instances to fromResultCode by their result code. Anything unmatched becomes a generic
 * AppSdkException that carries the original message and exception.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.api.NetworkException;
import com.melrebex.sdk.api.ServiceException;
import com.melrebex.sdk.api.auth.AccountLockedException;
import com.melrebex.sdk.api.auth.PhoneNumberVerificationCodeLockedException;
import com.melrebex.sdk.api.auth.WrongMPinException;
import com.melrebex.sdk.api.auth.WrongPhoneNumberVerificationCodeException;
import com.melrebex.sdk.api.bankcard.BankCardLockedException;
import com.melrebex.sdk.api.bankcard.WrongActivationCodeException;
import com.melrebex.sdk.core.common.internal.http.HttpException;
import com.melrebex.sdk.core.service.mobcom.RegistrationAbortedException;
import com.melrebex.sdk.core.service.mobcom.UnsupportedVersionException;
import com.melrebex.sdk.core.service.mssrv.MsSrvAccountLockedException;
import com.melrebex.sdk.core.service.mssrv.MsSrvWrongMpinException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorMapper {

    /**
     * Several codes often share one case. Only the description comes from resources, so the title
     * stays English in every locale. Every path except codes 235 and 236 ends at the
     * ServiceException at the bottom, which keeps the original code. The Context must be non-null,
     * because every branch reads resources from it.
     */
    public static AppSdkException fromResultCode(Context context, int mResultCode) {
        String title, description;
        switch (mResultCode) {
            case 110:
            case 242:
                title = "User reject";
                description = context.getResources().getString(R.string.app_sdk_payment_user_reject);
                break;
            // This case has the same title as the case above but uses the receiving-side p2p_recv
            // description. The same pairing repeats for No suitable card, Card not active and Card
            // not found.
            case 111:
            case 254:
                title = "User reject";
                description = context.getResources().getString(R.string.app_sdk_payment_p2p_recv_user_reject);
                break;
            case 200:
            case 201:
                title = "Bank card system not available";
                description = context.getResources().getString(R.string.app_sdk_general_bank_card_system_not_available);
                break;
            case 230:
            case 231:
            case 233:
                title = "Storno";
                description = context.getResources().getString(R.string.app_sdk_payment_storno);
                break;
            case 116:
            case 177:
            case 241:
                title = "Timed out";
                description = context.getResources().getString(R.string.app_sdk_general_timed_out);
                break;
            case 102:
            case 103:
            case 104:
            case 115:
            case 172:
            case 173:
                title = "No suitable card";
                description = context.getResources().getString(R.string.app_sdk_payment_no_suitable_card);
                break;
            // Same title as the previous group, but with the p2p receive description.
            case 120:
            case 167:
            case 168:
            case 169:
            case 170:
            case 171:
            case 178:
            case 275:
            case 278:
                title = "No suitable card";
                description = context.getResources().getString(R.string.app_sdk_payment_p2p_recv_no_suitable_card);
                break;
            case 113:
            case 276:
                title = "Card not active";
                description = context.getResources().getString(R.string.app_sdk_payment_card_not_active);
                break;
            case 118:
            case 176:
                title = "Card not active";
                description = context.getResources().getString(R.string.app_sdk_payment_p2p_recv_card_not_active);
                break;
            case 135:
                title = "Card registration failed";
                description = context.getResources().getString(R.string.app_sdk_bank_card_registration_failed);
                break;
            case 166:
                title = "Insuffucient balance";
                description = context.getResources().getString(R.string.app_sdk_payment_insuffucient_balance);
                break;
            case 174:
            case 277:
                title = "Card not found";
                description = context.getResources().getString(R.string.app_sdk_payment_invalid_bank_card);
                break;
            case 117:
            case 175:
                title = "Card not found";
                description = context.getResources().getString(R.string.app_sdk_payment_p2p_recv_card_not_found);
                break;
            case 181:
            case 190:
            case 192:
            case 252:
            case 266:
                title = "Trx not allowed";
                description = context.getResources().getString(R.string.app_sdk_bank_card_trx_not_allowed);
                break;
            case 222:
                title = "Bad card holder name";
                description = context.getResources().getString(R.string.app_sdk_bank_card_bad_card_holder_name);
                break;
            case 250:
                title = "Refund same card only";
                description = context.getResources().getString(R.string.app_sdk_payment_refund_same_card_only);
                break;
            case 262:
            case 264:
                title = "Invalid phone number";
                description = context.getResources().getString(R.string.app_sdk_general_invalid_phone_number);
                break;
            case 263:
            case 311:
            case 312:
                title = "Bad amount";
                description = context.getResources().getString(R.string.app_sdk_payment_bad_amount);
                break;
            case 193:
            case 194:
            case 195:
            case 269:
                title = "Card suspended";
                description = context.getResources().getString(R.string.app_sdk_bank_card_suspended);
                break;
            case 196:
            case 205:
            case 272:
                title = "Bad card number";
                description = context.getResources().getString(R.string.app_sdk_bank_card_bad_card_number);
                break;
            // 317 shares the Bad card number title with 196, 205 and 272, but reads a
            // masterpass-specific description, as do 318, 320, 321 and 325.
            case 317:
                title = "Bad card number";
                description = context.getResources().getString(R.string.app_sdk_masterpass_bad_card_number);
                break;
            case 285:
                title = "Limit exceeded";
                description = context.getResources().getString(R.string.app_sdk_payment_limit_exceeded);
                break;
            case 299:
                title = "Transaction will be executed after opening";
                description = context.getResources().getString(R.string.app_sdk_payment_transaction_will_be_executed_after_opening);
                break;
            case 304:
                title = "Payment system not accessible";
                description = context.getResources().getString(R.string.app_sdk_payment_system_not_accessible);
                break;
            case 307:
            case 308:
            case 336:
            case 337:
                title = "Payment system reject";
                description = context.getResources().getString(R.string.app_sdk_payment_system_reject);
                break;
            case 318:
            case 321:
                title = "Bad address";
                description = context.getResources().getString(R.string.app_sdk_masterpass_bad_address);
                break;
            case 320:
                title = "Bad phone number";
                description = context.getResources().getString(R.string.app_sdk_masterpass_bad_phone_number);
                break;
            case 325:
                title = "No delivery to address";
                description = context.getResources().getString(R.string.app_sdk_masterpass_no_delivery_to_address);
                break;
            case 326:
                title = "Card not 3D-secure";
                description = context.getResources().getString(R.string.app_sdk_bank_card_card_not_3dsecure);
                break;
            case 327:
                title = "3D-secure auth failed";
                description = context.getResources().getString(R.string.app_sdk_bank_card_3dsecure_auth_failed);
                break;
            case 191:
            case 206:
            case 234:
            case 237:
                title = "Card expired";
                description = context.getResources().getString(R.string.app_sdk_bank_card_expired);
                break;
            case 204:
                title = "Card type not allowed";
                description = context.getResources().getString(R.string.app_sdk_bank_card_type_not_allowed);
                break;
            case 207:
                title = "Invalid limit";
                description = context.getResources().getString(R.string.app_sdk_bank_card_invalid_limit);
                break;
            // These two codes skip the shared ServiceException and return dedicated exception
            // types built from the context and the code.
            case 235:
                return new WrongActivationCodeException(context, mResultCode);
            case 236:
                return new BankCardLockedException(context, mResultCode);
            // An unlisted code produces a sentence built from three resource strings and the raw
            // code. For example, code 999 gives "<fail>. <try again> <error code>: 999", so the
            // user still sees the number.
            default:
                title = "General error";
                description = String.format("%s. %s %s: %d",
                        context.getResources().getString(R.string.app_sdk_general_fail),
                        context.getResources().getString(R.string.app_sdk_general_fail_try_again),
                        context.getResources().getString(R.string.app_sdk_general_error_code),
                        mResultCode);
                break;
        }
        return new ServiceException(title, description, mResultCode);
    }

    /**
     * Checks run in order and the first matching type wins. Fully qualified names mark the places
     * where an imported class and another SDK class share a simple name.
     */
    public static AppSdkException fromException(Context context, Exception e) {
        if (e instanceof UnsupportedVersionException) {
            // The core version error becomes the public-API exception with the same simple name.
            return new com.melrebex.sdk.api.UnsupportedVersionException(context);
        }

        // A wrong activation code from the mobcom service becomes the phone-number verification
        // code error. It does not become the bank card WrongActivationCodeException that
        // fromResultCode returns for code 235.
        if (e instanceof com.melrebex.sdk.core.service.mobcom.WrongActivationCodeException) {
            return new WrongPhoneNumberVerificationCodeException(context);
        }

        // An aborted registration is reported to the app as a locked verification code.
        if (e instanceof RegistrationAbortedException) {
            return new PhoneNumberVerificationCodeLockedException(context);
        }

        if (e instanceof MsSrvAccountLockedException) {
            return new AccountLockedException(context);
        }

        if (e instanceof MsSrvWrongMpinException) {
            return new WrongMPinException(context);
        }

        // Unknown host, HTTP, connect and socket timeout failures all map to NetworkException,
        // which is also given the original exception.
        if (e instanceof UnknownHostException) {
            return new NetworkException(context, e);
        }

        if (e instanceof HttpException) {
            return new NetworkException(context, e);
        }

        if (e instanceof ConnectException) {
            return new NetworkException(context, e);
        }

        if (e instanceof SocketTimeoutException) {
            return new NetworkException(context, e);
        }

        // Core service errors reuse the result-code table above, so a core ServiceException with
        // code 235 yields WrongActivationCodeException.
        if(e instanceof com.melrebex.sdk.core.service.ServiceException)
            return fromResultCode(context, ((com.melrebex.sdk.core.service.ServiceException) e).mResultCode);

        // This is the fallback for everything else: the general error text, a newline, then
        // e.getMessage(). A null message appears as the text "null" through string concatenation.
        return new AppSdkException("General error", context.getString(R.string.app_sdk_general_error) + "\n" + e.getMessage(), e);
    }
}
