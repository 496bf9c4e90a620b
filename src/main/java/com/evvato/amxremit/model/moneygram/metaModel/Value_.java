package com.evvato.amxremit.model.moneygram.metaModel;

import android.os.Parcel;
import android.os.Parcelable;

import json.FieldValueResolver;
import json.JsonKey;

/**
 * Parcelable holder of a nested ExRateBreakup plus fee and discount figures.
 */
public class Value_ implements Parcelable
{

    @JsonKey("exRateBreakup")
    @FieldValueResolver
    private ExRateBreakup exRateBreakup;

    @JsonKey("promotionDiscount")
    @FieldValueResolver
    private long promotionDiscount;

    @JsonKey("txnFee")
    @FieldValueResolver
    private long txnFee;

    @JsonKey("txnFeeStr")
    @FieldValueResolver
    private String txnFeeStr;

    /**
     * Order must match writeToParcel: breakup, discount, fee, then the fee string.
     */
    protected Value_(Parcel in)
    {
        // The class loader is the one for ExRateBreakup so its CREATOR can be found when
        // unparcelling.
        exRateBreakup = (ExRateBreakup) in.readValue(ExRateBreakup.class.getClassLoader());
        promotionDiscount = (long) in.readValue(long.class.getClassLoader());
        txnFee = (long) in.readValue(long.class.getClassLoader());
        // A null string survives the round trip, because writeValue records null and readValue
        // returns it.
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
