/*
 * Carries one notification action as five strings (id, tag, title, value and content) that Gson
 * reads from snake_case JSON keys, and is Parcelable so a NotificationModel can pass its list of
 * actions in a Parcel. writeToParcel and the protected Parcel constructor keep the same field
 * order, and CREATOR is what the platform calls to rebuild instances.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationActionModel implements Parcelable {

    @Expose
    @SerializedName("action_id")
    private String actionId;

    @Expose
    @SerializedName("action_tag")
    private String actionTag;

    @Expose
    @SerializedName("action_title")
    private String actionTitle;

    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("content")
    private String content;


    public static final Creator<NotificationActionModel> CREATOR = new Creator<NotificationActionModel>() {
        @Override
        public NotificationActionModel createFromParcel(Parcel in) {
            return new NotificationActionModel(in);
        }

        @Override
        public NotificationActionModel[] newArray(int size) {
            return new NotificationActionModel[size];
        }
    };

    /**
     * Empty constructor for creating an instance and filling it through the setters.
     */
    public NotificationActionModel() {
    }

    /**
     * Reads in the order actionId, actionTag, actionTitle, value, content; because every field is
     * a String, changing the order on only one side would silently swap values rather than fail.
     */
    protected NotificationActionModel(Parcel in) {
        actionId = in.readString();
        actionTag = in.readString();
        actionTitle = in.readString();
        value = in.readString();
        content = in.readString();
    }

    public String getActionId() {
        return actionId;
    }

    public String getActionTag() {
        return actionTag;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public String getContent() {
        return content;
    }

    public String getValue() {
        return value;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setActionTag(String actionTag) {
        this.actionTag = actionTag;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, so unset fields round-trip as null without a presence flag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionId);
        dest.writeString(actionTag);
        dest.writeString(actionTitle);
        dest.writeString(value);
        dest.writeString(content);
    }
}
