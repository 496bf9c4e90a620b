/*
 * Carries two limits that arrive in JSON as strings, newBeneTransactionTimeLimit and
 * maxDomAmountLimit, and passes them between Android components as a Parcelable. Both stay strings
 * in this class, which never parses them.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Config implements Parcelable {

    @Expose
    @SerializedName("newBeneTransactionTimeLimit")
    private String newBeneTransactionTimeLimit;

    @Expose
    @SerializedName("maxDomAmountLimit")
    private String maxDomAmountLimit;

    public Config() {
    }

    /**
     * Uses readString to match the writeString calls in writeToParcel. The two styles cannot be
     * mixed, because writeValue adds a type tag that readString would misread. The read order is
     * newBeneTransactionTimeLimit, then maxDomAmountLimit.
     */
    protected Config(Parcel in) {
        newBeneTransactionTimeLimit = in.readString();
        maxDomAmountLimit = in.readString();
    }

    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel in) {
            return new Config(in);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMaxDomAmountLimit() {
        return maxDomAmountLimit;
    }

    public String getNewBeneTransactionTimeLimit() {
        return newBeneTransactionTimeLimit;
    }

    public void setMaxDomAmountLimit(String maxDomAmountLimit) {
        this.maxDomAmountLimit = maxDomAmountLimit;
    }

    public void setNewBeneTransactionTimeLimit(String newBeneTransactionTimeLimit) {
        this.newBeneTransactionTimeLimit = newBeneTransactionTimeLimit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString records null as its own case, so a missing limit reads back as null and not
        // as an empty string.
        dest.writeString(newBeneTransactionTimeLimit);
        dest.writeString(maxDomAmountLimit);
    }
}
