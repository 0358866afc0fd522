package com.talrimex.telenormywallet;

/**
 * A client who is a person, known by name (XmlRequests writes it as clientName). Written with only
 * the members its caller uses.
 */
public final class PersonClient extends BaseClientIdentity {
    public final String name;

    /**
     * The name is stored as given; null is not rejected.
     */
    public PersonClient(String name) {
        this.name = name;
    }
}
