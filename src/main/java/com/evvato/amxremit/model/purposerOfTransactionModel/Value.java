/*
 * Holds the rule details behind a purpose-of-transaction option: a rule field id, a description, a
 * serial id and a local name, filled by Gson and nested inside PurposeOfTransactionModel. It
 * parcels its four fields with writeValue and reads them back in the same order, which puts srlId
 * before amieceDescription instead of following the declaration order.
 */
package com.evvato.amxremit.model.purposerOfTransactionModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value implements Parcelable
{

    @SerializedName("additionalBankRuleFiledId")
    @Expose
    private long additionalBankRuleFiledId;

    @SerializedName("amieceDescription")
    @Expose
    private String amieceDescription;

    @SerializedName("srlId")
    @Expose
    private long srlId;

    @SerializedName("localName")
    @Expose
    private String localName;

    /**
     * The reads follow writeToParcel, not the field declarations, and srlId is second on both
     * sides. Moving either line alone would hand a String to a long cast and throw
     * ClassCastException.
     */
    protected Value(Parcel in)
    {
        additionalBankRuleFiledId = (long) in.readValue(long.class.getClassLoader());
        srlId = (long) in.readValue(long.class.getClassLoader());
        amieceDescription = (String) in.readValue(String.class.getClassLoader());
        localName = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<Value> CREATOR = new Creator<Value>()
    {
        @Override
        public Value createFromParcel(Parcel in)
        {
            return new Value(in);
        }

        @Override
        public Value[] newArray(int size)
        {
            return new Value[size];
        }
    };

    public long getAdditionalBankRuleFiledId() {
        return additionalBankRuleFiledId;
    }

    public String getAmieceDescription() {
        return amieceDescription;
    }

    public long getSrlId()
    {
        return srlId;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(additionalBankRuleFiledId);
        dest.writeValue(srlId);
        dest.writeValue(amieceDescription);
        dest.writeValue(localName);
    }
}
