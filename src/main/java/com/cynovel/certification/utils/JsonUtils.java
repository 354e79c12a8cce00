package com.cynovel.certification.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON 解析
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    /** Parses json into a clazz; null when json is null or not valid for clazz. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
