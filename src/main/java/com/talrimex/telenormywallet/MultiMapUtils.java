/*
 * Static helpers that forward a key to a MultiMap's getValues or removeValues and return the
 * collection it gives back.
 */
package com.talrimex.telenormywallet;

import java.util.Collection;

public final class MultiMapUtils {
    public static Collection getCollection(MultiMap _this, Object obj) {
        return _this.getValues(obj);
    }

    public static Collection removeCollection(MultiMap _this, Object obj) {
        return _this.removeValues(obj);
    }
}
