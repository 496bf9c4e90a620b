/*
 * Represents a notification with a date, title, message, image URL and list of actions, filled by
 * Gson and passed around as a Parcelable. The nullable date and action list are each preceded in
 * the Parcel by a marker byte, 0x01 when present and 0x00 when null, which the Parcel constructor
 * checks before reading. compareTo orders notifications by the date parsed as a number, largest
 * value first.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationModel implements Parcelable, Comparable<NotificationModel> {

    @Expose
    @SerializedName("notificationDate")
    private String notificationDate;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("image_url")
    private String image_url;

    @Expose
    @SerializedName("actions")
    private List<NotificationActionModel> actions;

    public static final Creator<NotificationModel> CREATOR = new Creator<NotificationModel>() {
        @Override
        public NotificationModel createFromParcel(Parcel in) {
            return new NotificationModel(in);
        }

        @Override
        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };

    public NotificationModel() {
    }

    protected NotificationModel(Parcel in) {
        // The marker byte written by writeToParcel decides whether a date string follows; without
        // this check a null date would shift every later read.
        if (in.readByte() == 0x01) {
            notificationDate = in.readString();
        } else {
            notificationDate = null;
        }
        title = in.readString();
        message = in.readString();
        image_url = in.readString();
        // When the marker is 0x01, readList fills a fresh ArrayList, using
        // NotificationActionModel's class loader to rebuild each Parcelable element.
        if (in.readByte() == 0x01) {
            actions = new ArrayList<>();
            in.readList(actions, NotificationActionModel.class.getClassLoader());
        } else {
            actions = null;
        }
    }

    public List<NotificationActionModel> getActions() {
        return actions;
    }

    public String getImageUrl() {
        return image_url;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getTitle() {
        return title;
    }

    public void setActions(List<NotificationActionModel> actions) {
        this.actions = actions;
    }

    public void setImageUrl(String image_url) {
        this.image_url = image_url;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificationDate(String notificationDate) {
        this.notificationDate = notificationDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (notificationDate == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeString(notificationDate);
        }
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(image_url);
        if (actions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(actions);
        }
    }

    /**
     * Compares the other notification's date with this one's, so larger values sort first: with
     * this date "1000" and the other "2000", Long.compare(2000, 1000) returns 1 and this one sorts
     * after the other.
     */
    @Override
    public int compareTo(NotificationModel o) {
        int result = 0;
        try {
            result = Long.compare(Long.parseLong(o.getNotificationDate()), Long.parseLong(getNotificationDate()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
