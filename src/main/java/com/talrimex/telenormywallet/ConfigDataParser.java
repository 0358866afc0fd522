/*
 * Acts as the parser step CachedRemoteLoader runs: the stream is decoded as UTF-8, and Gson maps
 * it onto ConfigData's fields.
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the facade elements JSON document into ConfigData.
 */
public class ConfigDataParser implements CachedRemoteLoader.Parser2<ConfigData> {
    @Override
    public ConfigData parse(InputStream inputStream) throws Exception {
        // Closing the reader also closes the given stream, even when Gson throws on bad JSON.
        try (InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, ConfigData.class);
        }
    }
}
