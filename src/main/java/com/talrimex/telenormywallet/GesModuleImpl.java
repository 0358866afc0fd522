package com.talrimex.telenormywallet;

/**
 * CorePackage's "GESModule" over the general entity store service.
 */
public class GesModuleImpl implements GesModule {
    public final GesService service;

    public GesModuleImpl(GesService service) {
        this.service = service;
    }
}
