package com.talrimex.telenormywallet;

/**
 * STAND-IN for the ad service: keeps what CorePackage hands it and serves no ads (the ad server
 * and its protocol are not part of this build).
 */
public class AdServiceImpl implements AdService {
    public final PersistenceStore store;
    public final AdClient client;
    public final HttpTransactionFactory httpClient;
    public final PhoneInfo phoneInfo;

    /**
     * Each collaborator is stored as given, without null checks.
     */
    public AdServiceImpl(PersistenceStore store, AdClient client, HttpTransactionFactory httpClient, PhoneInfo phoneInfo) {
        this.store = store;
        this.client = client;
        this.httpClient = httpClient;
        this.phoneInfo = phoneInfo;
    }
}
