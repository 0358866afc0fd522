/*
 * Mutable filter holding a CmnId, an active flag and a position; the setters return this so calls
 * can be chained.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

public class RequestFilter {

    public CmnId cmnId = null;
    public boolean active = false;
    /**
     * -1 stays the position until setPosition is called.
     */
    public int position = -1;

    public RequestFilter() {
        super();

    }

    public CmnId getCmnId() {
        return this.cmnId;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Stores the reference as given, so null is accepted and getCmnId returns it unchanged.
     */
    public RequestFilter setCmnId(CmnId cmnId) {
        this.cmnId = cmnId;
        return this;
    }

    public RequestFilter setActive(boolean active) {
        this.active = active;
        return this;
    }

    public RequestFilter setPosition(int position) {
        this.position = position;
        return this;
    }

    public boolean isActive() {
        return active;
    }
}
