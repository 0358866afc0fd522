/*
 * Turns DOM elements of XML responses into Entity objects and lists of entity UUIDs through the
 * shared xmlHelper lookup. readEntity and readEntities both hand each Entity element to
 * parseEntity. parseEntity reads the id, category, schema and data versions and update time from
 * the MetaData child, and the payload from a base64 Data child placed directly under the entity
 * element.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.xml.XmlException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Parses xml-responses and returns business object representations.
 */
public class EntityXmlParser {

    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;

    /**
     * Expects the Entity element as a direct child of root, not the Entities wrapper used by
     * readEntities.
     */
    public static Entity readEntity(Element root) throws XmlException {
        return parseEntity(xmlHelper.getRequiredChildElement(root, "Entity"));
    }

    /**
     * Returns null, not an empty list, when there is no Entities child; getElementsByTagName
     * searches all descendants, so nested Entity elements are included as well.
     */
    public static List<Entity> readEntities(Element root) throws XmlException {
        Element rootDataElement = xmlHelper.getChildElement(root, "Entities");
        if (rootDataElement != null) {
            NodeList entityList = rootDataElement.getElementsByTagName("Entity");

            List<Entity> entities = new ArrayList<Entity>();
            for (int i = 0; i < entityList.getLength(); i++) {
                Entity entity = parseEntity((Element) entityList.item(i));
                entities.add(entity);
            }
            return entities;
        }
        return null;
    }

    /**
     * Returns null when EntityIds is absent; for an empty EntityIds element the result is an empty
     * list.
     */
    public static List<UUID> readEntityIds(Element root) throws XmlException {
        Element rootDataElement = xmlHelper.getChildElement(root, "EntityIds");
        if (rootDataElement != null) {
            NodeList entityIdList = rootDataElement.getElementsByTagName("Id");

            List<UUID> result = new ArrayList<UUID>();
            for (int i = 0; i < entityIdList.getLength(); i++) {
                Element idElement = (Element) entityIdList.item(i);
                String id = idElement.getTextContent();
                // The text is not trimmed, so surrounding whitespace or malformed ids make
                // UUID.fromString throw IllegalArgumentException, which is not an XmlException.
                result.add(UUID.fromString(id));
            }
            return result;
        }
        return null;
    }

    public static Entity parseEntity(Element entityRoot) throws XmlException {
        // A missing MetaData child makes getRequiredChildElement fail, so one bad entity aborts the whole
        // readEntities call.
        Element metaDataElement = xmlHelper.getRequiredChildElement(entityRoot, "MetaData");
        return Entity.builder()
                .id(xmlHelper.getRequiredUuid(metaDataElement, "Id"))
                .category(xmlHelper.getRequiredChildText(metaDataElement, "Category"))
                .schemaVersion(xmlHelper.getRequiredInteger(metaDataElement, "SchemaVersion"))
                .dataVersion(xmlHelper.getRequiredInteger(metaDataElement, "DataVersion"))
                .lastUpdated(xmlHelper.getRequiredDate(metaDataElement, "LastUpdated"))
                .data(xmlHelper.getRequiredBase64(entityRoot, "Data"))
                .build();
    }
}
