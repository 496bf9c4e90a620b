/*
 * Describes the bonus applied to a rate: the effective rate and the foreign-currency amount with
 * the bonus, the bonus amount and pips, the slab range text, and whether a bonus applies. Gson
 * fills the fields from JSON, and bonusApplicable is the only field with a getter. The six values
 * are parcelled as boxed objects with writeValue and read back in the same order by the Parcel
 * constructor.
 */
package com.evvato.amxremit.model.purposerOfTransactionModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BonusAmountDetails implements Parcelable
{

    @SerializedName("effectiveRateWithBonus")
    @Expose
    private double effectiveRateWithBonus;

    @SerializedName("bonusPipsInSrcCurrency")
    @Expose
    private double bonusPipsInSrcCurrency;

    @SerializedName("bonusAmountInFc")
    @Expose
    private double bonusAmountInFc;

    @SerializedName("fcAmountWithBonus")
    @Expose
    private double fcAmountWithBonus;

    @SerializedName("bonusSlabRange")
    @Expose
    private String bonusSlabRange;

    @SerializedName("bonusApplicable")
    @Expose
    private boolean bonusApplicable;

    /**
     * The flag arrives from readValue as a boxed Boolean and the cast unboxes it, while
     * bonusSlabRange comes back null if it was null when written.
     */
    protected BonusAmountDetails(Parcel in)
    {
        effectiveRateWithBonus = (double) in.readValue(double.class.getClassLoader());
        bonusPipsInSrcCurrency = (double) in.readValue(double.class.getClassLoader());
        bonusAmountInFc = (double) in.readValue(double.class.getClassLoader());
        fcAmountWithBonus = (double) in.readValue(double.class.getClassLoader());
        bonusSlabRange = (String) in.readValue(String.class.getClassLoader());
        bonusApplicable = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    /**
     * Returns the flag as Gson deserialized it or as it was restored from a parcel, and it stays
     * false when the JSON had no bonusApplicable key, because Gson then leaves the field at its
     * default.
     */
    public boolean getBonusApplicable()
    {
        return bonusApplicable;
    }

    public static final Creator<BonusAmountDetails> CREATOR = new Creator<BonusAmountDetails>()
    {
        @Override
        public BonusAmountDetails createFromParcel(Parcel in)
        {
            return new BonusAmountDetails(in);
        }

        @Override
        public BonusAmountDetails[] newArray(int size)
        {
            return new BonusAmountDetails[size];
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
        dest.writeValue(effectiveRateWithBonus);
        dest.writeValue(bonusPipsInSrcCurrency);
        dest.writeValue(bonusAmountInFc);
        dest.writeValue(fcAmountWithBonus);
        dest.writeValue(bonusSlabRange);
        dest.writeValue(bonusApplicable);
    }
}
