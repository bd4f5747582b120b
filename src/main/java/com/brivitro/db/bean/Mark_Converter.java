/*
 * Converts one BigMark to JSON text and back through GsonUtils; an Object argument of any other
 * type fails the cast with ClassCastException.
 */
package com.brivitro.db.bean;

import com.brivitro.utils.common.GsonUtils;

public class Mark_Converter {
    // Untyped overloads delegating to the typed conversions
    public Object convertToDatabaseValue(Object entityProperty) {
        return convertToDatabaseValue((PrintInfoResponse.BigMark) entityProperty);
    }

    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }

    public PrintInfoResponse.BigMark convertToEntityProperty(String databaseValue) {
       // Gson fills a new BigMark from the text, so the result is a separate object from whatever
       // BigMark was written.
       return GsonUtils.fromJson(databaseValue, PrintInfoResponse.BigMark.class);
    }

    public String convertToDatabaseValue(PrintInfoResponse.BigMark entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }
}
