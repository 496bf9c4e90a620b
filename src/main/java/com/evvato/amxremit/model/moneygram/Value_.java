/*
 * Binds the fee and rate details for one option: an ExRateBreakup, a transaction fee and a
 * promotion discount (each as a number and as a string), and a promotion error message and code.
 * The seven fields are parcelled with writeValue and read back by the constructor in the same
 * order, with the breakup rebuilt through its own CREATOR.
 */
package com.evvato.amxremit.model.moneygram;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value_ implements Parcelable {

    @SerializedName("exRateBreakup")
    @Expose
    private ExRateBreakup exRateBreakup;

    @SerializedName("txnFee")
    @Expose
    private double txnFee;

    /**
     * The string form is stored as received beside txnFee. Nothing here derives one from the
     * other, so the two can disagree if the JSON does.
     */
    @SerializedName("txnFeeStr")
    @Expose
    private String txnFeeStr;

    @SerializedName("promotionDiscount")
    @Expose
    private double promotionDiscount;

    @SerializedName("promotionDiscountStr")
    @Expose
    private String promotionDiscountStr;

    @SerializedName("promotionErrorMessage")
    @Expose
    private String promotionErrorMessage;

    @SerializedName("promotionCode")
    @Expose
    private String promotionCode;

    protected Value_(Parcel in) {
        // Written first and read first; a null breakup is written as a null tag and read back as
        // null.
        exRateBreakup = (ExRateBreakup) in.readValue(ExRateBreakup.class.getClassLoader());
        txnFee = (double) in.readValue(double.class.getClassLoader());
        txnFeeStr = (String) in.readValue(String.class.getClassLoader());
        promotionDiscount = (double) in.readValue(double.class.getClassLoader());
        promotionDiscountStr = (String) in.readValue(String.class.getClassLoader());
        promotionErrorMessage = (String) in.readValue(String.class.getClassLoader());
        promotionCode = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(exRateBreakup);
        dest.writeValue(txnFee);
        dest.writeValue(txnFeeStr);
        dest.writeValue(promotionDiscount);
        dest.writeValue(promotionDiscountStr);
        dest.writeValue(promotionErrorMessage);
        dest.writeValue(promotionCode);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Value_> CREATOR = new Parcelable.Creator<Value_>() {
        @Override
        public Value_ createFromParcel(Parcel in) {
            return new Value_(in);
        }

        @Override
        public Value_[] newArray(int size) {
            return new Value_[size];
        }
    };
}
