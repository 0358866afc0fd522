/*
 * Maps a thin-client process type to the XmlParser that createProcess returns.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;

public interface ProcessHandlerLookup {
    XmlParser createProcess(ThinClientProcessType type);
}
