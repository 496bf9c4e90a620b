/*
 * Carries a fee quote: a nested ExRateBreakup, a promotion discount, a transaction fee and its
 * text form, all deserialized by Gson and passed around as a Parcelable. The nested breakup goes
 * through writeValue, which records its class so that the Parcel constructor can rebuild it
 * through ExRateBreakup's CREATOR.
 */
package com.evvato.amxremit.model.moneygram.metaModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value_ implements Parcelable
{

    @SerializedName("exRateBreakup")
    @Expose
    private ExRateBreakup exRateBreakup;

    @SerializedName("promotionDiscount")
    @Expose
    private long promotionDiscount;

    @SerializedName("txnFee")
    @Expose
    private long txnFee;

    @SerializedName("txnFeeStr")
    @Expose
    private String txnFeeStr;

    protected Value_(Parcel in)
    {
        // The ExRateBreakup class loader lets readValue find that class and its CREATOR, and if
        // exRateBreakup was null when it was written, readValue returns null here.
        exRateBreakup = (ExRateBreakup) in.readValue(ExRateBreakup.class.getClassLoader());
        promotionDiscount = (long) in.readValue(long.class.getClassLoader());
        txnFee = (long) in.readValue(long.class.getClassLoader());
        txnFeeStr = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<Value_> CREATOR = new Creator<Value_>()
    {
        @Override
        public Value_ createFromParcel(Parcel in)
        {
            return new Value_(in);
        }

        @Override
        public Value_[] newArray(int size)
        {
            return new Value_[size];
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
        dest.writeValue(exRateBreakup);
        dest.writeValue(promotionDiscount);
        dest.writeValue(txnFee);
        dest.writeValue(txnFeeStr);
    }
}
