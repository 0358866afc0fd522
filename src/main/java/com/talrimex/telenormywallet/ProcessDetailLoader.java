package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.mpi.MpiFilter;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;

import java.util.List;

/**
 * Loads one integrated merchant process and, while it waits for this wallet, the activated bank
 * cards it can be paid with; reloads when processes or cards change (IMProcessDetailFragment).
 * Written after TransactionDetailLoader, with only what its caller uses.
 */
public class ProcessDetailLoader extends AsyncLoader<ProcessDetailData> {

    public final CmnId processId;

    public ProcessDetailLoader(Context context, CmnId processId) {
        // Reloads on ProcessesChangedEvent and PaymentEvent, so both the process state and the
        // card list stay current.
        super(context, ProcessesChangedEvent.class, PaymentEvent.class);
        this.processId = processId;
    }

    @Override
    public ProcessDetailData load() throws Exception {
        ProcessProvider provider = (ProcessProvider) ServiceLocator.get("ProcessProviderModule");
        // Reads only the processes known locally. The cast throws ClassCastException if the id
        // names another process type, while a null result passes through.
        IntegratedMerchantProcess process = (IntegratedMerchantProcess) provider.getProcess(processId);
        List<Mpi> bankCards = null;
        // Cards are listed only while the process waits for this wallet; otherwise bankCards stays
        // null.
        if (TransactionFormatter.isWaitingForWallet(process)) {
            PaymentModule paymentModule = (PaymentModule) ServiceLocator.get("PaymentModule");
            bankCards = paymentModule.listMpis(new MpiFilter.MpiFilterBuilder()
                    .setTypes(Mpi.Type.BANK_CARD).setPiNames("STATE_ACTIVATED").build());
        }
        return new ProcessDetailData(process, bankCards);
    }
}
