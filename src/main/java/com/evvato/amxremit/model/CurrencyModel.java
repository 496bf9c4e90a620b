/*
 * Describes one currency as Gson reads it from JSON: its id, code, name, quote name, country id
 * and decimalNumber. It is Parcelable, and writeToParcel and the Parcel constructor exchange all
 * six fields as tagged values in declaration order. It implements DialogObject so instances can be
 * passed where that interface is expected. DefaultRemitModel holds two of these, under the keys
 * forCur and domCur.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrencyModel implements Parcelable, DialogObject {
    @Expose
    @SerializedName("currencyId")
    private long currencyId;

    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;

    @Expose
    @SerializedName("currencyName")
    private String currencyName;

    @Expose
    @SerializedName("quoteName")
    private String quoteName;

    @Expose
    @SerializedName("countryId")
    private long countryId;

    /**
     * An int, so a JSON response without decimalNumber leaves it at 0, because Gson uses the
     * no-argument constructor.
     */
    @Expose
    @SerializedName("decimalNumber")
    private int decimalNumber;

    public CurrencyModel() {

    }

    /**
     * The long and int fields come back from readValue as boxed Long and Integer values, which the
     * casts unbox. They are never null because writeToParcel boxes primitives. The six reads, in
     * the order currencyId, currencyCode, currencyName, quoteName, countryId, decimalNumber, must
     * match the six writes.
     */
    protected CurrencyModel(Parcel in) {
        currencyId = (Long) in.readValue(long.class.getClassLoader());
        currencyCode = (String) in.readValue(String.class.getClassLoader());
        currencyName = (String) in.readValue(String.class.getClassLoader());
        quoteName = (String) in.readValue(String.class.getClassLoader());
        countryId = (Long) in.readValue(long.class.getClassLoader());
        decimalNumber = (Integer) in.readValue(int.class.getClassLoader());
    }

    public static final Creator<CurrencyModel> CREATOR = new Creator<CurrencyModel>() {
        @Override
        public CurrencyModel createFromParcel(Parcel in) {
            return new CurrencyModel(in);
        }

        @Override
        public CurrencyModel[] newArray(int size) {
            return new CurrencyModel[size];
        }
    };

    public long getCountryId() {
        return countryId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public int getDecimalNumber() {
        return decimalNumber;
    }

    public String getQuoteName() {
        return quoteName;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setDecimalNumber(int decimalNumber) {
        this.decimalNumber = decimalNumber;
    }

    public void setQuoteName(String quoteName) {
        this.quoteName = quoteName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field needs a write here and a read at the same position in the Parcel
        // constructor; otherwise every later field is read from the wrong slot.
        dest.writeValue(currencyId);
        dest.writeValue(currencyCode);
        dest.writeValue(currencyName);
        dest.writeValue(quoteName);
        dest.writeValue(countryId);
        dest.writeValue(decimalNumber);
    }
}
