/*
 * Wraps one shared Gson instance, so every caller parses and writes JSON with the same settings.
 */
package com.brivitro.net.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class JsonUtil {
    /**
     * Characters such as < and & are written as they are, fields holding null are written as null,
     * and Date fields use the pattern given here.
     */
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static <T> T fromJson(String json, Class<T> clazz) throws JsonSyntaxException {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) throws JsonSyntaxException {
        return gson.fromJson(json, type);
    }

    public static <T> String toJson(T t) {
        return gson.toJson(t);
    }
}
