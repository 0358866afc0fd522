package com.talrimex.telenormywallet;

import java.util.Collection;

/**
 * Gives access to the values view of a {@link BidiMap}.
 */
public final class MapValuesAccessor {
  public static Collection getValues(BidiMap map) {
    // Returns the map's own values view, not a copy.
    return map.values();
  }
}
