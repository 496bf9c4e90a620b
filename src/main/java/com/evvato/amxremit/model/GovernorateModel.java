/*
 * Holds a governorate record with its id, two name strings and an application country id, mapped
 * by Gson from matching JSON keys and also typed as a DialogObject. It parcels its four fields
 * through writeValue and restores them in the same order in the Parcel constructor. CREATOR is
 * Android's way into that constructor.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GovernorateModel implements Parcelable, DialogObject {

    @SerializedName("governateId")
    @Expose
    private long governateId;

    @SerializedName("fullName")
    @Expose
    private String fullName;

    @SerializedName("arFullName")
    @Expose
    private String arFullName;

    @SerializedName("applicationCountryId")
    @Expose
    private long applicationCountryId;

    public GovernorateModel() {

    }

    public GovernorateModel(long governateId, String fullName, String arFullName, long applicationCountryId) {
        this.governateId = governateId;
        this.fullName = fullName;
        this.arFullName = arFullName;
        this.applicationCountryId = applicationCountryId;
    }

    protected GovernorateModel(Parcel in) {
        // writeValue boxed the long as a Long, and the cast unboxes it.
        // long.class.getClassLoader() is null because primitive classes have no loader, which does
        // not matter when reading a Long.
        governateId = (long) in.readValue(long.class.getClassLoader());
        fullName = (String) in.readValue(String.class.getClassLoader());
        arFullName = (String) in.readValue(String.class.getClassLoader());
        applicationCountryId = (long) in.readValue(long.class.getClassLoader());
    }

    public long getApplicationCountryId() {
        return applicationCountryId;
    }

    public String getArFullName() {
        return arFullName;
    }

    public String getFullName() {
        return fullName;
    }

    public long getGovernateId() {
        return governateId;
    }

    public void setApplicationCountryId(long applicationCountryId) {
        this.applicationCountryId = applicationCountryId;
    }

    public void setArFullName(String arFullName) {
        this.arFullName = arFullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGovernateId(long governateId) {
        this.governateId = governateId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay id, fullName, arFullName, country id to match the reads in the
        // Parcel constructor.
        dest.writeValue(governateId);
        dest.writeValue(fullName);
        dest.writeValue(arFullName);
        dest.writeValue(applicationCountryId);
    }

    public static final Parcelable.Creator<GovernorateModel> CREATOR = new Parcelable.Creator<GovernorateModel>() {
        @Override
        public GovernorateModel createFromParcel(Parcel source) {
            return new GovernorateModel(source);
        }

        @Override
        public GovernorateModel[] newArray(int size) {
            return new GovernorateModel[size];
        }
    };
}
