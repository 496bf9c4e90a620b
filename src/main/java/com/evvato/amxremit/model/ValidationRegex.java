/*
 * Holds one key, value and description triple that Gson maps from JSON through the SerializedName
 * keys. The Parcel constructor and writeToParcel copy the three strings in a fixed key, value,
 * description order so the object can pass between Android components.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidationRegex implements Parcelable {
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("description")
    @Expose
    private String description;

    protected ValidationRegex(Parcel in) {
        // readValue reads back the type tag that writeValue stored, so a null field round-trips as
        // null; the cast holds as long as the order here matches writeToParcel.
        key = (String) in.readValue(String.class.getClassLoader());
        value = (String)in.readValue(String.class.getClassLoader());
        description = (String)in.readValue(String.class.getClassLoader());
    }

    public static final Creator<com.evvato.amxremit.model.ValidationRegex> CREATOR = new Creator<com.evvato.amxremit.model.ValidationRegex>() {
        @Override
        public com.evvato.amxremit.model.ValidationRegex createFromParcel(Parcel in) {
            return new com.evvato.amxremit.model.ValidationRegex(in);
        }

        @Override
        public com.evvato.amxremit.model.ValidationRegex[] newArray(int size) {
            return new com.evvato.amxremit.model.ValidationRegex[size];
        }
    };

    /**
     * No-argument constructor for Gson and for building an instance by hand with the setters.
     */
    public ValidationRegex() {
    }

    /**
     * @return The key
     */
    public String getKey() {
        return key;
    }

    /**
     * @param key The key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * @return The value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value The value
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unlike writeString, writeValue prefixes each string with a type tag, so the reader must
        // use readValue and not readString.
        dest.writeValue(key);
        dest.writeValue(value);
        dest.writeValue(description);
    }

}
