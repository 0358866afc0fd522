package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.RemoteRegistrationModel;

/**
 * Copies id, validTo and data between Token and RemoteRegistrationModel; null maps to null both
 * ways.
 */
class ModelMapper {

    static Token toModel(RemoteRegistrationModel model) {
        if(model == null) {
            return null;
        }

        return new Token.Builder()
                .withId(model.id)
                .withValidTo(model.validTo)
                .withData(model.data)
                .build();
    }

    static RemoteRegistrationModel toRemote(Token token) {
        if(token == null) {
            return null;
        }

        return new RemoteRegistrationModel.Builder()
                .withId(token.id)
                .withValidTo(token.validTo)
                .withData(token.data)
                .build();
    }
}
