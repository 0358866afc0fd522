/*
 * Declares storage for Entity objects keyed by UUID, with lookups of entities or their ids by
 * name.
 */
package com.talrimex.telenormywallet;

import java.util.List;
import java.util.UUID;

public interface Repository {

    void save(Entity entity) throws Exception;

    Entity find(UUID id) throws Exception;

    void delete(UUID id) throws Exception;

    List<UUID> listIds(String name) throws Exception;

    List<Entity> findByName(String name) throws Exception;
}
