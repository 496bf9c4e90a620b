/*
 * Holds a link, its params and an id, which Gson reads from the JSON keys link, params and _id,
 * and parcels them as three boxed values. VideoTutorialListModel carries one of these in its data
 * field.
 */
package com.evvato.amxremit.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataModel implements Parcelable {

    @SerializedName("link")
    @Expose
    private String link;

    @SerializedName("params")
    @Expose
    private String params;

    /**
     * The JSON key has a leading underscore, but the Java field does not.
     */
    @SerializedName("_id")
    @Expose
    private String id;

    public DataModel() {}

    /**
     * Reads link, params and id in the order writeToParcel writes them; readValue lets each one
     * come back null if it was written as null.
     */
    protected DataModel(Parcel in) {
        link = (String) in.readValue(String.class.getClassLoader());
        params = (String) in.readValue(String.class.getClassLoader());
        id = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<DataModel> CREATOR = new Creator<DataModel>() {
        @Override
        public DataModel createFromParcel(Parcel in) {
            return new DataModel(in);
        }

        @Override
        public DataModel[] newArray(int size) {
            return new DataModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getParams() {
        return params;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setParams(String params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(link);
        dest.writeValue(params);
        dest.writeValue(id);
    }
}
