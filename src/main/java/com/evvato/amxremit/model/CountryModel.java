/*
 * Pairs a country id with its currency code as delivered in JSON. It is Parcelable so the pair can
 * travel in Intents or Bundles, and it implements DialogObject so it can be handed to code that
 * takes that interface.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryModel implements Parcelable, DialogObject {

    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;

    @Expose
    @SerializedName("countryId")
    private long countryId;

    public CountryModel() {
    }

    /**
     * Reads countryId before currencyCode. That is the reverse of the field declarations, but it
     * is the same order writeToParcel uses, and the Parcel requires that match.
     */
    protected CountryModel(Parcel in) {
        countryId = (Long) in.readValue(long.class.getClassLoader());
        currencyCode = (String) in.readValue(String.class.getClassLoader());
    }


    public static final Creator<CountryModel> CREATOR = new Creator<CountryModel>() {
        @Override
        public CountryModel createFromParcel(Parcel in) {
            return new CountryModel(in);
        }

        @Override
        public CountryModel[] newArray(int size) {
            return new CountryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public long getCountryId() {
        return countryId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes countryId to a Long, so the read side's (Long) cast always gets a
        // non-null value to unbox.
        dest.writeValue(countryId);
        dest.writeValue(currencyCode);
    }
}
