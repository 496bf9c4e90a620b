/*
 * Holds one account-related record that Gson decodes from JSON, taking each field's JSON key from
 * its SerializedName annotation, and moves it between Android components as a Parcelable. All nine
 * fields are strings, the id-like ones included, so any numeric meaning is left to callers.
 * writeToParcel and the parcel constructor walk the fields in the same fixed order, flexiFiled
 * first and bankAccountTypeId last. Adding, removing or reordering a field in one without the
 * other shifts every later value into the wrong field. The class can be passed where a
 * DialogObject is expected.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class AccountModel implements Parcelable, DialogObject {

    /**
     * Used by the framework to rebuild instances from a parcel and to allocate typed arrays.
     */
    public static final Creator<AccountModel> CREATOR = new Creator<AccountModel>() {
        @Override
        public AccountModel createFromParcel(Parcel in) {
            return new AccountModel(in);
        }

        @Override
        public AccountModel[] newArray(int size) {
            return new AccountModel[size];
        }
    };
    /**
     * Expose only matters when Gson is built to skip fields that lack it; under that setting these
     * annotated fields are the ones read and written.
     */
    @Expose
    @SerializedName(value = "flexiFiled")
    private String flexiFiled;
    @Expose
    @SerializedName(value = "amiecCode")
    private String amiecCode;
    @Expose
    @SerializedName(value = "amiecDesc")
    private String amiecDesc;
    @Expose
    @SerializedName(value = "srNo")
    private String srNo;
    @Expose
    @SerializedName(value = "countryId")
    private String countryId;
    @Expose
    @SerializedName(value = "additionalBankRuleId")
    private String additionalBankRuleId;
    @Expose
    @SerializedName(value = "additionalAmiecId")
    private String additionalAmiecId;
    @Expose
    @SerializedName(value = "modelType")
    private String modelType;
    @Expose
    @SerializedName(value = "bankAccountTypeId")
    private String bankAccountTypeId;

    /**
     * Each readValue returns the String written at the same position, or null if a null was
     * written, so unset fields survive the round trip as null.
     */
    protected AccountModel(Parcel in) {
        this.flexiFiled = (String) in.readValue((String.class.getClassLoader()));
        this.amiecCode = (String) in.readValue((String.class.getClassLoader()));
        this.amiecDesc = (String) in.readValue((String.class.getClassLoader()));
        this.srNo = (String) in.readValue((String.class.getClassLoader()));
        this.countryId = (String) in.readValue((String.class.getClassLoader()));
        this.additionalBankRuleId = (String) in.readValue((String.class.getClassLoader()));
        this.additionalAmiecId = (String) in.readValue((String.class.getClassLoader()));
        this.modelType = (String) in.readValue((String.class.getClassLoader()));
        this.bankAccountTypeId = (String) in.readValue((String.class.getClassLoader()));
    }

    /**
     * Leaves every field null; Gson or the setters fill them afterwards.
     */
    public AccountModel() {
    }

    public String getAdditionalAmiecId() {
        return additionalAmiecId;
    }

    public void setAdditionalAmiecId(String additionalAmiecId) {
        this.additionalAmiecId = additionalAmiecId;
    }

    public String getAdditionalBankRuleId() {
        return additionalBankRuleId;
    }

    public void setAdditionalBankRuleId(String additionalBankRuleId) {
        this.additionalBankRuleId = additionalBankRuleId;
    }

    public String getAmiecCode() {
        return amiecCode;
    }

    public void setAmiecCode(String amiecCode) {
        this.amiecCode = amiecCode;
    }

    public String getAmiecDesc() {
        return amiecDesc;
    }

    public void setAmiecDesc(String amiecDesc) {
        this.amiecDesc = amiecDesc;
    }

    public String getBankAccountTypeId() {
        return bankAccountTypeId;
    }

    public void setBankAccountTypeId(String bankAccountTypeId) {
        this.bankAccountTypeId = bankAccountTypeId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getFlexiFiled() {
        return flexiFiled;
    }

    public void setFlexiFiled(String flexiFiled) {
        this.flexiFiled = flexiFiled;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the parcel constructor reads. writeValue stores a null marker
        // for a null string, which readValue turns back into null.
        dest.writeValue(flexiFiled);
        dest.writeValue(amiecCode);
        dest.writeValue(amiecDesc);
        dest.writeValue(srNo);
        dest.writeValue(countryId);
        dest.writeValue(additionalBankRuleId);
        dest.writeValue(additionalAmiecId);
        dest.writeValue(modelType);
        dest.writeValue(bankAccountTypeId);
    }
}
