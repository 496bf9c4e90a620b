// Stand-in for the chat SDK's dialog model (not served by any registry): the fields its REST API sends.
package com.lorvevio.chat.model;

import java.util.ArrayList;
import java.util.Date;

public class Dialog2 {
    private String dialogId;
    private String name;
    private String description;
    private String photo;
    private String roomJid;
    private String lastMessage;
    private long lastMessageDateSent;
    private Integer lastMessageUserId;
    private Integer userId;
    private int unreadMessageCount;
    private int occupantsCount;
    private DialogType type;
    private Date createdAt;
    private Date updatedAt;
    private ArrayList<Integer> occupantsIds;
    private ArrayList<Integer> adminsIds;
    private ArrayList<String> pinnedMessagesIds;
    private DialogCustomData customData;

    /**
     * Called once all fields are read: lists the server left out become empty, and a dialog sent
     * without a type is taken as private when it has two occupants, else as a group.
     */
    public void onDeserialized() {
        if (occupantsIds == null) {
            occupantsIds = new ArrayList<>();
        }
        if (adminsIds == null) {
            adminsIds = new ArrayList<>();
        }
        if (pinnedMessagesIds == null) {
            pinnedMessagesIds = new ArrayList<>();
        }
        if (occupantsCount == 0) {
            occupantsCount = occupantsIds.size();
        }
        if (type == null) {
            type = occupantsIds.size() == 2 ? DialogType.PRIVATE : DialogType.GROUP;
        }
    }

    public String getDialogId() { return dialogId; }
    public void setDialogId(String dialogId) { this.dialogId = dialogId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getPhoto() { return photo; }
    public void setPhoto(String photo) { this.photo = photo; }
    public String getRoomJid() { return roomJid; }
    public void setRoomJid(String roomJid) { this.roomJid = roomJid; }
    public String getLastMessage() { return lastMessage; }
    public void setLastMessage(String lastMessage) { this.lastMessage = lastMessage; }
    public long getLastMessageDateSent() { return lastMessageDateSent; }
    public void setLastMessageDateSent(long lastMessageDateSent) { this.lastMessageDateSent = lastMessageDateSent; }
    public Integer getLastMessageUserId() { return lastMessageUserId; }
    public void setLastMessageUserId(Integer lastMessageUserId) { this.lastMessageUserId = lastMessageUserId; }
    public Integer getUserId() { return userId; }
    public void setUserId(Integer userId) { this.userId = userId; }
    public int getUnreadMessageCount() { return unreadMessageCount; }
    public void setUnreadMessageCount(int unreadMessageCount) { this.unreadMessageCount = unreadMessageCount; }
    public int getOccupantsCount() { return occupantsCount; }
    public void setOccupantsCount(int occupantsCount) { this.occupantsCount = occupantsCount; }
    public DialogType getType() { return type; }
    public void setType(DialogType type) { this.type = type; }
    public Date getCreatedAt() { return createdAt; }
    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }
    public Date getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(Date updatedAt) { this.updatedAt = updatedAt; }
    public ArrayList<Integer> getOccupantsIds() { return occupantsIds; }
    public void setOccupantsIds(ArrayList<Integer> occupantsIds) { this.occupantsIds = occupantsIds; }
    public ArrayList<Integer> getAdminsIds() { return adminsIds; }
    public void setAdminsIds(ArrayList<Integer> adminsIds) { this.adminsIds = adminsIds; }
    public ArrayList<String> getPinnedMessagesIds() { return pinnedMessagesIds; }
    public void setPinnedMessagesIds(ArrayList<String> pinnedMessagesIds) { this.pinnedMessagesIds = pinnedMessagesIds; }
    public DialogCustomData getCustomData() { return customData; }
    public void setCustomData(DialogCustomData customData) { this.customData = customData; }
}
