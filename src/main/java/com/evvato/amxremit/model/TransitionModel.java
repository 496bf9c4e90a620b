/*
 * Carries a beneficiary id, a transaction id, two currency strings, a country name and a nested
 * BeneficiaryModel between Android components by flattening them into a Parcel. The setters fill
 * the values. writeToParcel writes them and the Parcel constructor rebuilds them through CREATOR.
 * A Parcel stores no field names, so those two methods must write and read the fields in the same
 * order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TransitionModel implements Parcelable {
    private String beneId;
    private String mTransactionId;
    private String mForCurrency;
    private String mDomCurrency;
    private String countryName;

    private BeneficiaryModel beneficiaryModel;

    /**
     * Leaves every field null until the setters fill it, so a reader of a fresh instance must
     * expect nulls.
     */
    public TransitionModel() {
    }

    public String getBeneId() {
        return beneId;
    }

    public BeneficiaryModel getBeneficiaryModel() {
        return beneficiaryModel;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getmDomCurrency() {
        return mDomCurrency;
    }

    public String getmForCurrency() {
        return mForCurrency;
    }

    public String getmTransactionId() {
        return mTransactionId;
    }

    public void setBeneId(String beneId) {
        this.beneId = beneId;
    }

    public void setBeneficiaryModel(BeneficiaryModel beneficiaryModel) {
        this.beneficiaryModel = beneficiaryModel;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setmDomCurrency(String mDomCurrency) {
        this.mDomCurrency = mDomCurrency;
    }

    public void setmForCurrency(String mForCurrency) {
        this.mForCurrency = mForCurrency;
    }

    public void setmTransactionId(String mTransactionId) {
        this.mTransactionId = mTransactionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five strings first, then the nested model. A null string, or a null
     * beneficiaryModel, is written as a null marker and comes back as null rather than failing.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.beneId);
        dest.writeString(this.mTransactionId);
        dest.writeString(this.mForCurrency);
        dest.writeString(this.mDomCurrency);
        dest.writeString(this.countryName);
        dest.writeParcelable(this.beneficiaryModel, flags);
    }

    /**
     * Must read in exactly the order writeToParcel wrote. Swapping two readString calls would
     * silently exchange values, for example the two currency strings, because every slot here is a
     * string.
     */
    protected TransitionModel(Parcel in) {
        this.beneId = in.readString();
        this.mTransactionId = in.readString();
        this.mForCurrency = in.readString();
        this.mDomCurrency = in.readString();
        this.countryName = in.readString();
        // readParcelable is given the BeneficiaryModel class loader so it can find that type's
        // unmarshalling code.
        this.beneficiaryModel = in.readParcelable(BeneficiaryModel.class.getClassLoader());
    }

    /**
     * Parcel finds this static field by the exact name CREATOR, so renaming it breaks unparceling.
     * newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<TransitionModel> CREATOR = new Parcelable.Creator<TransitionModel>() {
        @Override
        public TransitionModel createFromParcel(Parcel source) {
            return new TransitionModel(source);
        }

        @Override
        public TransitionModel[] newArray(int size) {
            return new TransitionModel[size];
        }
    };
}
