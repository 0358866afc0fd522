package com.talrimex.telenormywallet;

/**
 * The general entity store on MobCom (GeneralEntityStoreServiceId setting).
 */
public class GesService {
    public final MobComService engine;
    public final Describable endpoint;

    public GesService(MobComService engine, Describable endpoint) {
        this.engine = engine;
        this.endpoint = endpoint;
    }
}
