package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;

import java.util.List;

/**
 * One integrated merchant process with the cards it can be paid with (ProcessDetailLoader's
 * result, IMProcessDetailFragment's detailData). Written with only the members its callers use.
 */
public class ProcessDetailData {
    public final IntegratedMerchantProcess process;
    /** The wallet's activated bank cards; null when the process is not waiting for this wallet. */
    public final List<Mpi> bankCards;

    /**
     * Both values are kept as passed. A null bankCards means the process is not waiting for this
     * wallet; an empty list means it is waiting but there are no activated cards.
     */
    public ProcessDetailData(IntegratedMerchantProcess process, List<Mpi> bankCards) {
        this.process = process;
        this.bankCards = bankCards;
    }
}
