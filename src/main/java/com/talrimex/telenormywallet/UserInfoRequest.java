/*
 * On call(), wraps params into a JSON object, passes its text to requestFactory.findByName and
 * runs the object that returns, then reads one member of the JSON answer into a
 * CallFromMobileResponse.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.Callable;

/**
 * Posts {"CallFromMobileRequest": params} as JSON through the request factory and reads the
 * CallFromMobileResponse member of the answer.
 */
public class UserInfoRequest implements Callable<CallFromMobileResponse> {
    public final ServiceLocator2 requestFactory;
    public final Gson gson;
    public final CityAdapters params;

    public UserInfoRequest(ServiceLocator2 requestFactory, Gson gson, CityAdapters params) {
        this.requestFactory = requestFactory;
        this.gson = gson;
        this.params = params;
    }

    @Override
    public CallFromMobileResponse call() throws Exception {
        JsonObject request = new JsonObject();
        request.add("CallFromMobileRequest", gson.toJsonTree(params));
        String response = requestFactory.findByName(gson.toJson(request)).call();
        // A non-object answer makes getAsJsonObject throw; a missing member gives null, for which
        // Gson's fromJson returns null.
        JsonElement member = JsonParser.parseString(response).getAsJsonObject().get("CallFromMobileResponse");
        return gson.fromJson(member, CallFromMobileResponse.class);
    }
}
