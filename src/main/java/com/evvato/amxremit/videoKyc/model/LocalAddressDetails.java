/*
 * Carries one local address from a JSON response into Parcel-based handoffs: Gson maps the nine
 * string fields by their SerializedName keys, and writeToParcel and the Parcel constructor turn
 * the object into an ordered run of strings and back. The two must keep the same order, since the
 * Parcel is read by position, not by name. Every part of the address stays a raw string, numbers
 * included.
 */
package com.evvato.amxremit.videoKyc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The local (in-country) address read from the civil-ID authority for video KYC. Names as in
 * the customer's address records.
 */
public class LocalAddressDetails implements Parcelable {

    @SerializedName("localContactState")
    @Expose
    private String localContactState;

    @SerializedName("localContactDistrict")
    @Expose
    private String localContactDistrict;

    @SerializedName("localContactCity")
    @Expose
    private String localContactCity;

    @SerializedName("areaDesc")
    @Expose
    private String areaDesc;

    /**
     * block, house, buildingNo and flat are strings, so leading zeros or letters in them are kept
     * as received.
     */
    @SerializedName("block")
    @Expose
    private String block;

    @SerializedName("street")
    @Expose
    private String street;

    @SerializedName("house")
    @Expose
    private String house;

    @SerializedName("buildingNo")
    @Expose
    private String buildingNo;

    @SerializedName("flat")
    @Expose
    private String flat;

    /**
     * Every field starts null until a setter or deserialization fills it.
     */
    public LocalAddressDetails() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected LocalAddressDetails(Parcel in) {
        // A null written by writeString comes back as null from readString.
        localContactState = in.readString();
        localContactDistrict = in.readString();
        localContactCity = in.readString();
        areaDesc = in.readString();
        block = in.readString();
        street = in.readString();
        house = in.readString();
        buildingNo = in.readString();
        flat = in.readString();
    }

    public String getLocalContactState() {
        return localContactState;
    }

    public void setLocalContactState(String localContactState) {
        this.localContactState = localContactState;
    }

    public String getLocalContactDistrict() {
        return localContactDistrict;
    }

    public void setLocalContactDistrict(String localContactDistrict) {
        this.localContactDistrict = localContactDistrict;
    }

    public String getLocalContactCity() {
        return localContactCity;
    }

    public void setLocalContactCity(String localContactCity) {
        this.localContactCity = localContactCity;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getBuildingNo() {
        return buildingNo;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the Parcel constructor at the same
        // position; a mismatch silently shifts every later value.
        dest.writeString(localContactState);
        dest.writeString(localContactDistrict);
        dest.writeString(localContactCity);
        dest.writeString(areaDesc);
        dest.writeString(block);
        dest.writeString(street);
        dest.writeString(house);
        dest.writeString(buildingNo);
        dest.writeString(flat);
    }

    /**
     * Android finds this static field by name whenever the object is read from a Parcel, such as
     * an Intent extra or a restored Bundle.
     */
    public static final Parcelable.Creator<LocalAddressDetails> CREATOR = new Parcelable.Creator<LocalAddressDetails>() {
        @Override
        public LocalAddressDetails createFromParcel(Parcel in) {
            return new LocalAddressDetails(in);
        }

        @Override
        public LocalAddressDetails[] newArray(int size) {
            return new LocalAddressDetails[size];
        }
    };
}
