/*
 * Pairs a key with a message, filled by Gson from "key" and "message" or by the two-argument
 * constructor, and parcelled as two values in a fixed order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldInfo implements Parcelable {

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("message")
    @Expose
    private String message;

    public FieldInfo() {
    }

    public FieldInfo(String key, String message) {
        this.key = key;
        this.message = message;
    }

    protected FieldInfo(Parcel in) {
        // key is read before message, mirroring writeToParcel; null values come back as null.
        key = (String) in.readValue(String.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, or key and message would swap on the other
        // side.
        dest.writeValue(key);
        dest.writeValue(message);
    }

    public static final Parcelable.Creator<FieldInfo> CREATOR = new Parcelable.Creator<FieldInfo>() {
        @Override
        public FieldInfo createFromParcel(Parcel source) {
            return new FieldInfo(source);
        }

        @Override
        public FieldInfo[] newArray(int size) {
            return new FieldInfo[size];
        }
    };
}
