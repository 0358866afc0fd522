package com.melrebex.sdk.core.impl;

/**
 * Copies id, validTo and data from one Token to a new one (the engine's token and the SDK's are one class); null maps to null both
 * ways.
 */
class ModelMapper {

    static Token toModel(Token model) {
        if(model == null) {
            return null;
        }

        return new Token.Builder()
                .withId(model.id)
                .withValidTo(model.validTo)
                .withData(model.data)
                .build();
    }

    static Token toRemote(Token token) {
        if(token == null) {
            return null;
        }

        return new Token.Builder()
                .withId(token.id)
                .withValidTo(token.validTo)
                .withData(token.data)
                .build();
    }
}
