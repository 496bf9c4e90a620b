/*
 * Groups three discount components into one object that can be passed as a Parcelable; Gson reads
 * them from the JSON keys CHANNEL, CUSTOMER_CATEGORY and AMOUNT_SLAB. Each component is written
 * with writeValue and read back with readValue using its own class loader, in the order channel,
 * customer category, amount slab.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerDiscountDetails implements Parcelable {

    @Expose
    @SerializedName("CHANNEL")
    private CHANNEL cHANNEL;

    @Expose
    @SerializedName("CUSTOMER_CATEGORY")
    private CUSTOMERCATEGORY cUSTOMERCATEGORY;

    @Expose
    @SerializedName("AMOUNT_SLAB")
    private AMOUNTSLAB aMOUNTSLAB;

    public CustomerDiscountDetails() {
    }

    public CustomerDiscountDetails(CHANNEL cHANNEL, CUSTOMERCATEGORY cUSTOMERCATEGORY, AMOUNTSLAB aMOUNTSLAB) {
        this.cHANNEL = cHANNEL;
        this.cUSTOMERCATEGORY = cUSTOMERCATEGORY;
        this.aMOUNTSLAB = aMOUNTSLAB;
    }

    /**
     * readValue rebuilds each nested object through the class loader it is given, and each cast
     * must match the type written at that position. A component written as null reads back as
     * null.
     */
    protected CustomerDiscountDetails(Parcel in) {
        cHANNEL = (CHANNEL) in.readValue(CHANNEL.class.getClassLoader());
        cUSTOMERCATEGORY = (CUSTOMERCATEGORY) in.readValue(CUSTOMERCATEGORY.class.getClassLoader());
        aMOUNTSLAB = (AMOUNTSLAB) in.readValue(AMOUNTSLAB.class.getClassLoader());
    }

    public static final Creator<CustomerDiscountDetails> CREATOR = new Creator<CustomerDiscountDetails>() {
        @Override
        public CustomerDiscountDetails createFromParcel(Parcel in) {
            return new CustomerDiscountDetails(in);
        }

        @Override
        public CustomerDiscountDetails[] newArray(int size) {
            return new CustomerDiscountDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public AMOUNTSLAB getAMOUNTSLAB() {
        return aMOUNTSLAB;
    }

    public CHANNEL getCHANNEL() {
        return cHANNEL;
    }

    public CUSTOMERCATEGORY getCUSTOMERCATEGORY() {
        return cUSTOMERCATEGORY;
    }

    public void setAMOUNTSLAB(AMOUNTSLAB aMOUNTSLAB) {
        this.aMOUNTSLAB = aMOUNTSLAB;
    }

    public void setCHANNEL(CHANNEL cHANNEL) {
        this.cHANNEL = cHANNEL;
    }

    public void setCUSTOMERCATEGORY(CUSTOMERCATEGORY cUSTOMERCATEGORY) {
        this.cUSTOMERCATEGORY = cUSTOMERCATEGORY;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // CUSTOMERCATEGORY is itself Parcelable, so writeValue stores it through that class's
        // writeToParcel and nests its four fields inside this Parcel.
        dest.writeValue(cHANNEL);
        dest.writeValue(cUSTOMERCATEGORY);
        dest.writeValue(aMOUNTSLAB);
    }
}
