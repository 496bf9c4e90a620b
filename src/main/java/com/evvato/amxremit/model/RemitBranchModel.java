/*
 * Describes one branch location: name, contact number, address parts, coordinates, opening hours,
 * a numeric id and a website value. Gson fills it from JSON using each field's serialized name, or
 * a caller builds it directly with the sixteen-argument constructor. Getters and setters give
 * plain access to every field. To move between Android components, writeToParcel writes all
 * sixteen fields with writeValue, and the Parcel constructor reads them back in the same order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This Model used for Remittance Branch
 **/

public class RemitBranchModel implements Parcelable {

    @Expose
    @SerializedName("area")
    private String area;
    @Expose
    @SerializedName("branchName")
    private String branchName;
    @Expose
    @SerializedName("contactNumber")
    private String contactNumber;
    @Expose
    @SerializedName("branchAddress")
    private String branchAddress;
    /**
     * Coordinates are kept as text, so any map or distance code must parse them and handle null or
     * non-numeric values.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("govName")
    private String govName;
    @Expose
    @SerializedName("branches")
    private String branches;
    /**
     * This field is typed as Object, so Gson's default mapping stores whatever JSON shape arrives:
     * a String, a Double, a Boolean, a Map for an object, a List for an array, or null. Callers
     * must check the runtime type before using it.
     */
    @Expose
    @SerializedName("branchWebsiteName")
    private Object branchWebsiteName;
    @Expose
    @SerializedName("addressLine1")
    private String addressLine1;
    @Expose
    @SerializedName("addressLine2")
    private String addressLine2;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("postalCode")
    private String postalCode;
    @Expose
    @SerializedName("branchTiming")
    private String branchTiming;
    /**
     * A missing JSON value leaves this at 0, since the field is a primitive long.
     */
    @Expose
    @SerializedName("countryBranchId")
    private long countryBranchId;

    /**
     * Used by Gson and by callers that fill the fields through setters. Every field starts as
     * null, except countryBranchId, which starts at 0.
     */
    public RemitBranchModel() {
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getArea() {
        return area;
    }

    public String getBranchAddress() {
        return branchAddress;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBranchTiming() {
        return branchTiming;
    }

    public Object getBranchWebsiteName() {
        return branchWebsiteName;
    }

    public String getBranches() {
        return branches;
    }

    public String getCity() {
        return city;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCountry() {
        return country;
    }

    public long getCountryBranchId() {
        return countryBranchId;
    }

    public String getGovName() {
        return govName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setBranchTiming(String branchTiming) {
        this.branchTiming = branchTiming;
    }

    public void setBranchWebsiteName(Object branchWebsiteName) {
        this.branchWebsiteName = branchWebsiteName;
    }

    public void setBranches(String branches) {
        this.branches = branches;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryBranchId(long countryBranchId) {
        this.countryBranchId = countryBranchId;
    }

    public void setGovName(String govName) {
        this.govName = govName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * The arguments follow the field declaration order, which is also the Parcel order. Most are
     * Strings, so swapping two adjacent arguments still compiles and silently stores values in the
     * wrong fields.
     */
    public RemitBranchModel(String area, String branchName, String contactNumber, String branchAddress, String latitude, String longitude, String govName, String branches, Object branchWebsiteName, String addressLine1, String addressLine2, String city, String country, String postalCode, String branchTiming, long countryBranchId) {
        this.area = area;
        this.branchName = branchName;
        this.contactNumber = contactNumber;
        this.branchAddress = branchAddress;
        this.latitude = latitude;
        this.longitude = longitude;
        this.govName = govName;
        this.branches = branches;
        this.branchWebsiteName = branchWebsiteName;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.city = city;
        this.country = country;
        this.postalCode = postalCode;
        this.branchTiming = branchTiming;
        this.countryBranchId = countryBranchId;
    }

    /**
     * Reads must mirror writeToParcel one for one. A reordering either swaps values silently
     * between String fields or, where a String and the Long trade places, makes a cast throw
     * ClassCastException.
     */
    protected RemitBranchModel(Parcel in) {
        area = (String) in.readValue(String.class.getClassLoader());
        branchName = (String) in.readValue(String.class.getClassLoader());
        contactNumber = (String) in.readValue(String.class.getClassLoader());
        branchAddress = (String) in.readValue(String.class.getClassLoader());
        latitude = (String) in.readValue(String.class.getClassLoader());
        longitude = (String) in.readValue(String.class.getClassLoader());
        govName = (String) in.readValue(String.class.getClassLoader());
        branches = (String) in.readValue(String.class.getClassLoader());
        // No cast is needed because the field is an Object. readValue rebuilds the value from the
        // type tag that writeValue stored in front of it.
        branchWebsiteName = in.readValue(Object.class.getClassLoader());
        addressLine1 = (String) in.readValue(String.class.getClassLoader());
        addressLine2 = (String) in.readValue(String.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        country = (String) in.readValue(String.class.getClassLoader());
        postalCode = (String) in.readValue(String.class.getClassLoader());
        branchTiming = (String) in.readValue(String.class.getClassLoader());
        // writeValue boxed the long as a Long, so readValue returns a Long, which is unboxed here.
        // Long.TYPE is the primitive long class, and its class loader is null; readValue accepts
        // null for built-in types.
        countryBranchId = (Long) in.readValue(Long.TYPE.getClassLoader());
    }

    /**
     * Android finds this static field by its exact name, CREATOR, when rebuilding single instances
     * or arrays from a Parcel.
     */
    public static final Creator<RemitBranchModel> CREATOR = new Creator<RemitBranchModel>() {
        @Override
        public RemitBranchModel createFromParcel(Parcel in) {
            return new RemitBranchModel(in);
        }

        @Override
        public RemitBranchModel[] newArray(int size) {
            return new RemitBranchModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(area);
        dest.writeValue(branchName);
        dest.writeValue(contactNumber);
        dest.writeValue(branchAddress);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(govName);
        dest.writeValue(branches);
        // Parcel.writeValue throws a RuntimeException for a runtime type it cannot encode. The
        // String, Double, Boolean, Map, List and null values that Gson produces for an Object
        // field are all types it accepts, but a setter can store anything.
        dest.writeValue(branchWebsiteName);
        dest.writeValue(addressLine1);
        dest.writeValue(addressLine2);
        dest.writeValue(city);
        dest.writeValue(country);
        dest.writeValue(postalCode);
        dest.writeValue(branchTiming);
        // The long is boxed to a Long here, which is why the constructor casts the read value to
        // Long.
        dest.writeValue(countryBranchId);
    }
}
