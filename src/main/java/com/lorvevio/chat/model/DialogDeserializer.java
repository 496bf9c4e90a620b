package com.lorvevio.chat.model;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DialogDeserializer implements JsonDeserializer<Dialog2> {
    @Override
    public Dialog2 deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Dialog2 dialog = new Dialog2();

        try {
            JSONObject dialogObject = new JSONObject(json.toString());

            Iterator<String> keys = dialogObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                String value = dialogObject.getString(key);

                if ("created_at".equals(key)) {
                    String createdAt = value.replace("Z", "UTC");
                    try {
                        dialog.setCreatedAt(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz").parse(createdAt));
                    } catch (ParseException e) {
                        Logger.log("Can't parse CreatedAt field in chat dialog");
                    }
                } else if ("updated_at".equals(key)) {
                    String updatedAt = value.replace("Z", "UTC");
                    try {
                        dialog.setUpdatedAt(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz").parse(updatedAt));
                    } catch (ParseException e) {
                        Logger.log("Can't parse UpdatedAt field in chat dialog");
                    }
                } else if ("_id".equals(key)) {
                    dialog.setDialogId(String.valueOf(value));
                } else if ("name".equals(key)) {
                    dialog.setName(value);
                } else if ("last_message".equals(key)) {
                    if (!dialogObject.isNull(key)) {
                        dialog.setLastMessage(value);
                    }
                } else if ("last_message_date_sent".equals(key)) {
                    try {
                        dialog.setLastMessageDateSent(Long.parseLong(value));
                    } catch (NumberFormatException e) {
                        continue;
                    }
                } else if ("last_message_user_id".equals(key)) {
                    try {
                        dialog.setLastMessageUserId(Integer.parseInt(value));
                    } catch (NumberFormatException e) {
                        continue;
                    }
                } else if ("photo".equals(key)) {
                    if (!dialogObject.isNull(key)) {
                        dialog.setPhoto(String.valueOf(value));
                    }
                } else if ("type".equals(key)) {
                    dialog.setType(DialogType.parseByCode(Integer.parseInt(value)));
                } else if ("xmpp_room_jid".equals(key)) {
                    if (!dialogObject.isNull(key)) {
                        dialog.setRoomJid(value);
                    }
                } else if ("unread_messages_count".equals(key)) {
                    try {
                        dialog.setUnreadMessageCount(Integer.parseInt(value));
                    } catch (NumberFormatException e) {
                        continue;
                    }
                } else if ("occupants_count".equals(key)) {
                    try {
                        dialog.setOccupantsCount(Integer.parseInt(value));
                    } catch (NumberFormatException e) {
                        continue;
                    }
                } else if ("user_id".equals(key)) {
                    dialog.setUserId(Integer.parseInt(value));
                } else if ("occupants_ids".equals(key)) {
                    ArrayList<Integer> occupantsIds = new ArrayList<>();
                    JSONArray occupantsIdsJsonArray = dialogObject.optJSONArray(key);
                    if (occupantsIdsJsonArray != null) {
                        for (int i = 0; i < occupantsIdsJsonArray.length(); i++) {
                            occupantsIds.add(occupantsIdsJsonArray.getInt(i));
                        }
                        dialog.setOccupantsIds(occupantsIds);
                    }
                } else if ("admins_ids".equals(key)) {
                    ArrayList<Integer> adminsIds = new ArrayList<>();
                    JSONArray adminsIdsJsonArray = dialogObject.optJSONArray(key);
                    if (adminsIdsJsonArray != null) {
                        for (int i = 0; i < adminsIdsJsonArray.length(); i++) {
                            adminsIds.add(adminsIdsJsonArray.getInt(i));
                        }
                        dialog.setAdminsIds(adminsIds);
                    }
                } else if ("pinned_messages_ids".equals(key)) {
                    ArrayList<String> pinnedMessagesIds = new ArrayList<>();
                    JSONArray pinnedMessagesIdsArray = dialogObject.optJSONArray(key);
                    if (pinnedMessagesIdsArray != null) {
                        for (int i = 0; i < pinnedMessagesIdsArray.length(); i++) {
                            pinnedMessagesIds.add(pinnedMessagesIdsArray.getString(i));
                        }
                        dialog.setPinnedMessagesIds(pinnedMessagesIds);
                    }
                } else if ("data".equals(key)) {
                    DialogCustomData dialogCustomData = new GsonBuilder()
                            .registerTypeAdapter(DialogCustomData.class, new DialogCustomDataDeserializer())
                            .create()
                            .fromJson(value, DialogCustomData.class);
                    dialog.setCustomData(dialogCustomData);
                } else if ("description".equals(key)) {
                    if (!dialogObject.isNull(key)) {
                        dialog.setDescription(String.valueOf(value));
                    }
                }
            }
        } catch (JSONException e) {
            Logger.log(e);
        }

        dialog.onDeserialized();

        return dialog;
    }
}
