/*
 * Entity store client. Each method builds a request with EntityRequestFactory and sends it through
 * the one Transport made from the engine and the endpoint's description. Query replies are read
 * with EntityXmlParser.
 */
package com.talrimex.telenormywallet;

import java.util.List;
import java.util.UUID;

/**
 * The general entity store on MobCom (GeneralEntityStoreServiceId setting): EntityRequestFactory's
 * requests over a Transport, EntityXmlParser reading the replies.
 */
public class GesService {
    public final Transport transport;

    public GesService(MobComService engine, Describable endpoint) {
        // describe is called once, here at construction, and the result is kept by this Transport.
        this.transport = new Transport(engine, endpoint.describe());
    }

    public Entity getEntity(UUID id) throws Exception {
        return EntityXmlParser.readEntity(transport.send(EntityRequestFactory.createEntityQuery(id)));
    }

    public List<Entity> findEntities(String category) throws Exception {
        return EntityXmlParser.readEntities(transport.send(EntityRequestFactory.createEntityListQuery(category)));
    }

    public List<UUID> findEntityIds(String category) throws Exception {
        return EntityXmlParser.readEntityIds(transport.send(EntityRequestFactory.createEntityIdListQuery(category)));
    }

    /**
     * The reply is not read, so only an exception from send reports a failure here; the same holds
     * for removeEntity.
     */
    public void storeEntity(Entity entity) throws Exception {
        transport.send(EntityRequestFactory.createEntityUpdateCommand(entity));
    }

    public void removeEntity(UUID id) throws Exception {
        transport.send(EntityRequestFactory.createDeleteEntityCommand(id));
    }
}
