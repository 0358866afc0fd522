package com.melrebex.stubs;

import org.w3c.dom.Element;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wallet server stand-in, general entity store area: each app's entities (id, category, schema and
 * data version, last update, Base64 data), reached through CallFromMobile with serviceId
 * {@link #GES_SERVICE_ID} (the GeneralEntityStoreServiceId setting) and the operation as action
 * (EntityRequestFactory: msgBody holds RequestBase with i:type = action + "Request").
 * EntityUpdateCommand stores an entity (a stored id gets the next data version), EntityQuery answers
 * Entity, EntityListQuery Entities of a category, EntityIdListQuery EntityIds of a category,
 * DeleteEntityCommand removes one. An id the app has not stored is {@link #RC_NO_ENTITY}.
 */
public final class EntityStoreArea implements StubArea {
    public static final String GES_SERVICE_ID = "Ges";
    public static final int RC_NO_ENTITY = 100400;

    /** One stored entity of an app. */
    public static final class Entity {
        public final String id;
        public final String category;
        public final String schemaVersion;
        public int dataVersion;
        public Instant lastUpdated;
        public String data;

        Entity(String id, String category, String schemaVersion) {
            this.id = id;
            this.category = category;
            this.schemaVersion = schemaVersion;
        }
    }

    @Override
    public void register(StubRegistry registry, StubState state) {
        registry.service(GES_SERVICE_ID, "EntityUpdateCommand", (app, msgBody) -> {
            Element entityElement = Xml.child(request(msgBody), "Entity");
            Element metaData = Xml.child(entityElement, "MetaData");
            String id = Xml.text(metaData, "Id");
            Map<String, Entity> entities = entities(state, app);
            Entity entity = entities.get(id);
            if (entity == null || !entity.category.equals(Xml.text(metaData, "Category"))) {
                entity = new Entity(id, Xml.text(metaData, "Category"), Xml.text(metaData, "SchemaVersion"));
                entities.put(id, entity);
            }
            entity.dataVersion++;
            entity.lastUpdated = Instant.now();
            entity.data = Xml.text(entityElement, "Data").replaceAll("\\s", "");
            return ok("");
        });
        registry.service(GES_SERVICE_ID, "EntityQuery", (app, msgBody) -> {
            Entity entity = entities(state, app).get(Xml.text(request(msgBody), "Id"));
            return entity == null ? new StubRegistry.ServiceReply(RC_NO_ENTITY, null) : ok(write(entity));
        });
        registry.service(GES_SERVICE_ID, "EntityListQuery", (app, msgBody) -> {
            String category = Xml.text(request(msgBody), "Category");
            StringBuilder list = new StringBuilder("<Entities>");
            for (Entity entity : entities(state, app).values()) {
                if (entity.category.equals(category)) {
                    list.append(write(entity));
                }
            }
            return ok(list.append("</Entities>").toString());
        });
        registry.service(GES_SERVICE_ID, "EntityIdListQuery", (app, msgBody) -> {
            String category = Xml.text(request(msgBody), "Category");
            Xml ids = new Xml().open("EntityIds");
            for (Entity entity : entities(state, app).values()) {
                if (entity.category.equals(category)) {
                    ids.add("Id", entity.id);
                }
            }
            return ok(ids.close("EntityIds").toString());
        });
        registry.service(GES_SERVICE_ID, "DeleteEntityCommand", (app, msgBody) -> {
            Entity removed = entities(state, app).remove(Xml.text(request(msgBody), "Id"));
            return removed == null ? new StubRegistry.ServiceReply(RC_NO_ENTITY, null) : ok("");
        });
    }

    static Element request(Element msgBody) {
        return Xml.child(msgBody, "RequestBase");
    }

    static Map<String, Entity> entities(StubState state, StubState.App app) {
        return state.entities.computeIfAbsent(app.appId, id -> new LinkedHashMap<>());
    }

    static StubRegistry.ServiceReply ok(String body) {
        return new StubRegistry.ServiceReply(StubState.RC_OK, body);
    }

    static String write(Entity entity) {
        return new Xml().open("Entity").open("MetaData")
                .add("Id", entity.id)
                .add("Category", entity.category)
                .add("SchemaVersion", entity.schemaVersion)
                .add("DataVersion", entity.dataVersion)
                .add("LastUpdated", entity.lastUpdated)
                .close("MetaData")
                .add("Data", entity.data)
                .close("Entity").toString();
    }
}
