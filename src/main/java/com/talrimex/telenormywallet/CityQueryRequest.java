/*
 * Immutable value object whose constructor rejects only a null clientId; count, offset and
 * language are stored as given.
 */
package com.talrimex.telenormywallet;

/**
 * Ticketing request for the cities (ticket providers' areas); count and offset page the list and
 * may be null.
 */
public final class CityQueryRequest {
    public final String clientId;
    public final Integer count;
    public final Integer offset;
    public final String language;

    public CityQueryRequest(String clientId, Integer count, Integer offset, String language) {
        // Fails at construction, so every built request has a clientId; an empty string is
        // accepted.
        if (clientId == null) {
            throw new NullPointerException("Null clientId");
        }
        this.clientId = clientId;
        this.count = count;
        this.offset = offset;
        this.language = language;
    }

    public String getClientId() { return clientId; }
    public Integer getCount() { return count; }
    public Integer getOffset() { return offset; }
    public String getLanguage() { return language; }

    /**
     * Nulls print as the word null: ("c", null, 0, "en") gives CityQueryRequest{clientId=c,
     * count=null, offset=0, language=en}.
     */
    @Override
    public String toString() {
        return "CityQueryRequest{clientId=" + clientId + ", count=" + count + ", offset=" + offset + ", language=" + language + "}";
    }
}
