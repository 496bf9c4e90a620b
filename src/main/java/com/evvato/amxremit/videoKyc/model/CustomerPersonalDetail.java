/*
 * Carries personal details from a JSON response to the screens that use them: Gson fills the
 * eleven string fields by their SerializedName keys, and the Parcelable methods let the object
 * travel in an Intent or Bundle. writeToParcel and the Parcel constructor must keep the same field
 * order, because a Parcel holds values by position and has no keys. Dates and gender are plain
 * strings too, so no parsing or format check happens here.
 */
package com.evvato.amxremit.videoKyc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The personal details read from the civil-ID authority for video KYC: names (Latin and local),
 * birth date, gender, nationality and the civil ID with its expiry. Names as in the customer profile.
 */
public class CustomerPersonalDetail implements Parcelable {

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("middleName")
    @Expose
    private String middleName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("firstNameLocal")
    @Expose
    private String firstNameLocal;

    @SerializedName("middleNameLocal")
    @Expose
    private String middleNameLocal;

    @SerializedName("lastNameLocal")
    @Expose
    private String lastNameLocal;

    /**
     * This is kept as the raw string from the response; no date format is assumed or checked.
     */
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("nationalityId")
    @Expose
    private String nationalityId;

    /**
     * identityInt and identityExpiredDate are strings as received; each is null when the response
     * leaves it out.
     */
    @SerializedName("identityInt")
    @Expose
    private String identityInt;

    @SerializedName("identityExpiredDate")
    @Expose
    private String identityExpiredDate;

    /**
     * Every field starts null until setters or deserialization fill it.
     */
    public CustomerPersonalDetail() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CustomerPersonalDetail(Parcel in) {
        // Null strings survive the round trip, since Parcel.writeString and readString carry null.
        firstName = in.readString();
        middleName = in.readString();
        lastName = in.readString();
        firstNameLocal = in.readString();
        middleNameLocal = in.readString();
        lastNameLocal = in.readString();
        dateOfBirth = in.readString();
        gender = in.readString();
        nationalityId = in.readString();
        identityInt = in.readString();
        identityExpiredDate = in.readString();
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstNameLocal() {
        return firstNameLocal;
    }

    public void setFirstNameLocal(String firstNameLocal) {
        this.firstNameLocal = firstNameLocal;
    }

    public String getMiddleNameLocal() {
        return middleNameLocal;
    }

    public void setMiddleNameLocal(String middleNameLocal) {
        this.middleNameLocal = middleNameLocal;
    }

    public String getLastNameLocal() {
        return lastNameLocal;
    }

    public void setLastNameLocal(String lastNameLocal) {
        this.lastNameLocal = lastNameLocal;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    public void setNationalityId(String nationalityId) {
        this.nationalityId = nationalityId;
    }

    public String getIdentityInt() {
        return identityInt;
    }

    public void setIdentityInt(String identityInt) {
        this.identityInt = identityInt;
    }

    public String getIdentityExpiredDate() {
        return identityExpiredDate;
    }

    public void setIdentityExpiredDate(String identityExpiredDate) {
        this.identityExpiredDate = identityExpiredDate;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor. A new field must be written
        // and read at the same position in both, or every later field shifts into the wrong slot.
        dest.writeString(firstName);
        dest.writeString(middleName);
        dest.writeString(lastName);
        dest.writeString(firstNameLocal);
        dest.writeString(middleNameLocal);
        dest.writeString(lastNameLocal);
        dest.writeString(dateOfBirth);
        dest.writeString(gender);
        dest.writeString(nationalityId);
        dest.writeString(identityInt);
        dest.writeString(identityExpiredDate);
    }

    /**
     * Android looks up this static CREATOR field by name when it unparcels the object, e.g. from
     * an Intent extra.
     */
    public static final Parcelable.Creator<CustomerPersonalDetail> CREATOR = new Parcelable.Creator<CustomerPersonalDetail>() {
        @Override
        public CustomerPersonalDetail createFromParcel(Parcel in) {
            return new CustomerPersonalDetail(in);
        }

        @Override
        public CustomerPersonalDetail[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new CustomerPersonalDetail[size];
        }
    };
}
