/*
 * Holds the criteria for a process list request, set once in the constructor and readable either
 * as fields or through getters.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;

import java.util.Date;
import java.util.List;

/**
 * Which processes to list (MoneySendPaymentHandler.getProcessList): their types, a date range and
 * their statuses.
 */
public class ProcessListQuery {
    public final List<ThinClientProcessType> processTypes;
    public final Date fromDate;
    public final Date toDate;
    public final List<ProcessStatus> statuses;

    /**
     * No argument is checked, and the lists are stored as passed. Later changes the caller makes
     * to them show through the query, and what a null date or list means is up to its reader.
     */
    public ProcessListQuery(List<ThinClientProcessType> processTypes, Date fromDate, Date toDate, List<ProcessStatus> statuses) {
        this.processTypes = processTypes;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.statuses = statuses;
    }

    public List<ThinClientProcessType> getProcessTypes() {
        return processTypes;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public List<ProcessStatus> getStatuses() {
        return statuses;
    }
}
