/*
 * Predicates that decide which transaction entries to keep. TransactionFilter.passes(Object)
 * rejects null and unknown types and dispatches the rest by runtime type to one typed overload,
 * which subclasses implement. PASS_VISIBLE keeps everything except payment transactions that
 * TransactionFormatter reports as not visible. MpiTransactionFilter keeps only entries tied to one
 * instrument number and drops service transactions.
 */
package com.melrebex.app.transaction;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendTransaction;
import com.talrimex.telenormywallet.MoneySendFormatter;
import com.talrimex.telenormywallet.PaymentTransaction;
import com.talrimex.telenormywallet.Predicate;
import com.talrimex.telenormywallet.ServiceTransaction;
import com.talrimex.telenormywallet.TransactionFormatter;

import java.io.Serializable;

public class Filters {

    /**
     * Rejects payment transactions that are deleted (not visible); all other supported types pass.
     */
    public static final Predicate<Object> PASS_VISIBLE = new TransactionFilter() {

        @Override
        public boolean passes(PaymentTransaction entry) {
            return TransactionFormatter.isVisible(entry);
        }

        @Override
        public boolean passes(ServiceTransaction entry) {
            return true;
        }

        @Override
        public boolean passes(MastercardMoneySendTransaction moneySendTransaction) {
            return true;
        }

        @Override
        public boolean passes(IntegratedMerchantProcess integratedMerchantProcess) {
            return true;
        }
    };

    public static class MpiTransactionFilter extends TransactionFilter {

        private final int bankCardId;

        public MpiTransactionFilter(Mpi mpi) {
            // Copies the number once, so later changes to the Mpi object don't affect the filter.
            this.bankCardId = mpi.mpiNumber;
        }

        @Override
        public boolean passes(PaymentTransaction entry) {
            Integer bankCardId = TransactionFormatter.getPaymentNumber(entry);

            // A payment passes only if it is visible and its number is present and equal. For
            // example, a filter for 42 keeps a visible payment numbered 42 and drops one whose
            // number is null.
            return TransactionFormatter.isVisible(entry) && bankCardId != null
                    && this.bankCardId == bankCardId.intValue();
        }

        @Override
        public boolean passes(ServiceTransaction entry) {
            return false;
        }

        @Override
        public boolean passes(MastercardMoneySendTransaction moneySendTransaction) {
            Integer mpiId = MoneySendFormatter.getMpiId(moneySendTransaction);
            // The null check must come first, because comparing the Integer with the int field
            // unboxes it, which throws on null.
            return mpiId != null && mpiId == bankCardId;
        }

        @Override
        public boolean passes(IntegratedMerchantProcess integratedMerchantProcess) {
            // getClient() is used without a check, so these entries must carry a client.
            Integer mpiId = integratedMerchantProcess.getClient().getMpiId();
            return mpiId != null && mpiId == bankCardId;
        }
    }

    public static abstract class TransactionFilter implements Predicate<Object>, Serializable {
        @Override
        public boolean passes(Object obj) {
            if (obj == null) {
                return false;
            }
            // An object matching more than one of these types goes to the first matching branch.
            if (obj instanceof PaymentTransaction) {
                return passes((PaymentTransaction) obj);
            } else if (obj instanceof ServiceTransaction) {
                return passes((ServiceTransaction) obj);
            } else if (obj instanceof MastercardMoneySendTransaction) {
                return passes((MastercardMoneySendTransaction) obj);
            } else if (obj instanceof IntegratedMerchantProcess) {
                return passes((IntegratedMerchantProcess) obj);
            }
            // Any other type, such as a String, is rejected.
            return false;
        }

        public abstract boolean passes(PaymentTransaction entry);

        public abstract boolean passes(ServiceTransaction entry);

        public abstract boolean passes(MastercardMoneySendTransaction moneySendTransaction);

        public abstract boolean passes(IntegratedMerchantProcess integratedMerchantProcess);
    }
}
