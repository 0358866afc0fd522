/*
 * Repository whose five operations each pass straight to the matching GesService call, with no
 * caching or extra checks. Exceptions from the service reach the caller unchanged.
 */
package com.talrimex.telenormywallet;

import java.util.List;
import java.util.UUID;

/**
 * CorePackage's "GESModule": the entity Repository over the general entity store service.
 */
public class GesModuleImpl implements Repository {
    public final GesService service;

    public GesModuleImpl(GesService service) {
        this.service = service;
    }

    @Override
    public void save(Entity entity) throws Exception {
        service.storeEntity(entity);
    }

    @Override
    public Entity find(UUID id) throws Exception {
        return service.getEntity(id);
    }

    @Override
    public void delete(UUID id) throws Exception {
        service.removeEntity(id);
    }

    @Override
    public List<UUID> listIds(String name) throws Exception {
        // The name is passed on as the service's category filter.
        return service.findEntityIds(name);
    }

    @Override
    public List<Entity> findByName(String name) throws Exception {
        return service.findEntities(name);
    }
}
