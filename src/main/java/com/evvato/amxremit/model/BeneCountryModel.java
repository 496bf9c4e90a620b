/*
 * Holds one country record with its language and service data, filled by Gson from the JSON keys
 * in each @SerializedName and passed between Android components as a Parcelable. writeToParcel
 * writes twenty-two strings, the quick-add flag, the mobile length string and then the
 * ServiceModel list. The Parcel constructor reads them in the same order, so the two methods must
 * change together. The flag is the only field whose encoding depends on the device's SDK level,
 * and a null flag comes back as false after a round trip. Everything else is getters and setters
 * over the same fields, and the class also implements DialogObject.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneCountryModel implements Parcelable, DialogObject {

    /**
     * Rebuilds instances through the protected constructor. newArray only allocates an empty array
     * of the requested size for the platform to fill.
     */
    public static final Creator<BeneCountryModel> CREATOR = new Creator<BeneCountryModel>() {
        @Override
        public BeneCountryModel createFromParcel(Parcel in) {
            return new BeneCountryModel(in);
        }

        @Override
        public BeneCountryModel[] newArray(int size) {
            return new BeneCountryModel[size];
        }
    };
    @Expose
    @SerializedName(value = "idNo")
    private String idNo;

    @Expose
    @SerializedName(value = "countryName")
    private String countryName;
    @Expose
    @SerializedName(value = "countryId")
    private String countryId;
    @Expose
    @SerializedName(value = "languageId")
    private String languageId;
    @Expose
    @SerializedName(value = "nationality")
    private String nationality;
    @Expose
    @SerializedName(value = "approvedBy")
    private String approvedBy;
    /**
     * Dates are kept as the raw strings from JSON, and nothing here parses them.
     */
    @Expose
    @SerializedName(value = "approvedDate")
    private String approvedDate;
    @Expose
    @SerializedName(value = "businessCountry")
    private String businessCountry;
    /**
     * Stored as a string rather than a boolean, so callers must compare its text instead of
     * testing it directly. isActive below is handled the same way.
     */
    @Expose
    @SerializedName(value = "countryActive")
    private String countryActive;
    @Expose
    @SerializedName(value = "countryAlpha2Code")
    private String countryAlpha2Code;
    @Expose
    @SerializedName(value = "countryAlpha3Code")
    private String countryAlpha3Code;
    @Expose
    @SerializedName(value = "countryCode")
    private String countryCode;
    @Expose
    @SerializedName(value = "countryISOCode")
    private String countryISOCode;
    @Expose
    @SerializedName(value = "countryTelCode")
    private String countryTelCode;
    @Expose
    @SerializedName(value = "createdBy")
    private String createdBy;
    @Expose
    @SerializedName(value = "createdDate")
    private String createdDate;
    @Expose
    @SerializedName(value = "isActive")
    private String isActive;
    @Expose
    @SerializedName(value = "splitIndicator")
    private String splitIndicator;
    @Expose
    @SerializedName(value = "direction")
    private String direction;
    @Expose
    @SerializedName(value = "languageCode")
    private String languageCode;
    @Expose
    @SerializedName(value = "languageName")
    private String languageName;
    @Expose
    @SerializedName(value = "quoteName")
    private String quoteName;
    /**
     * Boxed, so JSON without this key leaves it null rather than false. A parcel round trip turns
     * that null into false: a country decoded without the key reads null straight from Gson but
     * false after passing through a Parcel.
     */
    @Expose
    @SerializedName(value = "quickAddbeneApplicable")
    private Boolean quickAddbeneApplicable;
    /**
     * A length kept as text, so any caller that needs a number must parse it and handle null or
     * non-numeric values.
     */
    @Expose
    @SerializedName(value = "countryMobileLength")
    private String countryMobileLength;
    /**
     * Each element must itself be Parcelable with a CREATOR, since writeTypedList and
     * createTypedArrayList drive ServiceModel's own writeToParcel and CREATOR.
     */
    @Expose
    @SerializedName(value = "supportedServiceGroup")
    private ArrayList<ServiceModel> supportedServiceGroup;

    /**
     * The read order mirrors writeToParcel: twenty-two strings, a boolean, one string,
     * then the typed service list.
     */
    protected BeneCountryModel(Parcel in) {
        idNo = in.readString();
        countryName = in.readString();
        countryId = in.readString();
        languageId = in.readString();
        nationality = in.readString();
        approvedBy = in.readString();
        approvedDate = in.readString();
        businessCountry = in.readString();
        countryActive = in.readString();
        countryAlpha2Code = in.readString();
        countryAlpha3Code = in.readString();
        countryCode = in.readString();
        countryISOCode = in.readString();
        countryTelCode = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        isActive = in.readString();
        splitIndicator = in.readString();
        direction = in.readString();
        languageCode = in.readString();
        languageName = in.readString();
        quoteName = in.readString();
        // The boolean is read with readBoolean on API 29 and later and as a byte below, matching
        // the same check on the write side. Both sides run on one device and see the same SDK
        // level, so they agree.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            quickAddbeneApplicable = in.readBoolean();
        } else {
            quickAddbeneApplicable = in.readByte() != 0;
        }
        // Must follow the flag exactly as in writeToParcel. If the flag's read and write ever
        // disagree, this string and the list are read from the wrong place.
        countryMobileLength = in.readString();
        // A null list written by writeTypedList comes back here as null rather than empty, so
        // callers still need a null check.
        supportedServiceGroup = in.createTypedArrayList(ServiceModel.CREATOR);
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor. Inserting a field in the
        // middle means inserting the matching read at the same position there.
        dest.writeString(idNo);
        dest.writeString(countryName);
        dest.writeString(countryId);
        dest.writeString(languageId);
        dest.writeString(nationality);
        dest.writeString(approvedBy);
        dest.writeString(approvedDate);
        dest.writeString(businessCountry);
        dest.writeString(countryActive);
        dest.writeString(countryAlpha2Code);
        dest.writeString(countryAlpha3Code);
        dest.writeString(countryCode);
        dest.writeString(countryISOCode);
        dest.writeString(countryTelCode);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(isActive);
        dest.writeString(splitIndicator);
        dest.writeString(direction);
        dest.writeString(languageCode);
        dest.writeString(languageName);
        dest.writeString(quoteName);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // a missing flag is written as false instead of failing on unboxing
            dest.writeBoolean(Boolean.TRUE.equals(quickAddbeneApplicable));
        } else {
            dest.writeByte((byte) (Boolean.TRUE.equals(quickAddbeneApplicable) ? 1 : 0));
        }
        dest.writeString(countryMobileLength);
        // Written last. Each element is flattened through ServiceModel's own writeToParcel.
        dest.writeTypedList(supportedServiceGroup);
    }



    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(String approvedDate) {
        this.approvedDate = approvedDate;
    }

    public String getBusinessCountry() {
        return businessCountry;
    }

    public void setBusinessCountry(String businessCountry) {
        this.businessCountry = businessCountry;
    }

    public String getCountryActive() {
        return countryActive;
    }

    public void setCountryActive(String countryActive) {
        this.countryActive = countryActive;
    }

    public String getCountryAlpha2Code() {
        return countryAlpha2Code;
    }

    public void setCountryAlpha2Code(String countryAlpha2Code) {
        this.countryAlpha2Code = countryAlpha2Code;
    }

    public String getCountryAlpha3Code() {
        return countryAlpha3Code;
    }

    public void setCountryAlpha3Code(String countryAlpha3Code) {
        this.countryAlpha3Code = countryAlpha3Code;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryISOCode() {
        return countryISOCode;
    }

    public void setCountryISOCode(String countryISOCode) {
        this.countryISOCode = countryISOCode;
    }

    public String getCountryTelCode() {
        return countryTelCode;
    }

    public void setCountryTelCode(String countryTelCode) {
        this.countryTelCode = countryTelCode;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getSplitIndicator() {
        return splitIndicator;
    }

    public void setSplitIndicator(String splitIndicator) {
        this.splitIndicator = splitIndicator;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getQuoteName() {
        return quoteName;
    }

    public void setQuoteName(String quoteName) {
        this.quoteName = quoteName;
    }

    /**
     * Can return null for an object built by Gson without the key, but returns false once the
     * object has been through a Parcel.
     */
    public Boolean getQuickAddbeneApplicable() {
        return quickAddbeneApplicable;
    }

    public void setQuickAddbeneApplicable(Boolean quickAddbeneApplicable) {
        this.quickAddbeneApplicable = quickAddbeneApplicable;
    }

    public String getCountryMobileLength() {
        return countryMobileLength;
    }

    public void setCountryMobileLength(String countryMobileLength) {
        this.countryMobileLength = countryMobileLength;
    }

    /**
     * Returns the stored list, not a copy, so adding or removing services through it changes this
     * model.
     */
    public ArrayList<ServiceModel> getSupportedServiceGroup() {
        return supportedServiceGroup;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setSupportedServiceGroup(ArrayList<ServiceModel> supportedServiceGroup) {
        this.supportedServiceGroup = supportedServiceGroup;
    }

}
