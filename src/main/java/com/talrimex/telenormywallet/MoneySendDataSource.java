package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import rx.Observable;

/**
 * Money-send processes for the screens (SendMoneyDetailsFragment, the transaction list).
 */
public interface MoneySendDataSource {
    /** The process with this id, loaded when subscribed. */
    Observable<ThinClientProcess> getProcess(CmnId id);
}
