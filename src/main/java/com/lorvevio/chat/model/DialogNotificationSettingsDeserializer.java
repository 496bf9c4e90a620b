package com.lorvevio.chat.model;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class DialogNotificationSettingsDeserializer implements JsonDeserializer<DialogNotificationSettings> {

    @Override
    public DialogNotificationSettings deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        boolean enabled = json.getAsJsonObject()
                .get("enabled")
                .getAsInt() == 1;

        DialogNotificationSettings dialogNS = new DialogNotificationSettings();
        dialogNS.setEnabled(enabled);

        return dialogNS;
    }
}
