/*
 * Holds one purpose-of-transaction entry read from JSON, where each field is bound by
 * @SerializedName to its key, and implements DialogObject so entries can be passed to code that
 * takes that interface. As a Parcelable, writeToParcel stores all twelve fields with writeValue,
 * which tags each value with its type. The Parcel constructor reads them back with readValue in
 * the same order and casts each one to its field's type. A public no-argument constructor lets
 * instances also be created directly and filled through the setters.
 */
package com.evvato.amxremit.fxOrder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurposeOfTransactionModel implements Parcelable, DialogObject {

    @Expose
    @SerializedName("companyId")
    private long companyId;

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    @Expose
    @SerializedName("creationDate")
    private String creationDate;

    /**
     * Held as a String rather than a boolean, and this class never interprets its contents.
     */
    @Expose
    @SerializedName("isActive")
    private String isActive;

    @Expose
    @SerializedName("countryId")
    private long countryId;

    @Expose
    @SerializedName("localFullDesc")
    private String localFullDesc;

    @Expose
    @SerializedName("localShortDesc")
    private String localShortDesc;

    @Expose
    @SerializedName("modifiedBy")
    private String modifiedBy;

    @Expose
    @SerializedName("modifiedDate")
    private String modifiedDate;

    @Expose
    @SerializedName("purposeFullDesc")
    private String purposeFullDesc;

    /**
     * purposeId is an int, while companyId and countryId are longs. The Parcel constructor relies
     * on this difference when it casts each read value back to a primitive.
     */
    @Expose
    @SerializedName("purposeId")
    private int purposeId;

    @Expose
    @SerializedName("purposeShortDesc")
    private String purposeShortDesc;
    


    public long getCompanyId() {
        return companyId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getIsActive() {
        return isActive;
    }

    public long getCountryId() {
        return countryId;
    }

    public String getLocalFullDesc() {
        return localFullDesc;
    }

    public String getLocalShortDesc() {
        return localShortDesc;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getPurposeFullDesc() {
        return purposeFullDesc;
    }

    public int getPurposeId() {
        return purposeId;
    }

    public String getPurposeShortDesc() {
        return purposeShortDesc;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setLocalFullDesc(String localFullDesc) {
        this.localFullDesc = localFullDesc;
    }

    public void setLocalShortDesc(String localShortDesc) {
        this.localShortDesc = localShortDesc;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setPurposeFullDesc(String purposeFullDesc) {
        this.purposeFullDesc = purposeFullDesc;
    }

    public void setPurposeId(int purposeId) {
        this.purposeId = purposeId;
    }

    public void setPurposeShortDesc(String purposeShortDesc) {
        this.purposeShortDesc = purposeShortDesc;
    }

    /**
     * Empty constructor that leaves numbers at 0 and Strings at null until the setters or Gson
     * assign them.
     */
    public PurposeOfTransactionModel() {}

    /**
     * writeValue boxed each primitive, companyId and countryId as Long and purposeId as Integer,
     * so readValue returns the boxed object and the cast to long or int unboxes it. Reads must
     * mirror the write order. Casting a value read at the wrong position, such as an Integer cast
     * to long, throws ClassCastException.
     */
    protected PurposeOfTransactionModel(Parcel in) {
        companyId = (long) in.readValue(long.class.getClassLoader());
        // A null String given to writeValue is read back as null, and the cast to String keeps
        // that null.
        createdBy = (String) in.readValue(String.class.getClassLoader());
        creationDate = (String) in.readValue(String.class.getClassLoader());
        isActive = (String) in.readValue(String.class.getClassLoader());
        countryId = (long) in.readValue(long.class.getClassLoader());
        localFullDesc = (String) in.readValue(String.class.getClassLoader());
        localShortDesc = (String) in.readValue(String.class.getClassLoader());
        modifiedBy = (String) in.readValue(String.class.getClassLoader());
        modifiedDate = (String) in.readValue(String.class.getClassLoader());
        purposeFullDesc = (String) in.readValue(String.class.getClassLoader());
        purposeId = (int) in.readValue(int.class.getClassLoader());
        purposeShortDesc = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Found by Android under the name CREATOR when unparcelling. newArray returns an array of the
     * given size with every slot null.
     */
    public static final Creator<PurposeOfTransactionModel> CREATOR = new Creator<PurposeOfTransactionModel>() {
        @Override
        public PurposeOfTransactionModel createFromParcel(Parcel in) {
            return new PurposeOfTransactionModel(in);
        }

        @Override
        public PurposeOfTransactionModel[] newArray(int size) {
            return new PurposeOfTransactionModel[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeValue call stores a type tag before the value, which lets readValue return the
     * matching boxed type or String. This costs more bytes per field than the typed write methods,
     * and flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(companyId);
        dest.writeValue(createdBy);
        dest.writeValue(creationDate);
        dest.writeValue(isActive);
        dest.writeValue(countryId);
        dest.writeValue(localFullDesc);
        dest.writeValue(localShortDesc);
        dest.writeValue(modifiedBy);
        dest.writeValue(modifiedDate);
        dest.writeValue(purposeFullDesc);
        // The int purposeId is boxed to Integer here, which is why its read in the constructor is
        // cast to int and not to long.
        dest.writeValue(purposeId);
        dest.writeValue(purposeShortDesc);
    }
}
