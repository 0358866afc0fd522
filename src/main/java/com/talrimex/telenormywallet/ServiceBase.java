package com.talrimex.telenormywallet;

/**
 * Common base of the ticketing gateway's AutoValue JSON models (ModelAdapters, RelatedTagAdapters,
 * ProductSecretAdapters); it adds no properties.
 */
public abstract class ServiceBase {
}
