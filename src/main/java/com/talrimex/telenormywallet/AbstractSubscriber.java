package com.talrimex.telenormywallet;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plan in action: it watches its sources and, on drain(), emits once every source has a head.
 */
public abstract class AbstractSubscriber {
    public final Map<SourceHolder, SourceHolder> sources = new LinkedHashMap<SourceHolder, SourceHolder>();

    public abstract void drain();

    public void addSource(SourceHolder source) {
        sources.put(source, source);
    }

    /**
     * Removes the head notification of every source.
     */
    public void consume() {
        for (SourceHolder source : sources.values()) {
            source.consume();
        }
    }
}
