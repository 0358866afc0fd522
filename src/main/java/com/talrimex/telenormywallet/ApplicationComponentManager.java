package com.talrimex.telenormywallet;

/**
 * An activity or fragment that holds the manager of its component and hands out the component.
 */
public interface ApplicationComponentManager {
    /**
     * The object that builds the component; AppBaseFragment returns itself.
     */
    Object componentManager();

    Object generatedComponent();
}
