/*
 * Describes a city entry with several numeric ids, a language id, a district id, a name and a
 * string form of its id. Gson maps it from JSON, and it is carried between Android components as a
 * Parcelable. writeToParcel writes seven values, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order. That order differs from the field declarations by
 * putting idNoStr before districtId.
 */
package com.evvato.amxremit.fxOrder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityModel implements Parcelable, DialogObject {

    @SerializedName("idNo")
    @Expose
    private long idNo;
    @SerializedName("cityMasterDescId")
    @Expose
    private long cityMasterDescId;
    @SerializedName("languageId")
    @Expose
    private long languageId;
    @SerializedName("cityMasterId")
    @Expose
    private long cityMasterId;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("districtId")
    @Expose
    private long districtId;
    @SerializedName("idNoStr")
    @Expose
    private String idNoStr;

    /**
     * Each long comes back from readValue as a Long and is unboxed into its primitive field. The
     * reads must follow writeToParcel exactly: a String read where a Long was written fails the
     * cast with a ClassCastException.
     */
    protected CityModel(Parcel in) {
        idNo = (Long) in.readValue(Long.class.getClassLoader());
        cityMasterDescId = (Long) in.readValue(Long.class.getClassLoader());
        languageId = (Long) in.readValue(Long.class.getClassLoader());
        cityMasterId = (Long) in.readValue(Long.class.getClassLoader());
        cityName = (String) in.readValue(String.class.getClassLoader());
        idNoStr = (String) in.readValue(String.class.getClassLoader());
        districtId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Used when setters or Gson fill the fields afterwards; until then every long is 0 and both
     * strings are null.
     */
    public CityModel() {
    }

    /**
     * Sets every field except idNoStr, which stays null unless setIdNoStr is called or Gson
     * supplies it. writeToParcel then writes that null, and the reader restores it as null.
     */
    public CityModel(long idNo, long cityMasterDescId, long languageId, long cityMasterId, String cityName, long districtId) {
        super();
        this.idNo = idNo;
        this.cityMasterDescId = cityMasterDescId;
        this.languageId = languageId;
        this.cityMasterId = cityMasterId;
        this.cityName = cityName;
        this.districtId = districtId;
    }


    public long getCityMasterDescId() {
        return cityMasterDescId;
    }

    public long getCityMasterId() {
        return cityMasterId;
    }

    public String getCityName() {
        return cityName;
    }

    public long getDistrictId() {
        return districtId;
    }

    public long getIdNo() {
        return idNo;
    }

    public String getIdNoStr() {
        return idNoStr;
    }

    public long getLanguageId() {
        return languageId;
    }

    public void setCityMasterDescId(long cityMasterDescId) {
        this.cityMasterDescId = cityMasterDescId;
    }

    public void setCityMasterId(long cityMasterId) {
        this.cityMasterId = cityMasterId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public void setIdNo(long idNo) {
        this.idNo = idNo;
    }

    public void setIdNoStr(String idNoStr) {
        this.idNoStr = idNoStr;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    /**
     * The write order is idNo, cityMasterDescId, languageId, cityMasterId, cityName, idNoStr,
     * districtId. A new field must go in at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(idNo);
        dest.writeValue(cityMasterDescId);
        dest.writeValue(languageId);
        dest.writeValue(cityMasterId);
        dest.writeValue(cityName);
        dest.writeValue(idNoStr);
        dest.writeValue(districtId);
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<CityModel> CREATOR = new Parcelable.Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel in) {
            return new CityModel(in);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };

}
