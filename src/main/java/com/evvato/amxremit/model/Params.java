/*
 * Carries three request parameters, a month count and a date format as strings and a beneficiary
 * country as an int, serialized by Gson under their SerializedName keys and parcelled with
 * writeValue and readValue in the same order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Params implements Parcelable {

    @Expose
    @SerializedName("noOfMonths")
    private String noOfMonths;

    @Expose
    @SerializedName("dateFormat")
    private String dateFormat;

    @Expose
    @SerializedName("benificaryCountry")
    private int benificaryCountry;

    public static final Creator<Params> CREATOR = new Creator<Params>() {
        @Override
        public Params createFromParcel(Parcel in) {
            return new Params(in);
        }

        @Override
        public Params[] newArray(int size) {
            return new Params[size];
        }
    };

    /**
     * The int cast unboxes the Integer that writeValue stored for benificaryCountry; reading the
     * slots in any other order would throw on that cast or swap the two strings.
     */
    protected Params(Parcel in) {
        noOfMonths = (String) in.readValue(String.class.getClassLoader());
        dateFormat = (String) in.readValue(String.class.getClassLoader());
        benificaryCountry = (int) in.readValue(int.class.getClassLoader());
    }

    public Params() {
    }

    /**
     * Sets all three fields at once; a null string is allowed and is parcelled as null.
     */
    public Params(String noOfMonths, String dateFormat, int benificaryCountry) {
        this.noOfMonths = noOfMonths;
        this.dateFormat = dateFormat;
        this.benificaryCountry = benificaryCountry;
    }

    public int getBenificaryCountry() {
        return benificaryCountry;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getNoOfMonths() {
        return noOfMonths;
    }

    public void setBenificaryCountry(int benificaryCountry) {
        this.benificaryCountry = benificaryCountry;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setNoOfMonths(String noOfMonths) {
        this.noOfMonths = noOfMonths;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(noOfMonths);
        dest.writeValue(dateFormat);
        // The int field is autoboxed to Integer here, so its slot is never null.
        dest.writeValue(benificaryCountry);
    }
}
