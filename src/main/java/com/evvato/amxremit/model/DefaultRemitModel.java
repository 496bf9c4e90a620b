/*
 * Bundles several nested objects that Gson reads from one JSON object: a beneficiary, a
 * transaction-history object, a place-order object and two CurrencyModel values under the keys
 * forCur and domCur. It also holds a loyalityPointState string and a sourceOfIncomeId. As a
 * Parcelable, the five nested objects go through writeParcelable and readParcelable and the last
 * two fields through writeValue and readValue, in one fixed order shared by writeToParcel and the
 * Parcel constructor. The nested fields are public, so callers can also read or replace them
 * without the accessors.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultRemitModel implements Parcelable {

    @SerializedName("beneficiaryDto")
    public BeneficiaryDTOModel beneficiaryDTOModel;

    @SerializedName("trnxHistDto")
    public TransactionHistoryDTOModel transactionHistoryDTOModel;

    @Expose
    @SerializedName("loyalityPointState")
    private String loyalityPointState;
    @SerializedName("placeOrderDTO")
    public PlaceOrderModel placeOrderModel;

    @SerializedName("forCur")
    public CurrencyModel forCurrencyModel;

    @SerializedName("domCur")
    public CurrencyModel domCurrencyModel;

    @Expose
    @SerializedName("sourceOfIncomeId")
    private int sourceOfIncomeId;


    public DefaultRemitModel() {

    }

    /**
     * readParcelable takes the class loader of each expected type and rebuilds the object through
     * that type's CREATOR; a null written by writeParcelable comes back as null. forCur and domCur
     * are both CurrencyModel, so only their position in the Parcel tells them apart, which is why
     * this order must match writeToParcel exactly.
     */
    protected DefaultRemitModel(Parcel in) {
        beneficiaryDTOModel = in.readParcelable(BeneficiaryDTOModel.class.getClassLoader());
        transactionHistoryDTOModel = in.readParcelable(TransactionHistoryDTOModel.class.getClassLoader());
        placeOrderModel = in.readParcelable(PlaceOrderModel.class.getClassLoader());
        forCurrencyModel = in.readParcelable(CurrencyModel.class.getClassLoader());
        domCurrencyModel = in.readParcelable(CurrencyModel.class.getClassLoader());
        loyalityPointState = (String) in.readValue(String.class.getClassLoader());
        // writeValue boxed sourceOfIncomeId to an Integer, so the cast and the unboxing always get
        // a non-null value.
        sourceOfIncomeId = (Integer) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<DefaultRemitModel> CREATOR = new Creator<DefaultRemitModel>() {
        @Override
        public DefaultRemitModel createFromParcel(Parcel in) {
            return new DefaultRemitModel(in);
        }

        @Override
        public DefaultRemitModel[] newArray(int size) {
            return new DefaultRemitModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public BeneficiaryDTOModel getBeneficiaryDTOModel() {
        return beneficiaryDTOModel;
    }

    public CurrencyModel getDomCurrencyModel() {
        return domCurrencyModel;
    }

    public CurrencyModel getForCurrencyModel() {
        return forCurrencyModel;
    }

    public String getLoyalityPointState() {
        return loyalityPointState;
    }

    public PlaceOrderModel getPlaceOrderModel() {
        return placeOrderModel;
    }

    public int getSourceOfIncomeId() {
        return sourceOfIncomeId;
    }

    public TransactionHistoryDTOModel getTransactionHistoryDTOModel() {
        return transactionHistoryDTOModel;
    }

    public void setBeneficiaryDTOModel(BeneficiaryDTOModel beneficiaryDTOModel) {
        this.beneficiaryDTOModel = beneficiaryDTOModel;
    }

    public void setDomCurrencyModel(CurrencyModel domCurrencyModel) {
        this.domCurrencyModel = domCurrencyModel;
    }

    public void setForCurrencyModel(CurrencyModel forCurrencyModel) {
        this.forCurrencyModel = forCurrencyModel;
    }

    public void setLoyalityPointState(String loyalityPointState) {
        this.loyalityPointState = loyalityPointState;
    }

    public void setPlaceOrderModel(PlaceOrderModel placeOrderModel) {
        this.placeOrderModel = placeOrderModel;
    }

    public void setSourceOfIncomeId(int sourceOfIncomeId) {
        this.sourceOfIncomeId = sourceOfIncomeId;
    }

    public void setTransactionHistoryDTOModel(TransactionHistoryDTOModel transactionHistoryDTOModel) {
        this.transactionHistoryDTOModel = transactionHistoryDTOModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is passed unchanged to each nested object's writeToParcel.
        dest.writeParcelable(beneficiaryDTOModel, flags);
        dest.writeParcelable(transactionHistoryDTOModel, flags);
        dest.writeParcelable(placeOrderModel, flags);
        dest.writeParcelable(forCurrencyModel, flags);
        dest.writeParcelable(domCurrencyModel, flags);
        dest.writeValue(loyalityPointState);
        dest.writeValue(sourceOfIncomeId);
    }
}
