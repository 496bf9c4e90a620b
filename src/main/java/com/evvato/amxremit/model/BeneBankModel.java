/*
 * Holds one bank record, filled by Gson from the JSON keys named in each @SerializedName and
 * passed between Android components as a Parcelable. writeToParcel writes seven strings, then four
 * flags as single bytes, then the keyword array. The Parcel constructor reads them back in exactly
 * that order, so the two methods must always change together. The rest of the class is getters and
 * setters over the same fields, and it also implements DialogObject.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneBankModel implements Parcelable, DialogObject {

    /**
     * The platform uses this to rebuild instances from a Parcel. It delegates to the protected
     * constructor, so any new field must be handled both there and in writeToParcel.
     */
    public static final Creator<BeneBankModel> CREATOR = new Creator<BeneBankModel>() {
        @Override
        public BeneBankModel createFromParcel(Parcel in) {
            return new BeneBankModel(in);
        }

        @Override
        public BeneBankModel[] newArray(int size) {
            return new BeneBankModel[size];
        }
    };
    @Expose
    @SerializedName(value = "bankId")
    private String bankId;
    @Expose
    @SerializedName(value = "bankCode")
    private String bankCode;
    @Expose
    @SerializedName(value = "bankFullName")
    private String bankFullName;
    @Expose
    @SerializedName(value = "bankShortName")
    private String bankShortName;
    @Expose
    @SerializedName(value = "bankCountryId")
    private String bankCountryId;
    @Expose
    @SerializedName(value = "_local_name")
    private String _local_name;
    /**
     * Kept as the raw pattern text from JSON. Nothing in this class compiles or checks it, and it
     * stays null when the key is absent.
     */
    @Expose
    @SerializedName(value = "accountNoValidationRegex")
    private String accountNoValidationRegex;
    @Expose
    @SerializedName(value = "ibanRequired")
    private boolean ibanRequired;
    @Expose
    @SerializedName(value = "ibanRender")
    private boolean ibanRender;
    /**
     * The JSON key is spelled with three c's exactly as shown. Changing this annotation value
     * would stop the field from being filled from JSON that uses that key.
     */
    @Expose
    @SerializedName(value = "acccountNoRequired")
    private boolean acccountNoRequired;
    @Expose
    @SerializedName(value = "acccountNoRender")
    private boolean acccountNoRender;
    /**
     * May be null when the key is missing. That null survives parcelling, because writeStringArray
     * and createStringArray both handle a null array.
     */
    @Expose
    @SerializedName(value = "searchKeywords")
    private String[] searchKeywords;

    /**
     * Reads fields in the same order writeToParcel wrote them. A mismatch shifts every later
     * value: swapping the first two readString calls would put the bank code into bankId.
     */
    protected BeneBankModel(Parcel in) {
        bankId = in.readString();
        bankCode = in.readString();
        bankFullName = in.readString();
        bankShortName = in.readString();
        bankCountryId = in.readString();
        _local_name = in.readString();
        accountNoValidationRegex = in.readString();
        // Each flag was written as 1 or 0, and any nonzero byte reads back as true.
        ibanRequired = in.readByte() != 0;
        ibanRender = in.readByte() != 0;
        acccountNoRequired = in.readByte() != 0;
        acccountNoRender = in.readByte() != 0;
        searchKeywords = in.createStringArray();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankId);
        dest.writeString(bankCode);
        dest.writeString(bankFullName);
        dest.writeString(bankShortName);
        dest.writeString(bankCountryId);
        dest.writeString(_local_name);
        dest.writeString(accountNoValidationRegex);
        dest.writeByte((byte) (ibanRequired ? 1 : 0));
        dest.writeByte((byte) (ibanRender ? 1 : 0));
        dest.writeByte((byte) (acccountNoRequired ? 1 : 0));
        dest.writeByte((byte) (acccountNoRender ? 1 : 0));
        // Must stay last to match createStringArray at the end of the constructor.
        dest.writeStringArray(searchKeywords);
    }

    public String getAccountNoValidationRegex() {
        return accountNoValidationRegex;
    }

    public void setAccountNoValidationRegex(String accountNoValidationRegex) {
        this.accountNoValidationRegex = accountNoValidationRegex;
    }

    public boolean isIbanRequired() {
        return ibanRequired;
    }

    public void setIbanRequired(boolean ibanRequired) {
        this.ibanRequired = ibanRequired;
    }

    public boolean isIbanRender() {
        return ibanRender;
    }

    public void setIbanRender(boolean ibanRender) {
        this.ibanRender = ibanRender;
    }

    public boolean isAcccountNoRequired() {
        return acccountNoRequired;
    }

    public void setAcccountNoRequired(boolean acccountNoRequired) {
        this.acccountNoRequired = acccountNoRequired;
    }

    public boolean isAcccountNoRender() {
        return acccountNoRender;
    }

    public void setAcccountNoRender(boolean acccountNoRender) {
        this.acccountNoRender = acccountNoRender;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankFullName() {
        return bankFullName;
    }

    public void setBankFullName(String bankFullName) {
        this.bankFullName = bankFullName;
    }

    public String getBankShortName() {
        return bankShortName;
    }

    public void setBankShortName(String bankShortName) {
        this.bankShortName = bankShortName;
    }

    public String getBankCountryId() {
        return bankCountryId;
    }

    public void setBankCountryId(String bankCountryId) {
        this.bankCountryId = bankCountryId;
    }

    public String get_local_name() {
        return _local_name;
    }

    public void set_local_name(String _local_name) {
        this._local_name = _local_name;
    }

    /**
     * Returns the stored array itself, not a copy, so editing its elements changes this model.
     */
    public String[] getSearchKeywords() {
        return searchKeywords;
    }

    public void setSearchKeywords(String[] searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

}
