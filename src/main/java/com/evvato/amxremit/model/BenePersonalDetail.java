/*
 * Holds a beneficiary's personal details as 25 String fields (IDs, a five-part name with a
 * parallel set of local* name parts, phone numbers and institution fields) plus one nullable
 * Boolean flag. Gson fills the fields from the JSON keys named in @SerializedName, and Parcel
 * carries the object between Android components. On the Parcel path, writeToParcel writes all 26
 * fields and CREATOR rebuilds them through the protected constructor, which must read them back in
 * exactly the same order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenePersonalDetail implements Parcelable {

    /**
     * Every identifier here, such as this city ID, is kept as a String, so callers that compare or
     * look up by number must parse it first; a key absent from the JSON leaves its field null.
     */
    @SerializedName("cityId")
    @Expose
    private String cityId;
    /**
     * The JSON key string, not the Java field name, decides the mapping, so this key must stay
     * spelled exactly as the server sends it even if the field is renamed.
     */
    @SerializedName("beneficaryTypeId")
    @Expose
    private String beneficaryTypeId;
    @SerializedName("countryId")
    @Expose
    private String countryId;
    @SerializedName("countryTelCode")
    @Expose
    private String countryTelCode;
    @SerializedName("districtId")
    @Expose
    private String districtId;
    /**
     * The name is split across first to fifth parts, each a separate field that may be null when
     * the JSON omits it; the local* fields below hold a second set of five slots that is filled
     * independently.
     */
    @SerializedName("fifthName")
    @Expose
    private String fifthName;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("fourthName")
    @Expose
    private String fourthName;
    @SerializedName("localFifthName")
    @Expose
    private String localFifthName;
    @SerializedName("localFirstName")
    @Expose
    private String localFirstName;
    @SerializedName("localFourthName")
    @Expose
    private String localFourthName;
    @SerializedName("localSecondName")
    @Expose
    private String localSecondName;
    @SerializedName("localThirdName")
    @Expose
    private String localThirdName;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("relationsId")
    @Expose
    private String relationsId;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("secondName")
    @Expose
    private String secondName;
    @SerializedName("stateId")
    @Expose
    private String stateId;
    @SerializedName("telephoneNumber")
    @Expose
    private String telephoneNumber;
    @SerializedName("thirdName")
    @Expose
    private String thirdName;

    /**
     * These four fields come after the name and contact fields in writeToParcel too, so a new
     * field must be added at the same position in both the writer and the reading constructor.
     */
    @SerializedName("institutionNameLocal")
    @Expose
    private String institutionNameLocal;
    @SerializedName("institutionCategoryId")
    @Expose
    private String institutionCategoryId;
    @SerializedName("institutionName")
    @Expose
    private String institutionName;
    @SerializedName("townId")
    @Expose
    private String townId;
    /**
     * A boxed Boolean rather than boolean, so it is null when the JSON lacks the key; a caller
     * that unboxes the getter result into a boolean gets a NullPointerException in that case.
     */
    @SerializedName("apiBeneNameEdited")
    @Expose
    private Boolean apiBeneNameEdited;

    /**
     * Rebuilds an instance from a Parcel made by writeToParcel. A Parcel carries no field names,
     * so position alone decides where each value lands. Swapping two String reads silently swaps
     * their values, and reading the Boolean slot as a String throws ClassCastException, because
     * readValue returns the tagged type that was written.
     */
    protected BenePersonalDetail(Parcel in) {
        // readValue returns null for a slot written from a null reference, so null fields survive
        // the round trip.
        cityId = (String) in.readValue(String.class.getClassLoader());
        beneficaryTypeId = (String) in.readValue(String.class.getClassLoader());
        countryId = (String) in.readValue(String.class.getClassLoader());
        countryTelCode = (String) in.readValue(String.class.getClassLoader());
        districtId = (String) in.readValue(String.class.getClassLoader());
        fifthName = (String) in.readValue(String.class.getClassLoader());
        firstName = (String) in.readValue(String.class.getClassLoader());
        fourthName = (String) in.readValue(String.class.getClassLoader());
        localFifthName = (String) in.readValue(String.class.getClassLoader());
        localFirstName = (String) in.readValue(String.class.getClassLoader());
        localFourthName = (String) in.readValue(String.class.getClassLoader());
        localSecondName = (String) in.readValue(String.class.getClassLoader());
        localThirdName = (String) in.readValue(String.class.getClassLoader());
        mobileNumber = (String) in.readValue(String.class.getClassLoader());
        nationality = (String) in.readValue(String.class.getClassLoader());
        relationsId = (String) in.readValue(String.class.getClassLoader());
        remarks = (String) in.readValue(String.class.getClassLoader());
        secondName = (String) in.readValue(String.class.getClassLoader());
        stateId = (String) in.readValue(String.class.getClassLoader());
        telephoneNumber = (String) in.readValue(String.class.getClassLoader());
        thirdName = (String) in.readValue(String.class.getClassLoader());
        institutionNameLocal = (String) in.readValue(String.class.getClassLoader());
        institutionCategoryId = (String) in.readValue(String.class.getClassLoader());
        institutionName = (String) in.readValue(String.class.getClassLoader());
        townId = (String) in.readValue(String.class.getClassLoader());
        // This is the last slot and the only Boolean one; readValue gives back a Boolean or null,
        // which matches the boxed field.
        apiBeneNameEdited = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * When Gson builds an instance it uses this constructor and then assigns only the annotated
     * fields present in the JSON, so the rest stay null.
     */
    public BenePersonalDetail() {
    }

    public String getCityId() {
        return cityId;
    }

    public String getBeneficaryTypeId() {
        return beneficaryTypeId;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryTelCode() {
        return countryTelCode;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getFifthName() {
        return fifthName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFourthName() {
        return fourthName;
    }

    public String getLocalFifthName() {
        return localFifthName;
    }

    public String getLocalFirstName() {
        return localFirstName;
    }

    public String getLocalFourthName() {
        return localFourthName;
    }

    public String getLocalSecondName() {
        return localSecondName;
    }

    public String getLocalThirdName() {
        return localThirdName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNationality() {
        return nationality;
    }

    public String getRelationsId() {
        return relationsId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getStateId() {
        return stateId;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public String getThirdName() {
        return thirdName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setBeneficaryTypeId(String beneficaryTypeId) {
        this.beneficaryTypeId = beneficaryTypeId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryTelCode(String countryTelCode) {
        this.countryTelCode = countryTelCode;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setFifthName(String fifthName) {
        this.fifthName = fifthName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFourthName(String fourthName) {
        this.fourthName = fourthName;
    }

    public void setLocalFifthName(String localFifthName) {
        this.localFifthName = localFifthName;
    }

    public void setLocalFirstName(String localFirstName) {
        this.localFirstName = localFirstName;
    }

    public void setLocalFourthName(String localFourthName) {
        this.localFourthName = localFourthName;
    }

    public void setLocalSecondName(String localSecondName) {
        this.localSecondName = localSecondName;
    }

    public void setLocalThirdName(String localThirdName) {
        this.localThirdName = localThirdName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setRelationsId(String relationsId) {
        this.relationsId = relationsId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public String getInstitutionNameLocal() {
        return institutionNameLocal;
    }

    public void setInstitutionNameLocal(String institutionNameLocal) {
        this.institutionNameLocal = institutionNameLocal;
    }

    public String getInstitutionCategoryId() {
        return institutionCategoryId;
    }

    public void setInstitutionCategoryId(String institutionCategoryId) {
        this.institutionCategoryId = institutionCategoryId;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    /**
     * The setter and getter pass the boxed value through unchanged, including null.
     */
    public void setApiBeneNameEdited(Boolean apiBeneNameEdited) {
        this.apiBeneNameEdited = apiBeneNameEdited;
    }

    public Boolean getApiBeneNameEdited() {
        return apiBeneNameEdited;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special contents flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(cityId);
        dest.writeValue(beneficaryTypeId);
        dest.writeValue(countryId);
        dest.writeValue(countryTelCode);
        dest.writeValue(districtId);
        dest.writeValue(fifthName);
        dest.writeValue(firstName);
        dest.writeValue(fourthName);
        dest.writeValue(localFifthName);
        dest.writeValue(localFirstName);
        dest.writeValue(localFourthName);
        dest.writeValue(localSecondName);
        dest.writeValue(localThirdName);
        dest.writeValue(mobileNumber);
        dest.writeValue(nationality);
        dest.writeValue(relationsId);
        dest.writeValue(remarks);
        dest.writeValue(secondName);
        dest.writeValue(stateId);
        dest.writeValue(telephoneNumber);
        dest.writeValue(thirdName);
        dest.writeValue(institutionNameLocal);
        dest.writeValue(institutionCategoryId);
        dest.writeValue(institutionName);
        dest.writeValue(townId);
        // Written last, so a reader reaches it only after all 25 String slots.
        dest.writeValue(apiBeneNameEdited);
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel instances, so its
     * name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<BenePersonalDetail> CREATOR = new Parcelable.Creator<BenePersonalDetail>() {
        @Override
        public BenePersonalDetail createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes the 26 values written by
            // writeToParcel.
            return new BenePersonalDetail(in);
        }

        @Override
        public BenePersonalDetail[] newArray(int size) {
            // Allocates an array of the requested size with every entry null, for Android to fill
            // when it reads Parcelable arrays.
            return new BenePersonalDetail[size];
        }
    };

}
