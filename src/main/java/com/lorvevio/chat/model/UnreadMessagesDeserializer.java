package com.lorvevio.chat.model;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import org.json.JSONException;
import org.json.JSONObject;

public class UnreadMessagesDeserializer implements JsonDeserializer<Map<String, Integer>> {
    @Override
    public Map<String, Integer> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Map<String, Integer> unreadMessages = new HashMap();
        try {
            JSONObject root = new JSONObject(json.toString());

            Iterator<String> keys = root.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                Integer value = (Integer) root.get(key);
                unreadMessages.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return unreadMessages;
    }
}
