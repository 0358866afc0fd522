/*
 * Turns either an integrated merchant process or a payment transaction into data for a transaction
 * details screen: a set of detail rows and a three-part status summary. Both detail builders
 * always add a status row and a date row, then add optional rows only when the source carries a
 * usable value for them. Rows go into a HashSet where equality depends on the detail type alone,
 * so there is at most one row per type and the set itself keeps no order. For each source, the
 * status shown in the details and in the summary comes from the same TransactionFormatter
 * resolution. Labels and icons are Android string and drawable resources, and each string is read
 * through the given Context.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.text.TextUtils;

import com.melrebex.app.transaction.TransactionDetailType;
import com.melrebex.app.transaction.TransactionStatus;
import com.melrebex.sdk.core.engine.payment.payment.BasicPayment;
import com.melrebex.sdk.core.engine.payment.payment.ExtendedPayment;
import com.melrebex.sdk.core.engine.payment.payment.Payment;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds no state; every member is static, so the builders can be called from anywhere that has a
 * Context.
 */
public class TransactionDetailsFactory {
    /**
     * Reads getTransferDetails() with no null check before calling getDescription(), so the
     * process must carry transfer details or this call fails.
     */
    public static Set<DetailRow> getMerchantProcessDetails(Context context, IntegratedMerchantProcess merchantProcess) {
        Set<DetailRow> details = new HashSet<>();
        // The status is resolved once and reused for both the label and the icon, so the two
        // cannot disagree.
        TransactionStatus status = TransactionFormatter.getTransactionStatus(merchantProcess);
        details.add(new DetailRow(
                        TransactionDetailType.STATUS,
                        context.getString(R.string.detail_label_transaction_status),
                        TransactionFormatter.getStatusLabel(context, status),
                        TransactionFormatter.getStatusIcon(context, status))
        );
        details.add(new DetailRow(
                        TransactionDetailType.DATE,
                        context.getString(R.string.detail_label_payment_trx_date),
                        Formatter.formatDate(context, TransactionFormatter.getProcessDate(merchantProcess)),
                        R.drawable.ic_calendar_24dp)
        );
        // Null and zero both mean no error row; any other code, for example 5, is turned into a
        // user message by ErrorMapper and shown as an extra row.
        if (merchantProcess.getResult() != null && merchantProcess.getResult() != 0) {
            details.add(new DetailRow(
                    TransactionDetailType.ERROR_DETAILS,
                    context.getString(R.string.detail_label_error_details),
                    ErrorMapper.fromResultCode(context, merchantProcess.getResult()).getUserMessage(),
                    R.drawable.ic_alert)
            );
        }
        // String.valueOf turns the non-null server process id into its text form for display.
        if (merchantProcess.getServerProcessId() != null) {
            details.add(new DetailRow(
                            TransactionDetailType.BANK_TRX_ID,
                            context.getString(R.string.detail_label_payment_bank_trx_id),
                            String.valueOf(merchantProcess.getServerProcessId()),
                            R.drawable.ic_id_24dp)
            );
        }
        if (merchantProcess.getAcquirerTransactionId() != null) {
            details.add(new DetailRow(
                            TransactionDetailType.ACQUIRER_TRX_ID,
                            context.getString(R.string.detail_label_payment_acquirer_trx_id),
                            merchantProcess.getAcquirerTransactionId(),
                            R.drawable.ic_id_24dp)
            );
        }
        // TextUtils.isEmpty is true for null and for an empty string, so neither adds a row, while
        // a description of only spaces still does.
        if (!TextUtils.isEmpty(merchantProcess.getTransferDetails().getDescription())) {
            details.add(new DetailRow(
                            TransactionDetailType.DESCRIPTION,
                            context.getString(R.string.detail_label_payment_description),
                            merchantProcess.getTransferDetails().getDescription(),
                            R.drawable.ic_details_grey600_24dp)
            );
        }
        // The timeout date is shown as response validity only while the process is waiting for the
        // wallet; otherwise no row of this type is added.
        if (TransactionFormatter.isWaitingForWallet(merchantProcess)) {
            details.add(new DetailRow(
                            TransactionDetailType.RESPONSE_VALIDITY,
                            context.getString(R.string.detail_label_payment_response_validity),
                            Formatter.formatDateFull(context, merchantProcess.getTimeoutDate()),
                            R.drawable.ic_calendar_24dp)
            );
        }
        // Merchant data is checked for null first because the terminal name is read from it.
        if (merchantProcess.getMerchantData() != null && !TextUtils.isEmpty(merchantProcess.getMerchantData().getTerminalName())) {
            details.add(new DetailRow(
                            TransactionDetailType.MERCHANT_TERMINAL,
                            context.getString(R.string.detail_label_payment_merchant_terminal_name),
                            merchantProcess.getMerchantData().getTerminalName(),
                            R.drawable.ic_basket_grey600_24dp)
            );
        }
        return details;
    }

