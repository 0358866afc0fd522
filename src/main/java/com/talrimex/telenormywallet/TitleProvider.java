package com.talrimex.telenormywallet;

/**
 * A fragment that names its screen; the host shows the title.
 */
public interface TitleProvider {
    /**
     * Returns the text itself, not a string resource id.
     */
    String getTitle();
}
