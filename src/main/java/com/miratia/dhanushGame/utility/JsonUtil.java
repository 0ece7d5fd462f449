/*
 * Wraps one shared Jackson ObjectMapper to turn objects into pretty-printed JSON and JSON back
 * into an object or a typed list. Every method logs a failure and returns null instead of
 * throwing.
 */
package com.miratia.dhanushGame.utility;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.List;

public class JsonUtil {
    final static String LOG_TAG = "JsonUtil";
    /**
     * A configured ObjectMapper and ObjectWriter can be shared across threads, so one static
     * instance serves every call.
     */
    public static final ObjectMapper objectMapper = new ObjectMapper();
    public static final ObjectWriter ow = objectMapper.writer().withDefaultPrettyPrinter();

    public static String objectToJson(Object pojo) {
        String jsonString = null;
        try {
            jsonString = ow.writeValueAsString(pojo);
        } catch (JsonProcessingException e) {
            Log.e(LOG_TAG, "Exception in converting Object to Json: " + e);
        }
        return jsonString;
    }

    /**
     * An empty string returns null at once. A null string throws at getBytes and is caught, so it
     * also yields null. The raw Class parameter means callers must cast the result.
     */
    public static Object jsonToObject(String jsonString, Class pojo) {
        Object object = null;
        try {
            if (jsonString != null && jsonString.equalsIgnoreCase("")) return null;
            byte[] jsonBytes = jsonString.getBytes("UTF-8");
            object = objectMapper.readValue(jsonBytes, pojo);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception in converting Json to Object: " + e);
        }
        return object;
    }

    public static List jsonToList(String jsonString, Class pojo) {
        List<Object> list = null;
        try {
            if (jsonString != null && jsonString.equalsIgnoreCase("")) return null;
            byte[] jsonBytes = jsonString.getBytes("UTF-8");
            // Building a List type of pojo makes Jackson create pojo elements. Reading with
            // List.class alone would give maps.
            CollectionType collectionType = TypeFactory.defaultInstance().constructCollectionType(List.class, pojo);
            list = objectMapper.readValue(jsonBytes, collectionType);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception in converting Json to List: " + e);
        }
        return list;
    }
}
