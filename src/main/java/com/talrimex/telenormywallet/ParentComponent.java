package com.talrimex.telenormywallet;

/**
 * The application-wide component of the injection graph, parent of all others. Modules and entry points name it to be installed there.
 */
public interface ParentComponent {
}
