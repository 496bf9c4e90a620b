/*
 * Holds one slab record that Gson fills from JSON through the SerializedName keys, and carries it
 * between Android components as a Parcelable. The parcel constructor and writeToParcel are a
 * matched pair. writeToParcel writes id, discountType, discountTypeValue and discountPipsValue,
 * and the constructor reads them back in exactly that order, so the two must change together.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class AMOUNTSLAB implements Parcelable
{

    /**
     * Rebuilds instances from a parcel for the Android framework; newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<AMOUNTSLAB> CREATOR = new Creator<AMOUNTSLAB>() {
        @Override
        public AMOUNTSLAB createFromParcel(Parcel in) {
            return new AMOUNTSLAB(in);
        }

        @Override
        public AMOUNTSLAB[] newArray(int size) {
            return new AMOUNTSLAB[size];
        }
    };
    @SerializedName(value = "discountType")
    @Expose
    private String discountType;
    @SerializedName(value = "discountTypeValue")
    @Expose
    private String discountTypeValue;
    @SerializedName(value = "discountPipsValue")
    @Expose
    private double discountPipsValue;
    @SerializedName(value = "id")
    @Expose
    private long id;

    /**
     * Reads values in the order writeToParcel wrote them; readValue returns boxed Long and Double
     * objects, which the casts unbox into the primitive fields.
     */
    protected AMOUNTSLAB(Parcel in) {
        this.id = (long) in.readValue((long.class.getClassLoader()));
        this.discountType = (String) in.readValue((String.class.getClassLoader()));
        this.discountTypeValue = (String) in.readValue((String.class.getClassLoader()));
        this.discountPipsValue = (double) in.readValue((double.class.getClassLoader()));
    }

    /**
     * Leaves both strings null and both numbers at zero until setters or Gson fill them.
     */
    public AMOUNTSLAB() {
    }

    public AMOUNTSLAB(long id, String discountType, String discountTypeValue, double discountPipsValue) {
        super();
        this.id = id;
        this.discountType = discountType;
        this.discountTypeValue = discountTypeValue;
        this.discountPipsValue = discountPipsValue;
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type, boxing the long and the double, so readValue
        // can restore them without a separate type hint.
        dest.writeValue(id);
        dest.writeValue(discountType);
        dest.writeValue(discountTypeValue);
        dest.writeValue(discountPipsValue);
    }
}
