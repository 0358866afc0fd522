/*
 * Builds a ProcessQuery body from the escaped CmnId plus query metadata, using a fresh random UUID
 * on each call. It sends the body as a ProcessQueryRequest and passes the reply to
 * ThinClientRequestStarter.parseProcesses, so its result code is checked the same way as a list
 * query's. Nothing is cached: every start() sends a new request.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import java.util.UUID;

/**
 * Queries one thin-client process by its CmnId (a ProcessList of at most one).
 */
public class ThinClientProcessStarter<T extends ThinClientProcess> {
    public final CpcMessageForwarder client;
    public final CmnId id;
    public final ProcessHandlerAdapter parser;

    public ThinClientProcessStarter(CpcMessageForwarder client, CmnId id, ProcessHandlerAdapter parser) {
        this.client = client;
        this.id = id;
        this.parser = parser;
    }

    public ProcessListResult<T> start() throws Exception {
        String body = new XmlBuilder().openTag("ProcessQuery")
                .openTag("CmnId").appendEscaped(id.asString()).closeTag()
                .appendRaw(ReversalParams.queryMetaData(1, UUID.randomUUID()))
                .closeTag().toString();
        return ThinClientRequestStarter.parseProcesses(client.buildQueryRequest("ProcessQueryRequest", body, null), parser);
    }
}
