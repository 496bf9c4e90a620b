/*
 * Holds one item: an id, a label, an optional per-user daily limit, a nested Info value, a group
 * code, and creation and update timestamps kept as text. Gson maps it from JSON, and it is carried
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move all
 * seven fields with writeValue and readValue in one shared order. This lets the boxed limit and
 * every string stay null across the trip.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Restaurant implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("label")
    private String label;

    /**
     * This is a boxed Integer rather than an int, so null records that the JSON had no limit
     * instead of turning it into 0.
     */
    @Expose
    @SerializedName("userPerDayLimit")
    private Integer userPerDayLimit;

    /**
     * writeValue picks its encoding from the runtime type of this object. Info must therefore be a
     * type Parcel.writeValue can write, such as a Parcelable or a Serializable, or writing the
     * parcel fails.
     */
    @Expose
    @SerializedName("info")
    private Info info;

    @Expose
    @SerializedName("groupCode")
    private String groupCode;

    /**
     * Both timestamps stay as the raw strings received; nothing in this class parses them or
     * checks their format.
     */
    @Expose
    @SerializedName("dateCreated")
    private String dateCreated;

    @Expose
    @SerializedName("lastUpdated")
    private String lastUpdated;

    public Restaurant() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getUserPerDayLimit() {
        return userPerDayLimit;
    }

    public void setUserPerDayLimit(Integer userPerDayLimit) {
        this.userPerDayLimit = userPerDayLimit;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }


    /**
     * Reads run in the same order as writeToParcel. Info's class loader is passed so that
     * readValue can locate the Info class if it was written as a Parcelable.
     */
    protected Restaurant(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        label = (String) in.readValue(String.class.getClassLoader());
        userPerDayLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        info = (Info) in.readValue(Info.class.getClassLoader());
        groupCode = (String) in.readValue(String.class.getClassLoader());
        dateCreated = (String) in.readValue(String.class.getClassLoader());
        lastUpdated = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<Restaurant> CREATOR = new Creator<Restaurant>() {
        @Override
        public Restaurant createFromParcel(Parcel in) {
            return new Restaurant(in);
        }

        @Override
        public Restaurant[] newArray(int size) {
            return new Restaurant[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(label);
        dest.writeValue(userPerDayLimit);
        dest.writeValue(info);
        dest.writeValue(groupCode);
        dest.writeValue(dateCreated);
        dest.writeValue(lastUpdated);
    }


}
