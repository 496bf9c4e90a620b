/*
 * Holds one beneficiary status entry: a numeric status ID and name, a creation date kept as text,
 * and a second ID, name and code read from the underscore-prefixed JSON keys. Gson fills it from
 * JSON, the six-argument constructor builds it in code, and the Parcel path writes and reads the
 * six values in the same order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryTypeModel implements Parcelable {

    @SerializedName("beneficaryStatusId")
    @Expose
    private long beneficaryStatusId;
    @SerializedName("beneficaryStatusName")
    @Expose
    private String beneficaryStatusName;
    /**
     * Stored as the raw string from the JSON; nothing here parses the date or checks its format.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    /**
     * The JSON key is _id, so the Java name id matters only to code and not to the mapping.
     */
    @SerializedName("_id")
    @Expose
    private long id;
    @SerializedName("_name")
    @Expose
    private String name;
    @SerializedName("_code")
    @Expose
    private String code;

    protected BeneficiaryTypeModel(Parcel in) {
        // writeValue boxed the primitive into a Long, so the cast back to Long and the unboxing
        // succeed. long.class has no class loader, and readValue does not need one for a Long.
        beneficaryStatusId = (Long) in.readValue(long.class.getClassLoader());
        beneficaryStatusName = (String) in.readValue(String.class.getClassLoader());
        createdDate = (String) in.readValue(String.class.getClassLoader());
        id = (Long) in.readValue(long.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
    }

    public BeneficiaryTypeModel() {
    }

    /**
     * Sets all six fields directly, in declaration order, with the two long IDs first and fourth.
     * Two adjacent String arguments or the two longs could be swapped by a caller without a
     * compile error.
     */
    public BeneficiaryTypeModel(long beneficaryStatusId, String beneficaryStatusName, String createdDate, long id, String name, String code) {
        this.beneficaryStatusId = beneficaryStatusId;
        this.beneficaryStatusName = beneficaryStatusName;
        this.createdDate = createdDate;
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public long getBeneficaryStatusId() {
        return beneficaryStatusId;
    }

    public void setBeneficaryStatusId(long beneficaryStatusId) {
        this.beneficaryStatusId = beneficaryStatusId;
    }

    public String getBeneficaryStatusName() {
        return beneficaryStatusName;
    }

    public void setBeneficaryStatusName(String beneficaryStatusName) {
        this.beneficaryStatusName = beneficaryStatusName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(beneficaryStatusId);
        dest.writeValue(beneficaryStatusName);
        dest.writeValue(createdDate);
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(code);
    }

    public static final Parcelable.Creator<BeneficiaryTypeModel> CREATOR = new Parcelable.Creator<BeneficiaryTypeModel>() {
        @Override
        public BeneficiaryTypeModel createFromParcel(Parcel in) {
            return new BeneficiaryTypeModel(in);
        }

        @Override
        public BeneficiaryTypeModel[] newArray(int size) {
            return new BeneficiaryTypeModel[size];
        }
    };

}
