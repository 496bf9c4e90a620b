/*
 * Holds one city record read from JSON by Gson: its ids, language id and city name. It also
 * implements Parcelable so Android can pass it between components. Gson fills the fields through
 * the keys in @SerializedName. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * change together.
 */
package com.evvato.amxremit.fxOrder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Name implements Parcelable {

    /**
     * Android looks up this static field by its name to rebuild instances, so it must stay public,
     * static, final and named CREATOR.
     */
    public final static Parcelable.Creator<Name> CREATOR = new Creator<Name>() {


        @Override
        public Name createFromParcel(Parcel in) {
            return new Name(in);
        }

        @Override
        public Name[] newArray(int size) {
            // Returns an array of nulls of the requested length for Parcel to fill.
            return (new Name[size]);
        }

    };
    /**
     * Fields are boxed, so a key missing from the JSON, or a null written to the parcel, stays
     * null instead of becoming 0.
     */
    @Expose
    @SerializedName("idNo")
    private java.lang.Integer idNo;
    @Expose
    @SerializedName("cityMasterDescId")
    private java.lang.Integer cityMasterDescId;
    @Expose
    @SerializedName("languageId")
    private java.lang.Integer languageId;
    @Expose
    @SerializedName("cityMasterId")
    private java.lang.Integer cityMasterId;
    @Expose
    @SerializedName("cityName")
    private java.lang.String cityName;
    @Expose
    @SerializedName("districtId")
    private java.lang.Integer districtId;

    /**
     * Reads the six values in exactly the order writeToParcel wrote them: idNo, cityMasterDescId,
     * languageId, cityMasterId, cityName, districtId. Swapping two lines would put values into the
     * wrong fields or make a cast fail.
     */
    protected Name(Parcel in) {
        this.idNo = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
        this.cityMasterDescId = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
        this.languageId = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
        this.cityMasterId = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
        this.cityName = ((java.lang.String) in.readValue((java.lang.String.class.getClassLoader())));
        this.districtId = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
    }

    /**
     * Leaves every field null; Gson can use it before filling the fields from JSON.
     */
    public Name() {
    }

    public Name(java.lang.Integer idNo, java.lang.Integer cityMasterDescId, java.lang.Integer languageId, java.lang.Integer cityMasterId, java.lang.String cityName, java.lang.Integer districtId) {
        super();
        this.idNo = idNo;
        this.cityMasterDescId = cityMasterDescId;
        this.languageId = languageId;
        this.cityMasterId = cityMasterId;
        this.cityName = cityName;
        this.districtId = districtId;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    public java.lang.Integer getCityMasterDescId() {
        return cityMasterDescId;
    }

    public java.lang.Integer getCityMasterId() {
        return cityMasterId;
    }

    public java.lang.String getCityName() {
        return cityName;
    }

    public java.lang.Integer getDistrictId() {
        return districtId;
    }

    public java.lang.Integer getIdNo() {
        return idNo;
    }

    public java.lang.Integer getLanguageId() {
        return languageId;
    }

    public void setCityMasterDescId(java.lang.Integer cityMasterDescId) {
        this.cityMasterDescId = cityMasterDescId;
    }

    public void setCityMasterId(java.lang.Integer cityMasterId) {
        this.cityMasterId = cityMasterId;
    }

    public void setCityName(java.lang.String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictId(java.lang.Integer districtId) {
        this.districtId = districtId;
    }

    public void setIdNo(java.lang.Integer idNo) {
        this.idNo = idNo;
    }

    public void setLanguageId(java.lang.Integer languageId) {
        this.languageId = languageId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so nulls survive the round trip.
        dest.writeValue(idNo);
        dest.writeValue(cityMasterDescId);
        dest.writeValue(languageId);
        dest.writeValue(cityMasterId);
        dest.writeValue(cityName);
        dest.writeValue(districtId);
    }


}
