/*
 * Builds a ProcessListQuery body from the filter's non-null parts in a fixed order: FromDate,
 * ToDate, ProcessTypes, Labels, then query metadata. It sends the body through the client as a
 * ProcessListQueryRequest, and parseProcesses reads the reply's result and Process elements into a
 * ProcessListResult. parseProcesses is static and shared, so ThinClientProcessStarter's
 * single-process query goes through the same parsing and status check.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Queries the thin-client processes a filter selects (dates, process types, labels) and parses
 * each Process element of the reply's ProcessList.
 */
public class ThinClientRequestStarter<T extends ThinClientProcess> {
    /**
     * One lookup helper shared by every instance and by the static parseProcesses.
     */
    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;
    public final CpcMessageForwarder client;
    public final DateRangeFilter filter;
    public final ProcessHandlerAdapter parser;

    public ThinClientRequestStarter(CpcMessageForwarder client, DateRangeFilter filter, ProcessHandlerAdapter parser) {
        this.client = client;
        this.filter = filter;
        this.parser = parser;
    }

    public ProcessListResult<T> start() throws Exception {
        XmlBuilder body = new XmlBuilder().openTag("ProcessListQuery");
        // A null filter part is left out entirely. An empty list is different: it still writes its
        // wrapper element, so labels set to an empty list gives an empty Labels element.
        if (filter.fromDate != null) {
            // Dates are written as UTC date-time text by MelrebexUtils, whatever the device's time
            // zone.
            body.openTag("FromDate").appendEscaped(MelrebexUtils.formatUtcDateTime(filter.fromDate)).closeTag();
        }
        if (filter.toDate != null) {
            body.openTag("ToDate").appendEscaped(MelrebexUtils.formatUtcDateTime(filter.toDate)).closeTag();
        }
        if (filter.processTypes != null) {
            body.openTag("ProcessTypes");
            for (ThinClientProcessType type : filter.processTypes) {
                // Each type is sent under its MobCom name, not its enum name.
                body.openTag("ProcessType").appendEscaped(type.getMobComName()).closeTag();
            }
            body.closeTag();
        }
        if (filter.labels != null) {
            body.openTag("Labels");
            for (String label : filter.labels) {
                body.openTag("Label").appendEscaped(label).closeTag();
            }
            body.closeTag();
        }
        // The metadata goes inside ProcessListQuery, before its closing tag, with a new random
        // UUID on every call.
        body.appendRaw(ReversalParams.queryMetaData(1, UUID.randomUUID())).closeTag();
        return parseProcesses(client.buildQueryRequest("ProcessListQueryRequest", body.toString(), null), parser);
    }

    /** The result and, with result 0, every Process of the reply's ProcessList (checked like any gateway result). */
    @SuppressWarnings("unchecked")
    public static <T extends ThinClientProcess> ProcessListResult<T> parseProcesses(Element response, ProcessHandlerAdapter parser) throws Exception {
        // The result is read before any process is parsed.
        int result = xmlHelper.getRequiredInteger(response, "result");
        List<T> processes = new ArrayList<>();
        // A reply without a ProcessList gives an empty list, never null.
        Element list = xmlHelper.getChildElement(response, "ProcessList");
        if (list != null) {
            NodeList nodes = xmlHelper.findNodes(list, "Process");
            for (int i = 0; i < nodes.getLength(); i++) {
                // The cast to T is unchecked because of erasure. If the parser returns another
                // ThinClientProcess subtype, it fails with ClassCastException only later, where a
                // caller reads an element as T.
                processes.add((T) parser.parse((Element) nodes.item(i)));
            }
        }
        ProcessListResult<T> processList = new ProcessListResult.Builder<T>().setResultCode(result).setItems(processes).build();
        // The status is checked only after every element has been parsed, so a parse exception in
        // any Process surfaces before a bad result code.
        CpcMessageForwarder.checkStatusCode(processList);
        return processList;
    }
}
