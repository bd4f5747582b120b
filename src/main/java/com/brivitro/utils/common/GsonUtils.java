/*
 * Wraps one shared Gson instance that leaves HTML characters unescaped, writes null fields as
 * null, and formats dates with the pattern yyyy-MM-dd hh:mm:ss.
 */
package com.brivitro.utils.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonUtils {
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().setDateFormat("yyyy-MM-dd hh:mm:ss").create();

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        return gson.fromJson(json, classOfT);
    }

    /**
     * Takes a Type, so generic targets such as a list of some class can be read.
     */
    public static <T> T fromJsonWithType(String json, Type typeOfT) throws JsonSyntaxException {
        return gson.fromJson(json, typeOfT);
    }

    public static <T> String toJson(T object) {
        return gson.toJson(object);
    }
}
