package com.evrinex.sdk.controller.RestClient;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The SDK's shared JSON mapper; unknown properties are skipped.
 */
public final class JsonMapper {
    private static JsonMapper instance;
    private final ObjectMapper mapper;

    private JsonMapper() {
        mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public static synchronized JsonMapper getInstance() {
        if (instance == null) {
            instance = new JsonMapper();
        }
        return instance;
    }

    /** Reads a JSON array of the given element type. */
    public <T> ArrayList<T> readList(String json, Class<T> type) throws IOException {
        return mapper.readValue(json, mapper.getTypeFactory().constructCollectionType(ArrayList.class, type));
    }
}
