package com.melrebex.app.actionlist;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;
import com.talrimex.telenormywallet.PaymentTransaction;

/**
 * One entry of the action list (ActionListModule loads them): what waits for the user, with the
 * transaction, merchant process or card it is about.
 */
public class ActionItem {

    /**
     * The type says what data holds. PENDING_TRANSACTION and ATTENTION_TRANSACTION hold a
     * PaymentTransaction. MERCHANT_PROCESS holds an IntegratedMerchantProcess. PENDING_MPI and
     * ACTIVE_MPI hold an Mpi. MISSING_OPERATIONAL_MPI holds nothing.
     */
    public enum Type {
        PENDING_TRANSACTION, ATTENTION_TRANSACTION, MERCHANT_PROCESS, PENDING_MPI, ACTIVE_MPI,
        MISSING_OPERATIONAL_MPI
    }

    public final Type type;
    /** The transaction, merchant process or card; null for MISSING_OPERATIONAL_MPI. */
    public final Object data;

    /**
     * Nothing here checks that data matches type; the factories below keep that pairing.
     */
    public ActionItem(Type type, Object data) {
        this.type = type;
        this.data = data;
    }

    public static ActionItem forPendingTransaction(PaymentTransaction transaction) {
        return new ActionItem(Type.PENDING_TRANSACTION, transaction);
    }

    public static ActionItem forAttentionTransaction(PaymentTransaction transaction) {
        return new ActionItem(Type.ATTENTION_TRANSACTION, transaction);
    }

    public static ActionItem forMerchantProcess(IntegratedMerchantProcess process) {
        return new ActionItem(Type.MERCHANT_PROCESS, process);
    }

    public static ActionItem forPendingMpi(Mpi mpi) {
        return new ActionItem(Type.PENDING_MPI, mpi);
    }

    public static ActionItem forActiveMpi(Mpi mpi) {
        return new ActionItem(Type.ACTIVE_MPI, mpi);
    }

    public static ActionItem forMissingOperationalMpi() {
        return new ActionItem(Type.MISSING_OPERATIONAL_MPI, null);
    }
}
