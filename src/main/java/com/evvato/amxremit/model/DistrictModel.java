/*
 * Holds one district record that Gson fills from the JSON keys stateId, districtId, districtDesc
 * and languageId, and lets it be passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor handle the same four strings in one fixed order. CREATOR calls that
 * constructor when Android rebuilds an instance from a parcel.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistrictModel implements Parcelable, DialogObject {

    @Expose
    @SerializedName("stateId")
    private String stateId;
    @Expose
    @SerializedName("districtId")
    private String districtId;
    @Expose
    @SerializedName("districtDesc")
    private String districtDesc;
    @Expose
    @SerializedName("languageId")
    private String languageId;


    /**
     * Reads in the order writeToParcel wrote: stateId, districtId, districtDesc, languageId.
     * Swapping a line on either side silently moves values into the wrong fields. readValue
     * returns null where null was written, so fields never set stay null after the round trip.
     */
    protected DistrictModel(Parcel in) {
        stateId = (String) in.readValue(String.class.getClassLoader());
        districtId = (String) in.readValue(String.class.getClassLoader());
        districtDesc = (String) in.readValue(String.class.getClassLoader());
        languageId = (String) in.readValue(String.class.getClassLoader());
    }

    public DistrictModel() {
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictDesc() {
        return districtDesc;
    }

    public void setDistrictDesc(String districtDesc) {
        this.districtDesc = districtDesc;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each string with its type, or writes a null marker, which is why the
        // constructor reads them back with readValue rather than readString.
        dest.writeValue(stateId);
        dest.writeValue(districtId);
        dest.writeValue(districtDesc);
        dest.writeValue(languageId);
    }

    public static final Parcelable.Creator<DistrictModel> CREATOR = new Parcelable.Creator<DistrictModel>() {
        @Override
        public DistrictModel createFromParcel(Parcel in) {
            return new DistrictModel(in);
        }

        @Override
        public DistrictModel[] newArray(int size) {
            return new DistrictModel[size];
        }
    };

}
