/*
 * Holds one exchange-rate breakdown from JSON, each field bound to its key by @SerializedName, and
 * carries it between Android components as a Parcelable. writeToParcel tags and writes the ten
 * fields in order, and the Parcel constructor reads them back in that same order. Value_ reaches
 * this class through CREATOR when it unparcels its nested breakup.
 */
package com.evvato.amxremit.model.moneygram;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExRateBreakup implements Parcelable {

    @SerializedName("netAmount")
    @Expose
    private double netAmount;

    @SerializedName("netAmountWithoutLoyality")
    @Expose
    private double netAmountWithoutLoyality;

    @SerializedName("lcDecimalNumber")
    @Expose
    private long lcDecimalNumber;

    @SerializedName("fcDecimalNumber")
    @Expose
    private long fcDecimalNumber;

    /**
     * Declared as Object, so it holds whatever type Gson makes from the JSON value, and writeValue
     * must be able to marshal that runtime type.
     */
    @SerializedName("deliveryCharges")
    @Expose
    private Object deliveryCharges;

    @SerializedName("baseRate")
    @Expose
    private double baseRate;

    @SerializedName("domXRate")
    @Expose
    private double domXRate;

    @SerializedName("forXRate")
    @Expose
    private double forXRate;

    @SerializedName("forAmount")
    @Expose
    private double forAmount;

    @SerializedName("domAmount")
    @Expose
    private double domAmount;

    protected ExRateBreakup(Parcel in) {
        // readValue returns the Double that writeValue boxed, and the cast unboxes it. The
        // primitive class's loader is null, which works here because no class has to be loaded to
        // read a Double.
        netAmount = (double) in.readValue(double.class.getClassLoader());
        netAmountWithoutLoyality = (double) in.readValue(double.class.getClassLoader());
        // This value is written as a Long, so the cast must stay (long); casting it as (double)
        // would throw ClassCastException.
        lcDecimalNumber = (long) in.readValue(long.class.getClassLoader());
        fcDecimalNumber = (long) in.readValue(long.class.getClassLoader());
        deliveryCharges = in.readValue(Object.class.getClassLoader());
        baseRate = (double) in.readValue(double.class.getClassLoader());
        domXRate = (double) in.readValue(double.class.getClassLoader());
        forXRate = (double) in.readValue(double.class.getClassLoader());
        forAmount = (double) in.readValue(double.class.getClassLoader());
        domAmount = (double) in.readValue(double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(netAmount);
        dest.writeValue(netAmountWithoutLoyality);
        dest.writeValue(lcDecimalNumber);
        dest.writeValue(fcDecimalNumber);
        dest.writeValue(deliveryCharges);
        dest.writeValue(baseRate);
        dest.writeValue(domXRate);
        dest.writeValue(forXRate);
        dest.writeValue(forAmount);
        dest.writeValue(domAmount);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ExRateBreakup> CREATOR = new Parcelable.Creator<ExRateBreakup>() {
        @Override
        public ExRateBreakup createFromParcel(Parcel in) {
            return new ExRateBreakup(in);
        }

        @Override
        public ExRateBreakup[] newArray(int size) {
            return new ExRateBreakup[size];
        }
    };
}
