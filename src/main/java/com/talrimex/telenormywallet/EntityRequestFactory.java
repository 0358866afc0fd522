/*
 * Builds XML request bodies for entity update, delete and query operations, and wraps each in a
 * ServiceRequest with an operation name and a new random UUID. Every body has a RequestBase root
 * whose i:type attribute, in the XML Schema instance namespace, names the request kind. The
 * operation name given to ServiceRequest is that type without the Request suffix. The fluent
 * XmlBuilder chains nest elements by pairing each openTag with a closeTag, so adding an element
 * needs both calls.
 */
package com.talrimex.telenormywallet;

import android.util.Base64;

import java.util.UUID;

public class EntityRequestFactory {

	/**
	 * The entity's data bytes are Base64-encoded with Android's DEFAULT flag, which breaks the
	 * output into lines. SchemaVersion is fixed at 1.
	 */
	public static ServiceRequest createEntityUpdateCommand(Entity entity) {
		XmlBuilder builder = new XmlBuilder();
		String data = Base64.encodeToString(entity.getData(), Base64.DEFAULT);
		builder.openTagWithAttribute("RequestBase",
				"xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" i:type=\"EntityUpdateCommandRequest\"")
				.openTag("Entity")
				.openTag("MetaData")
				.openTag("Id").appendEscaped(entity.getId().toString()).closeTag()
				.openTag("Category").appendEscaped(entity.getCategory()).closeTag()
				.openTag("SchemaVersion").appendEscaped("1").closeTag()
				.closeTag()
				.openTag("Data").appendEscaped(data).closeTag()
				.closeTag()
				.closeTag();
		// Each call draws a fresh UUID, so two requests for the same entity carry different
		// identifiers.
		return new ServiceRequest("EntityUpdateCommand", builder.toString(), UUID.randomUUID().toString());
	}

	public static ServiceRequest createEntityListQuery(String category) {
		XmlBuilder builder = new XmlBuilder();
		builder.openTagWithAttribute("RequestBase",
				"xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" i:type=\"EntityListQueryRequest\"")
				.openTag("Category").appendEscaped(category).closeTag()
				.closeTag();
		return new ServiceRequest("EntityListQuery", builder.toString(), UUID.randomUUID().toString());
	}

	/**
	 * Calling toString on entityId throws a NullPointerException if the id is null, before any
	 * request is created.
	 */
	public static ServiceRequest createDeleteEntityCommand(UUID entityId) {
		XmlBuilder builder = new XmlBuilder();
		builder.openTagWithAttribute("RequestBase",
				"xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" i:type=\"DeleteEntityCommandRequest\"")
				.openTag("Id").appendEscaped(entityId.toString()).closeTag()
				.closeTag();
		return new ServiceRequest("DeleteEntityCommand", builder.toString(), UUID.randomUUID().toString());
	}

	public static ServiceRequest createEntityIdListQuery(String category) {
		XmlBuilder builder = new XmlBuilder();
		builder.openTagWithAttribute("RequestBase",
				"xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" i:type=\"EntityIdListQueryRequest\"")
				.openTag("Category").appendEscaped(category).closeTag()
				.closeTag();
		return new ServiceRequest("EntityIdListQuery", builder.toString(), UUID.randomUUID().toString());
	}

	public static ServiceRequest createEntityQuery(UUID entityId) {
		XmlBuilder builder = new XmlBuilder();
		builder.openTagWithAttribute("RequestBase",
				"xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" i:type=\"EntityQueryRequest\"")
				.openTag("Id").appendEscaped(entityId.toString()).closeTag()
				.closeTag();
		return new ServiceRequest("EntityQuery", builder.toString(), UUID.randomUUID().toString());
	}
}
