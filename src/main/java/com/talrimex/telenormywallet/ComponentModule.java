package com.talrimex.telenormywallet;

/**
 * The activity component of the injection graph. Modules and entry points name it to be installed there.
 */
public interface ComponentModule {
}
