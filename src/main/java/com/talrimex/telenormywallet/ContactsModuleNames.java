package com.talrimex.telenormywallet;

/**
 * The name CorePackage registers the ContactsModule under in the ServiceLocator.
 */
public final class ContactsModuleNames {
    /**
     * Registration and every lookup must use this same string.
     */
    public static final String NAME = "ContactsModule";

    private ContactsModuleNames() {
    }
}
