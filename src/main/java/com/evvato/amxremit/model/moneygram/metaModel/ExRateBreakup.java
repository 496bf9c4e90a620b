/*
 * Holds one exchange-rate breakdown that Gson fills from the JSON keys named in the
 * @SerializedName annotations, and that travels between Android components as a Parcelable.
 * writeToParcel boxes each of the nine numbers with writeValue, and the Parcel constructor,
 * reached through CREATOR, reads them back with readValue in the same sequence, so the two lists
 * must change together. Value_ nests one of these and writes it with writeValue as well.
 */
package com.evvato.amxremit.model.moneygram.metaModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExRateBreakup implements Parcelable
{

    @SerializedName("baseRate")
    @Expose
    private double baseRate;

    @SerializedName("domAmount")
    @Expose
    private double domAmount;

    @SerializedName("domXRate")
    @Expose
    private double domXRate;

    @SerializedName("fcDecimalNumber")
    @Expose
    private long fcDecimalNumber;

    @SerializedName("forAmount")
    @Expose
    private double forAmount;

    @SerializedName("forXRate")
    @Expose
    private double forXRate;

    @SerializedName("lcDecimalNumber")
    @Expose
    private long lcDecimalNumber;

    @SerializedName("netAmount")
    @Expose
    private double netAmount;

    @SerializedName("netAmountWithoutLoyality")
    @Expose
    private double netAmountWithoutLoyality;

    /**
     * Each readValue returns a boxed Double or Long that the cast unboxes, and the loader passed
     * is null because a primitive class has none, which is enough since boxed numbers need no
     * class lookup. Swapping two double reads would silently exchange their values, while reading
     * a Long where a double is expected throws ClassCastException.
     */
    protected ExRateBreakup(Parcel in)
    {
        baseRate = (double) in.readValue(double.class.getClassLoader());
        domAmount = (double) in.readValue(double.class.getClassLoader());
        domXRate = (double) in.readValue(double.class.getClassLoader());
        fcDecimalNumber = (long) in.readValue(long.class.getClassLoader());
        forAmount = (double) in.readValue(double.class.getClassLoader());
        forXRate = (double) in.readValue(double.class.getClassLoader());
        lcDecimalNumber = (long) in.readValue(long.class.getClassLoader());
        netAmount = (double) in.readValue(double.class.getClassLoader());
        netAmountWithoutLoyality = (double) in.readValue(double.class.getClassLoader());
    }

    public static final Creator<ExRateBreakup> CREATOR = new Creator<ExRateBreakup>()
    {
        @Override
        public ExRateBreakup createFromParcel(Parcel in)
        {
            return new ExRateBreakup(in);
        }

        @Override
        public ExRateBreakup[] newArray(int size)
        {
            return new ExRateBreakup[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(baseRate);
        dest.writeValue(domAmount);
        dest.writeValue(domXRate);
        dest.writeValue(fcDecimalNumber);
        dest.writeValue(forAmount);
        dest.writeValue(forXRate);
        dest.writeValue(lcDecimalNumber);
        dest.writeValue(netAmount);
        dest.writeValue(netAmountWithoutLoyality);
    }
}
