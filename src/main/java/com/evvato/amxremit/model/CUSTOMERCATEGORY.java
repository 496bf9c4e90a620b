/*
 * Holds one customer-category discount record that Gson fills from the JSON keys id, discountType,
 * discountTypeValue and discountPipsValue, and that can be passed between Android components as a
 * Parcelable. writeToParcel writes the four fields as tagged values in declaration order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * always be changed together.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CUSTOMERCATEGORY implements Parcelable {

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("discountType")
    private String discountType;

    @Expose
    @SerializedName("discountTypeValue")
    private String discountTypeValue;

    /**
     * Kept as a primitive double, so a JSON response without discountPipsValue leaves it at 0.0,
     * because Gson builds the object through the no-argument constructor.
     */
    @Expose
    @SerializedName("discountPipsValue")
    private double discountPipsValue;

    public CUSTOMERCATEGORY() {
    }

    public CUSTOMERCATEGORY(long id, String discountType, String discountTypeValue, double discountPipsValue) {
        this.id = id;
        this.discountType = discountType;
        this.discountTypeValue = discountTypeValue;
        this.discountPipsValue = discountPipsValue;
    }

    /**
     * readValue returns the boxed object that writeValue stored, and the casts then unbox it, so
     * id comes back as a Long and is stored as a long. The Parcel stores no field names, so the
     * order id, discountType, discountTypeValue, discountPipsValue must match writeToParcel.
     */
    protected CUSTOMERCATEGORY(Parcel in) {
        id = (Long) in.readValue(long.class.getClassLoader());
        discountType = (String) in.readValue(String.class.getClassLoader());
        discountTypeValue = (String) in.readValue(String.class.getClassLoader());
        discountPipsValue = (Double) in.readValue(double.class.getClassLoader());
    }

    public static final Creator<CUSTOMERCATEGORY> CREATOR = new Creator<CUSTOMERCATEGORY>() {
        @Override
        public CUSTOMERCATEGORY createFromParcel(Parcel in) {
            return new CUSTOMERCATEGORY(in);
        }

        @Override
        public CUSTOMERCATEGORY[] newArray(int size) {
            return new CUSTOMERCATEGORY[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public double getDiscountPipsValue() {
        return discountPipsValue;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getDiscountTypeValue() {
        return discountTypeValue;
    }

    public long getId() {
        return id;
    }

    public void setDiscountPipsValue(double discountPipsValue) {
        this.discountPipsValue = discountPipsValue;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setDiscountTypeValue(String discountTypeValue) {
        this.discountTypeValue = discountTypeValue;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before each value, so a null discountType or
        // discountTypeValue comes back as null. id and discountPipsValue are boxed from primitives
        // here, so they are never null and their unboxing casts on the read side cannot fail.
        dest.writeValue(id);
        dest.writeValue(discountType);
        dest.writeValue(discountTypeValue);
        dest.writeValue(discountPipsValue);
    }
}
