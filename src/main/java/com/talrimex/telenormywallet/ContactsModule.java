package com.talrimex.telenormywallet;

/**
 * CorePackage's contacts module (ContactsModuleNames.NAME): the CPC query client and the payment module.
 */
public class ContactsModule {
    /**
     * Both are stored as given, unchecked.
     */
    public final QueryClient queryClient;
    public final ConfigHolder configHolder;

    public ContactsModule(QueryClient queryClient, ConfigHolder configHolder) {
        this.queryClient = queryClient;
        this.configHolder = configHolder;
    }
}
