/*
 * Holds one stored entity in final fields that are filled through a fluent Builder. Each Builder
 * setter returns the builder, so calls chain before build(). Any field that is not set on the
 * builder stays null in the entity, and this includes the boxed version numbers.
 */
package com.talrimex.telenormywallet;

import java.util.Date;
import java.util.UUID;

/**
 * One record of the general entity store (Repository, EntityXmlParser, EntityRequestFactory): its
 * id, category, schema and data versions, when it was last updated, and its data.
 */
public class Entity {
    public final UUID id;
    public final String category;
    /**
     * The versions are Integer rather than int, so a version left unset on the builder is null
     * instead of zero.
     */
    public final Integer schemaVersion;
    public final Integer dataVersion;
    public final Date lastUpdated;
    /**
     * The array is stored as the builder held it, with no copy, so later changes made through the
     * caller's array or through getData() show up in this entity.
     */
    public final byte[] data;

    /**
     * Each builder field is read exactly once. Setting a field on the builder afterwards does not
     * reach an entity that is already built, although the data array is still shared.
     */
    public Entity(Builder builder) {
        this.id = builder.id;
        this.category = builder.category;
        this.schemaVersion = builder.schemaVersion;
        this.dataVersion = builder.dataVersion;
        this.lastUpdated = builder.lastUpdated;
        this.data = builder.data;
    }

    public static Builder builder() {
        return new Builder();
    }

    public UUID getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public byte[] getData() {
        return data;
    }

    public static class Builder {
        public UUID id;
        public String category;
        public Integer schemaVersion;
        public Integer dataVersion;
        public Date lastUpdated;
        public byte[] data;

        public Builder id(UUID id) {
            this.id = id;
            return this;
        }

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder schemaVersion(Integer schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder dataVersion(Integer dataVersion) {
            this.dataVersion = dataVersion;
            return this;
        }

        public Builder lastUpdated(Date lastUpdated) {
            this.lastUpdated = lastUpdated;
            return this;
        }

        public Builder data(byte[] data) {
            this.data = data;
            return this;
        }

        /**
         * Each call makes a new Entity from the builder's current values, so one builder can
         * produce several entities.
         */
        public Entity build() {
            return new Entity(this);
        }
    }
}
