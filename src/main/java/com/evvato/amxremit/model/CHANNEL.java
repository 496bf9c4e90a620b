/*
 * Holds one discount setting: a numeric ID, a discount type and its value as text, and a pips
 * value as a double. Gson maps it from JSON, and it is passed between Android components as a
 * Parcelable. writeToParcel and the protected constructor exchange the four values in the same
 * order, and a four-argument constructor builds it directly in code.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CHANNEL implements Parcelable {

    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("discountType")
    @Expose
    private String discountType;
    @SerializedName("discountTypeValue")
    @Expose
    private String discountTypeValue;
    /**
     * A primitive double, so JSON missing this key leaves it at 0.0; the discountTypeValue beside
     * it stays a String that callers must parse themselves if they need a number.
     */
    @SerializedName("discountPipsValue")
    @Expose
    private double discountPipsValue;

    protected CHANNEL(Parcel in) {
        // writeValue boxed id and discountPipsValue into a Long and a Double, so these casts match
        // what was written and unbox without error; the read order must follow writeToParcel.
        id = (Long) in.readValue(long.class.getClassLoader());
        discountType = (String) in.readValue(String.class.getClassLoader());
        discountTypeValue = (String) in.readValue(String.class.getClassLoader());
        discountPipsValue = (Double) in.readValue(double.class.getClassLoader());
    }

    public CHANNEL() {
    }

    public CHANNEL(long id, String discountType, String discountTypeValue, double discountPipsValue) {
        this.id = id;
        this.discountType = discountType;
        this.discountTypeValue = discountTypeValue;
        this.discountPipsValue = discountPipsValue;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountTypeValue() {
        return discountTypeValue;
    }

    public void setDiscountTypeValue(String discountTypeValue) {
        this.discountTypeValue = discountTypeValue;
    }

    public double getDiscountPipsValue() {
        return discountPipsValue;
    }

    public void setDiscountPipsValue(double discountPipsValue) {
        this.discountPipsValue = discountPipsValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(discountType);
        dest.writeValue(discountTypeValue);
        dest.writeValue(discountPipsValue);
    }

    public static final Parcelable.Creator<CHANNEL> CREATOR = new Parcelable.Creator<CHANNEL>() {
        @Override
        public CHANNEL createFromParcel(Parcel in) {
            return new CHANNEL(in);
        }

        @Override
        public CHANNEL[] newArray(int size) {
            return new CHANNEL[size];
        }
    };

}
