/*
 * Turns payment transactions and integrated merchant processes into what the UI shows: type keys,
 * string and drawable resource ids, formatted amounts, dates and TransactionStatus values. Type
 * strings such as "WebCheckout" or "TelenorTopup" act as keys into the two static resource maps.
 * Missing keys fall back to the cart icon or to the unknown-type label. Transaction data is read
 * from the "PaymentData" and "TelenorData" entries of the transaction's data map. Those values are
 * cast to the expected types, so callers must store matching objects there. All members are
 * static.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.app.personaldata.data.Address;
import com.melrebex.app.transaction.TransactionStatus;
import com.melrebex.sdk.core.engine.payment.payment.BasicPayment;
import com.melrebex.sdk.core.engine.payment.payment.Payment;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatusCategory;
import com.melrebex.sdk.core.engine.thin.improcess.model.ImInnerType;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import androidx.annotation.Nullable;

public class TransactionFormatter {

    /**
     * Holds four keys. "MasterPassCheckout" has no entry here, so its label resolves to
     * transaction_type_unknown.
     */
    public static final Map<String, Integer> typeLabelResIds;
    /**
     * Holds four keys. "Refund" has no entry here, so refunds show the fallback cart icon.
     */
    public static final Map<String, Integer> typeIconResIds;

    static {
        typeLabelResIds = new HashMap<>();
        typeLabelResIds.put("Refund", R.string.transaction_type_refund);
        typeLabelResIds.put("WebCheckout", R.string.transaction_type_web_checkout);
        typeLabelResIds.put("TelenorTopup", R.string.telenor_transaction_type_telenor_topup);
        typeLabelResIds.put("TelenorSettle", R.string.telenor_transaction_type_telenor_settle);

        typeIconResIds = new HashMap<>();
        typeIconResIds.put("WebCheckout", R.drawable.ic_trx_type_cart);
        typeIconResIds.put("TelenorTopup", R.drawable.ic_trx_type_topup);
        typeIconResIds.put("TelenorSettle", R.drawable.ic_trx_type_bill);
        typeIconResIds.put("MasterPassCheckout", R.drawable.ic_trx_type_masterpass);
    }

    /**
     * Every member is static, so no instance is needed to use this class.
     */
    @Deprecated
    public TransactionFormatter() {
    }

    /**
     * Returns only "Refund", "TelenorTopup" or "WebCheckout", never "TelenorSettle" or
     * "MasterPassCheckout". The checks run in order, so refund types win first.
     */
    public static String getTransactionType(IntegratedMerchantProcess process) {
        if (process.getProcessType() == ImInnerType.ImRefund ||
                process.getProcessType() == ImInnerType.ImRefundThinClient ||
                process.getProcessType() == ImInnerType.ImReversalThinClient) {
            return "Refund";
        }

        if ((process.getProcessType() == ImInnerType.ImCreditInit)
                || process.getProcessType() == ImInnerType.ImCreditInitThinClient) {
            // find() accepts nine consecutive digits anywhere in the description. "Topup
            // 123456789" gives TelenorTopup, while an 8-digit "12345678" falls through to
            // WebCheckout. A new Pattern is compiled on every call.
            if ((process.getTransferDetails().getDescription() != null) &&
                    (Pattern.compile("[0-9]{9}").matcher(process.getTransferDetails().getDescription()).find())) {
                return "TelenorTopup";
            }
        }

        return "WebCheckout";
    }

    /** A card payment of a merchant (web checkout) or its refund: the transaction detail offers the cards to pay with. */
    public static boolean isPayment(PaymentTransaction transaction) {
        return "WebCheckout".equals(transaction.type) || "Refund".equals(transaction.type);
    }

    /** A MasterPass checkout: the transaction detail also offers the personal data. */
    public static boolean isCheckout(PaymentTransaction transaction) {
        return "MasterPassCheckout".equals(transaction.type);
    }

    /**
     * Looks the icon up by the transaction's type key, so this yields the cart icon for refunds
     * and for any type that has no icon entry.
     */
    public static int getTypeIconForTransaction(PaymentTransaction transaction) {
        return getTypeIconRes(transaction.type);
    }

    public static int getTypeIconRes(String type) {
        Integer resource = typeIconResIds.get(type);

        if (resource != null) {
            return resource;
        } else {
            // The cart icon is the fallback for unknown and null types as well as for
            // "WebCheckout".
            return R.drawable.ic_trx_type_cart;
        }
    }

    /**
     * Returns null when data is null, when PaymentData is absent or is not a BasicPayment, or when
     * its mpiId is null; otherwise it returns mpiId.
     */
    public static Integer getPaymentNumber(PaymentTransaction transaction) {
        Map<String, Object> data = transaction.data;

        if (data == null)
            return null;

        Object payment = data.get("PaymentData");

        if (payment instanceof BasicPayment) {
            BasicPayment basicPayment = (BasicPayment) payment;

            if (basicPayment.mpiId == null)
                return null;
            return basicPayment.mpiId;
        }

        return null;
    }

    /**
     * A BasicPayment in PaymentData takes precedence over the type. For the two Telenor types, the
     * amount comes from TelenorData in the currency returned by Formatter.getCurrencyCode. Any
     * other case returns null.
     */
    public static String getFormattedAmount(Context context, PaymentTransaction transaction) {
        // Unlike getPaymentNumber, this method does not check data for null, so transaction.data
        // must be non-null.
        Object payment = transaction.data.get("PaymentData");

        if (payment instanceof BasicPayment) {
            BasicPayment basicPayment = (BasicPayment) payment;

            return Formatter.formatCurrency(basicPayment.amount, basicPayment.currency);
        } else if (transaction.type.equals("TelenorTopup")) {
            // The TelenorData entry must be a WalletTransaction for top-ups and a SettlementRecord
            // for settlements, or the cast fails.
            WalletTransaction record = (WalletTransaction) transaction.data.get("TelenorData");

            return Formatter.formatCurrency(record.amount, Formatter.getCurrencyCode(context));
        } else if (transaction.type.equals("TelenorSettle")) {
            SettlementRecord record = (SettlementRecord) transaction.data.get("TelenorData");

            return Formatter.formatCurrency(record.amount, Formatter.getCurrencyCode(context));
        }

        return null;
    }

    /**
     * Both the amount and its currency come from the process's transfer details.
     */
    public static String getFormattedProcessAmount(IntegratedMerchantProcess process) {
        return Formatter.formatCurrency(process.getTransferDetails().getAmount().mAmount, process.getTransferDetails().getAmount().mCurrency);
    }

    /**
     * status must be non-null, because switching on a null enum throws NullPointerException.
     */
    public static String getStatusLabel(Context context, TransactionStatus status) {
        int resource;

        switch (status) {
            case IN_PROGRESS:
                resource = R.string.transaction_status_in_progress;
                break;
            case SUCCESS:
                resource = R.string.transaction_status_success;
                break;
            case DATA_SENT:
                resource = R.string.transaction_status_data_sent;
                break;
            case STORNO:
                resource = R.string.transaction_status_storno;
                break;
            case FAIL_REJECT:
                resource = R.string.transaction_status_rejected;
                break;
            case FAIL_TIMEOUT:
                resource = R.string.transaction_status_timeout;
                break;
            case FAIL:
                resource = R.string.transaction_status_failed;
                break;
            case APPROVAL_USER_WAIT:
                resource = R.string.transaction_status_waiting_approval;
                break;
            // Any status not listed above shows the not_available string.
            default:
                resource = R.string.not_available;
                break;

        }

        return context.getString(resource);
    }

    public static String getTypeLabel(Context context, PaymentTransaction transaction) {
        return getTypeLabelByKey(context, transaction.type);
    }

    /**
     * Both unknown and null types resolve to transaction_type_unknown.
     */
    public static String getTypeLabelByKey(Context context, String type) {
        Integer res = typeLabelResIds.get(type);

        if (res == null) {
            res = R.string.transaction_type_unknown;
        }

        return context.getString(res);
    }

    /**
     * A PaymentDetails3 payment shows its displayName; any other Payment shows its reference. Null
     * is returned when there is no data or PaymentData is not a Payment.
     */
    public static String getTransactionReference(PaymentTransaction transaction) {
        Map<String, Object> data = transaction.data;

        if (data == null)
            return null;

        Object payment = data.get("PaymentData");

        if (payment instanceof Payment) {
            Payment paymentDetails = (Payment) payment;

            if (paymentDetails instanceof PaymentDetails3) {
                return ((PaymentDetails3) paymentDetails).displayName;
            } else {
                return paymentDetails.reference;
            }
        }

        return null;
    }

    /**
     * Uses the feature_personaldata boolean resource as a switch. When it is on, the addresses
     * come from the store registered as "PersonalDataStore", filtered to those passing
     * ADDRESS_HAS_EMAIL.
     */
    public static List<Address> getPersonalAddresses(Context context) throws Exception {
        if (context.getResources().getBoolean(R.bool.feature_personaldata)) {
            PersonalDataStore service = (PersonalDataStore) ServiceLocator.get("PersonalDataStore");
            java.util.List<Address> addresses =
                    Formatter.filter(
                            service.getAddresses(),
                            AddressFilters.ADDRESS_HAS_EMAIL
                    );

            return addresses;
        } else {
            // When the feature is off the method returns null, not an empty list, so callers must
            // check for null.
            return null;
        }
    }

    /**
     * Prefers the transfer date and falls back to the init date when no transfer date is set.
     */
    public static Date getProcessDate(IntegratedMerchantProcess process) {
        if (process.getTransferDate() != null) {
            return process.getTransferDate();
        } else {
            return process.getInitDate();
        }
    }

    /**
     * A BasicPayment's createdDate wins over its finishedDate. Telenor types use the date of their
     * TelenorData record, and anything else gives null. transaction.data must be non-null.
     */
    public static Date getPaymentDate(PaymentTransaction transaction) {
        Object payment = transaction.data.get("PaymentData");

        if (payment instanceof BasicPayment) {
            BasicPayment basicPayment = (BasicPayment) payment;

            // finishedDate is used only when createdDate is null.
            if (basicPayment.createdDate != null)
                return basicPayment.createdDate;
            else
                return basicPayment.finishedDate;
        } else if (transaction.type.equals("TelenorTopup")) {
            WalletTransaction record = (WalletTransaction) transaction.data.get("TelenorData");

            return record.date;
        } else if (transaction.type.equals("TelenorSettle")) {
            SettlementRecord record = (SettlementRecord) transaction.data.get("TelenorData");

            return record.date;
        }

        return null;
    }

    /**
     * Delegates to resolveProcessStatus, so both entry points give the same result.
     */
    public static TransactionStatus getTransactionStatus(IntegratedMerchantProcess process) {
        return resolveProcessStatus(process);
    }

    /**
     * Resolves in this order: waiting approval, then the BasicPayment result, then IN_PROGRESS.
     * PaymentData must be absent or a Payment, because it is cast before the check.
     */
    public static TransactionStatus resolveStatus(PaymentTransaction transaction) {
        if (isWaitingApproval(transaction)) {
            return TransactionStatus.APPROVAL_USER_WAIT;
        }

        Payment payment = (Payment) transaction.data.get("PaymentData");

        if (payment != null && payment instanceof BasicPayment) {
            BasicPayment.Result result = ((BasicPayment) payment).result;

            if (result != null) {
                switch (result) {
                    case SUCCESS:
                        // A successful PaymentDetails3 payment reports DATA_SENT instead of
                        // SUCCESS.
                        if (payment instanceof PaymentDetails3)
                            return TransactionStatus.DATA_SENT;
                        else
                            return TransactionStatus.SUCCESS;
                    case STORNO:
                        return TransactionStatus.STORNO;
                    case FAIL_REJECT:
                        return TransactionStatus.FAIL_REJECT;
                    case FAIL_TIMEOUT:
                        return TransactionStatus.FAIL_TIMEOUT;
                    // Any other BasicPayment result is reported as FAIL.
                    default:
                        return TransactionStatus.FAIL;
                }
            }
        }

        // Payments that are not BasicPayment, and BasicPayments with no result, are reported as
        // still in progress.
        return TransactionStatus.IN_PROGRESS;
    }

    /**
     * context is not read. The mapping is the same as getStatusIconRes: SUCCESS and DATA_SENT
     * share one icon, and the four failure states share another.
     */
    public static int getStatusIcon(Context context, TransactionStatus status) {
        switch (status) {
            case IN_PROGRESS:
                return R.drawable.ic_status_inprogress;
            case SUCCESS:
            case DATA_SENT:
                return R.drawable.ic_status_success;
            case STORNO:
            case FAIL_REJECT:
            case FAIL_TIMEOUT:
            case FAIL:
                return R.drawable.ic_status_fail;
            case APPROVAL_USER_WAIT:
                return R.drawable.ic_status_userwait;
            default:
                return R.drawable.ic_status_inprogress;
        }
    }

    @Nullable
    public static Integer getStatusIconRes(TransactionStatus transactionStatus) {
        switch (transactionStatus) {
            case IN_PROGRESS:
                return R.drawable.ic_status_inprogress;
            case SUCCESS:
            case DATA_SENT:
                return R.drawable.ic_status_success;
            case STORNO:
            case FAIL_REJECT:
            case FAIL_TIMEOUT:
            case FAIL:
                return R.drawable.ic_status_fail;
            case APPROVAL_USER_WAIT:
                return R.drawable.ic_status_userwait;
            default:
                return R.drawable.ic_status_inprogress;
        }
    }

    /**
     * A null transaction gives false. For a non-null transaction, data must be non-null, and
     * PaymentData must be absent or a Payment.
     */
    public static boolean isOperationSending(PaymentTransaction transaction) {
        if(transaction == null){
            return false;
        }

        Payment payment = (Payment) transaction.data.get("PaymentData");
        if (payment != null) {
            return "OP_APPROVAL_SENDING".equals(payment.operation);
        }

        return false;
    }

    /**
     * Compares by identity with ProcessStatuses.CANCELLED.
     */
    public static boolean isCancelled(IntegratedMerchantProcess process) {
        return process.getStatus() == ProcessStatuses.CANCELLED;
    }

    /** A process that carries a 3-D Secure payer authentication is approved through that page (IMProcessDetailFragment). */
    public static boolean isStatic3DS(IntegratedMerchantProcess process) {
        return process.getPayerAuthentication() != null;
    }

    /**
     * Checks the status category, not the exact status, so any status in
     * WAITING_FOR_CURRENT_WALLET counts.
     */
    public static boolean isWaitingForWallet(IntegratedMerchantProcess process) {
        return process.getStatus().getCategory() == ProcessStatusCategory.WAITING_FOR_CURRENT_WALLET;
    }

    /**
     * A payment counts as waiting only while its state is "STATE_WAITING_APPROVAL" and no
     * operation is set. Once an operation such as "OP_APPROVAL_SENDING" is set, the result is
     * false. payment.state must be non-null when a payment is present.
     */
    public static boolean isWaitingApproval(PaymentTransaction transaction) {
        if (transaction != null) {
            Payment payment = (Payment) transaction.data.get("PaymentData");

            return payment != null
                    && payment.state.equals("STATE_WAITING_APPROVAL")
                    && payment.operation == null;
        } else {
            return false;
        }
    }

    /**
     * resultCode must be non-null, because the switch unboxes it. Codes 0, 116, 110 and 233 map to
     * SUCCESS, FAIL_TIMEOUT, FAIL_REJECT and STORNO; every other code maps to FAIL.
     */
    public static TransactionStatus statusFromResultCode(Integer resultCode) {
        switch (resultCode) {
            case 0:
                return TransactionStatus.SUCCESS;
            case 116:
                return TransactionStatus.FAIL_TIMEOUT;
            case 110:
                return TransactionStatus.FAIL_REJECT;
            case 233:
                return TransactionStatus.STORNO;
            default:
                return TransactionStatus.FAIL;
        }
    }

    /**
     * A null transaction counts as not visible. Otherwise visibility is simply the inverse of the
     * deleted flag.
     */
    public static boolean isVisible(PaymentTransaction transaction) {
        if (transaction != null) {
            return !transaction.deleted;
        } else {
            return false;
        }
    }

    /**
     * Example: a FINISHED process with result 233 gives STORNO. A FINISHED process with a null
     * result falls through and gives IN_PROGRESS.
     */
    public static TransactionStatus resolveProcessStatus(IntegratedMerchantProcess process) {
        ProcessStatusCategory statusCategory = process.getStatus().getCategory();

        if (ProcessStatusCategory.FINISHED.equals(statusCategory) && process.getResult() != null) {
            return statusFromResultCode(process.getResult());
        }
        if (ProcessStatusCategory.WAITING_FOR_CURRENT_WALLET.equals(statusCategory)) {
            return TransactionStatus.APPROVAL_USER_WAIT;
        }


        // This branch returns the same value as the final fallback, so every category other than
        // FINISHED-with-result and waiting-for-wallet ends up as IN_PROGRESS.
        if (ProcessStatusCategory.WAITING.equals(statusCategory)) {
            return TransactionStatus.IN_PROGRESS;
        }
        return TransactionStatus.IN_PROGRESS;
    }
}
