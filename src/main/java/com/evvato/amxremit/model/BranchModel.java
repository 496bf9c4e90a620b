/*
 * Describes one bank branch: its identifiers, routing, SWIFT and IFSC codes, address lines, zip
 * code, and city, state and district as both IDs and names. All are Strings that Gson fills from
 * the JSON keys in @SerializedName. It implements DialogObject, so a branch can be handed to code
 * written against that interface, and Parcelable, with writeToParcel and the protected constructor
 * exchanging the 16 values in one fixed order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchModel implements Parcelable, DialogObject {

    /**
     * The branch ID and every other ID here are Strings, so numeric lookups must parse them; a key
     * absent from the JSON leaves its field null.
     */
    @SerializedName("bankBranchId")
    @Expose
    private String bankBranchId;
    @SerializedName("routingNumber")
    @Expose
    private String routingNumber;
    /**
     * The two address lines are kept separately and are not joined or trimmed, so a display must
     * combine them and handle either one being null.
     */
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("bankId")
    @Expose
    private String bankId;
    @SerializedName("branchCode")
    @Expose
    private String branchCode;
    @SerializedName("branchFullName")
    @Expose
    private String branchFullName;
    /**
     * City, state and district each appear twice, as an ID and as a display name, and the two are
     * set independently. Nothing here keeps a name in step with its ID, so updating one without
     * the other leaves them mismatched.
     */
    @SerializedName("cityId")
    @Expose
    private String cityId;
    @SerializedName("stateId")
    @Expose
    private String stateId;
    @SerializedName("districtId")
    @Expose
    private String districtId;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("stateName")
    @Expose
    private String stateName;
    @SerializedName("districtName")
    @Expose
    private String districtName;
    /**
     * The swift, zipcode and ifscCode values are stored exactly as received, with no format check.
     */
    @SerializedName("swift")
    @Expose
    private String swift;
    @SerializedName("zipcode")
    @Expose
    private String zipcode;
    @SerializedName("ifscCode")
    @Expose
    private String ifscCode;

    /**
     * Reads the 16 values in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so one read out of place shifts every later field; for example, dropping the
     * routingNumber read would put address1's value into routingNumber, and so on down the list.
     */
    protected BranchModel(Parcel in) {
        bankBranchId = (String) in.readValue(String.class.getClassLoader());
        routingNumber = (String) in.readValue(String.class.getClassLoader());
        address1 = (String) in.readValue(String.class.getClassLoader());
        address2 = (String) in.readValue(String.class.getClassLoader());
        bankId = (String) in.readValue(String.class.getClassLoader());
        branchCode = (String) in.readValue(String.class.getClassLoader());
        branchFullName = (String) in.readValue(String.class.getClassLoader());
        cityId = (String) in.readValue(String.class.getClassLoader());
        stateId = (String) in.readValue(String.class.getClassLoader());
        districtId = (String) in.readValue(String.class.getClassLoader());
        cityName = (String) in.readValue(String.class.getClassLoader());
        stateName = (String) in.readValue(String.class.getClassLoader());
        districtName = (String) in.readValue(String.class.getClassLoader());
        swift = (String) in.readValue(String.class.getClassLoader());
        zipcode = (String) in.readValue(String.class.getClassLoader());
        ifscCode = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * When Gson builds a branch it uses this constructor and then sets only the annotated fields
     * present in the JSON, so unset fields remain null.
     */
    public BranchModel() {
    }

    public String getBankBranchId() {
        return bankBranchId;
    }

    public void setBankBranchId(String bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getBranchFullName() {
        return branchFullName;
    }

    public void setBranchFullName(String branchFullName) {
        this.branchFullName = branchFullName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getSwift() {
        return swift;
    }

    public void setSwift(String swift) {
        this.swift = swift;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bankBranchId);
        dest.writeValue(routingNumber);
        dest.writeValue(address1);
        dest.writeValue(address2);
        dest.writeValue(bankId);
        dest.writeValue(branchCode);
        dest.writeValue(branchFullName);
        dest.writeValue(cityId);
        dest.writeValue(stateId);
        dest.writeValue(districtId);
        dest.writeValue(cityName);
        dest.writeValue(stateName);
        dest.writeValue(districtName);
        dest.writeValue(swift);
        dest.writeValue(zipcode);
        dest.writeValue(ifscCode);
    }

    /**
     * This must stay a public static field called CREATOR, because Android finds it by that name
     * when it unparcels a BranchModel.
     */
    public static final Parcelable.Creator<BranchModel> CREATOR = new Parcelable.Creator<BranchModel>() {
        @Override
        public BranchModel createFromParcel(Parcel in) {
            return new BranchModel(in);
        }

        @Override
        public BranchModel[] newArray(int size) {
            // Returns an array of null slots of the given size for Android to fill.
            return new BranchModel[size];
        }
    };
}
