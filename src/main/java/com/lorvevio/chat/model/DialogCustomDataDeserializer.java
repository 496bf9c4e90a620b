package com.lorvevio.chat.model;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DialogCustomDataDeserializer implements JsonDeserializer<DialogCustomData> {

    private boolean putJsonArray(JSONArray jsonArray, DialogCustomData customData, String key) {
        List arrayList = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                Object item = jsonArray.get(i);
                arrayList.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        customData.getFields().put(key, arrayList);
        return true;
    }

    @Override
    public DialogCustomData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        DialogCustomData dialogCustomData = new DialogCustomData();
        try {
            JSONObject dataCollection = new JSONObject(json.toString());

            Iterator<String> keys = dataCollection.keys();

            while (keys.hasNext()) {
                String key = keys.next();

                Object value = dataCollection.get(key);

                if (key.equals("class_name")) {
                    dialogCustomData.setClassName(String.valueOf(value));
                } else {
                    if (value instanceof JSONArray) putJsonArray((JSONArray) value, dialogCustomData, key);
                    else {
                        if (value == JSONObject.NULL) value = null;
                        dialogCustomData.getFields().put(key, value);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dialogCustomData;
    }
}
