/*
 * Carries three list query options, each with a chainable setter: a CmnId, an enabled switch and a
 * count. The defaults are null, false and -1, and the getters return these until the matching
 * setter is called.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

public class ListQueryOptions {

    public CmnId cmnId = null;
    public boolean enabled = false;
    public int count = -1;

    public CmnId getCmnId() {
        return cmnId;
    }

    public ListQueryOptions setCount(int count) {
        this.count = count;
        return this;
    }

    public ListQueryOptions setCmnId(CmnId cmnId) {
        this.cmnId = cmnId;
        return this;
    }

    public ListQueryOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getCount() {
        return count;
    }
}
