/*
 * Exposes ProcessService.getProcess as an RxJava Observable for the money-send screens.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import rx.Observable;

/**
 * Reads money-send processes through the app's ProcessService (AppModule builds it).
 */
public class DefaultMoneySendDataSource implements MoneySendDataSource {
    public final EventDispatcher dispatcher;
    public final ProcessService processService;

    public DefaultMoneySendDataSource(EventDispatcher dispatcher, ProcessService processService) {
        this.dispatcher = dispatcher;
        this.processService = processService;
    }

    @Override
    public Observable<ThinClientProcess> getProcess(CmnId id) {
        // fromCallable defers the blocking service call until subscription and repeats it for each
        // subscriber; a thrown exception reaches onError instead of the caller.
        return Observable.fromCallable(() -> processService.getProcess(id));
    }
}
