package com.talrimex.telenormywallet;

/**
 * CorePackage's card module (CardModuleNames.NAME): the payment module and the CPC query client.
 */
public class CardModule {
    public final ConfigHolder configHolder;
    public final QueryClient queryClient;

    /**
     * Both collaborators are stored as given, with no null check.
     */
    public CardModule(ConfigHolder configHolder, QueryClient queryClient) {
        this.configHolder = configHolder;
        this.queryClient = queryClient;
    }
}