    /**
     * Builds the same kinds of rows as the merchant-process builder, but from the payment object
     * stored inside the transaction's data map.
     */
    public static Set<DetailRow> getPaymentDetails(Context context, PaymentTransaction paymentTransaction) {
        Set<DetailRow> details = new HashSet<>();
        TransactionStatus status = TransactionFormatter.resolveStatus(paymentTransaction);
        details.add(new DetailRow(
                        TransactionDetailType.STATUS,
                        context.getString(R.string.detail_label_transaction_status),
                        TransactionFormatter.getStatusLabel(context, status),
                        TransactionFormatter.getStatusIcon(context, status))
        );
        details.add(new DetailRow(
                        TransactionDetailType.DATE,
                        context.getString(R.string.detail_label_payment_trx_date),
                        Formatter.formatDate(context, TransactionFormatter.getPaymentDate(paymentTransaction)),
                        R.drawable.ic_calendar_24dp)
        );
        // A missing entry gives null, and then only the status and date rows are returned; an
        // entry that is not a Payment makes the cast throw ClassCastException.
        Payment payment = (Payment) paymentTransaction.data.get("PaymentData");
        if (payment != null) {
            // The BasicPayment and ExtendedPayment checks are separate ifs rather than else-if, so
            // an object that is both types gets rows from both blocks.
            if (payment instanceof BasicPayment) {
                BasicPayment basicPayment = (BasicPayment) payment;
                // The payment's result code is passed to the error message lookup; null or zero
                // adds no error row.
                if (basicPayment.resultCode != null && basicPayment.resultCode != 0) {
                    details.add(new DetailRow(
                                    TransactionDetailType.ERROR_DETAILS,
                                    context.getString(R.string.detail_label_error_details),
                                    ErrorMapper.fromResultCode(context, basicPayment.resultCode).getUserMessage(),
                                    R.drawable.ic_alert)
                    );
                }
                // The approval code is shown under the bank transaction id type and label.
                if (!TextUtils.isEmpty(basicPayment.approvalCode)) {
                    details.add(new DetailRow(
                                    TransactionDetailType.BANK_TRX_ID,
                                    context.getString(R.string.detail_label_payment_bank_trx_id),
                                    basicPayment.approvalCode,
                                    R.drawable.ic_id_24dp)
                    );
                }
                if (!TextUtils.isEmpty(basicPayment.description)) {
                    details.add(new DetailRow(
                                    TransactionDetailType.DESCRIPTION,
                                    context.getString(R.string.detail_label_payment_description),
                                    basicPayment.description,
                                    R.drawable.ic_details_grey600_24dp)
                    );
                }
                // In this builder the response-validity row shows the payment's created date, and
                // it is added only when the transaction is waiting for approval and that date is
                // non-null.
                if (TransactionFormatter.isWaitingApproval(paymentTransaction) && basicPayment.createdDate != null) {
                    details.add(new DetailRow(
                                    TransactionDetailType.RESPONSE_VALIDITY,
                                    context.getString(R.string.detail_label_payment_response_validity),
                                    Formatter.formatDateFull(context, basicPayment.createdDate),
                                    R.drawable.ic_calendar_24dp)
                    );
                }
            }
            if (payment instanceof ExtendedPayment) {
                ExtendedPayment extendedPayment = (ExtendedPayment) payment;
                // The merchant name fills the merchant-terminal row, which plays the role of the
                // terminal name in the other builder.
                if (!TextUtils.isEmpty(extendedPayment.merchantName)) {
                    details.add(new DetailRow(
                                    TransactionDetailType.MERCHANT_TERMINAL,
                                    context.getString(R.string.detail_label_payment_merchant_terminal_name),
                                    extendedPayment.merchantName,
                                    R.drawable.ic_basket_grey600_24dp)
                    );
                }
            }
        }
        return details;
    }

    /**
     * Combines the type label, the formatted amount and the status label into one summary; the
     * type label is looked up by the key that getTransactionType returns.
     */
    public static StatusSummary getMerchantProcessStatusSummary(Context context, IntegratedMerchantProcess merchantProcess) {
        TransactionStatus status = TransactionFormatter.getTransactionStatus(merchantProcess);
        return new StatusSummary(
                TransactionFormatter.getTypeLabelByKey(context, TransactionFormatter.getTransactionType(merchantProcess)),
                TransactionFormatter.getFormattedProcessAmount(merchantProcess),
                TransactionFormatter.getStatusLabel(context, status)
        );
    }

    /**
     * Payment counterpart of the merchant summary; it uses resolveStatus, the same status source
     * as getPaymentDetails.
     */
    public static StatusSummary getPaymentStatusSummary(Context context, PaymentTransaction paymentTransaction) {
        TransactionStatus status = TransactionFormatter.resolveStatus(paymentTransaction);
        return new StatusSummary(
                TransactionFormatter.getTypeLabel(context, paymentTransaction),
                TransactionFormatter.getFormattedAmount(context, paymentTransaction),
                TransactionFormatter.getStatusLabel(context, status)
        );
    }

    /**
     * Immutable display row; label and value are already resolved to text, and iconRes is a
     * drawable resource id.
     */
    public static class DetailRow {
        public final TransactionDetailType type;
        public final String label;
        public final String value;

        public final int iconRes;

        public DetailRow(TransactionDetailType type, String label, String value, int iconRes) {
            // type must not be null, because both equals and hashCode read it.
            this.type = Preconditions3.checkNotNull(type);
            this.label = label;
            this.value = value;
            this.iconRes = iconRes;
        }

        // Rows are considered equal when they share the same detail type.
        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            } else if (o != null && getClass() == o.getClass()) {
                DetailRow rhs = (DetailRow) o;
                // Label, value and icon are ignored, so a second row of a type already in the set
                // is equal to the first and HashSet.add keeps the row that was added first.
                return type == rhs.type;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Hashing on type alone keeps hashCode consistent with equals, so HashSet puts rows of
            // the same type in the same bucket.
            return type.hashCode();
        }
    }

    /**
     * In both builders, label holds the transaction type label, text holds the formatted amount
     * and statusText holds the status label.
     */
    public static class StatusSummary {
        public final String label;
        public final String text;
        public final String statusText;

        public StatusSummary(String label, String text, String statusText) {
            this.label = label;
            this.text = text;
            this.statusText = statusText;
        }
    }
}
