/*
 * Converts a list of AppreciationDTO entries to JSON text and back through GsonUtils. Any argument
 * other than a List or a String makes the Object overloads fail with ClassCastException.
 */
package com.brivitro.db.bean;

import com.google.gson.reflect.TypeToken;
import com.brivitro.utils.common.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class DTOS_Converter {
    // Untyped overloads delegating to the typed conversions
    public Object convertToDatabaseValue(Object entityProperty) {
        return convertToDatabaseValue((List) entityProperty);
    }

    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }

    public List<PrintInfoResponse.AppreciationDTO> convertToEntityProperty(String databaseValue) {

        // The TypeToken keeps the element type, so entries come back as AppreciationDTO objects
        // inside an ArrayList rather than as untyped maps.
        return GsonUtils.fromJsonWithType(databaseValue, new TypeToken<ArrayList<PrintInfoResponse.AppreciationDTO>>() {
        }.getType());
    }

    public String convertToDatabaseValue(List<PrintInfoResponse.AppreciationDTO> entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }
}
