/*
 * Carries one predicted transaction: a nested BeneficiaryModel, bank and beneficiary names, a
 * local amount and currency, a predicted date string and a transaction id. Gson maps these through
 * the @SerializedName keys, and the object is passed between components as a Parcelable.
 * writeToParcel writes the seven fields in one order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Strings go through writeString/readString and the
 * nested model through writeParcelable/readParcelable.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PredictedTransactionDetailsModel implements Parcelable {

    public static final Creator<PredictedTransactionDetailsModel> CREATOR = new Creator<PredictedTransactionDetailsModel>() {
        @Override
        public PredictedTransactionDetailsModel createFromParcel(Parcel in) {
            return new PredictedTransactionDetailsModel(in);
        }

        @Override
        public PredictedTransactionDetailsModel[] newArray(int size) {
            return new PredictedTransactionDetailsModel[size];
        }
    };
    /**
     * The JSON key beneficiaryListDTO fills this single object, not a list. The field name differs
     * from the key, so Gson matches it only through the annotation.
     */
    @Expose
    @SerializedName("beneficiaryListDTO")
    private BeneficiaryModel beneficiaryModel;
    @Expose
    @SerializedName("bankName")
    private String bankName;
    @Expose
    @SerializedName("beneName")
    private String beneName;
    @Expose
    @SerializedName("localAmount")
    private Double localAmount;
    @Expose
    @SerializedName("localCurrency")
    private String localCurrency;
    /**
     * Kept as the raw JSON string; nothing here parses it.
     */
    @Expose
    @SerializedName("predictedDate")
    private String predictedDate;
    @Expose
    @SerializedName("trnxId")
    private Integer trnxId;

    /**
     * localAmount and trnxId are read with readValue, so a null written from the wrapper fields
     * comes back as null.
     */
    protected PredictedTransactionDetailsModel(Parcel in) {
        // readParcelable needs BeneficiaryModel's class loader to find its CREATOR, and it returns
        // null when writeParcelable was given null. This read comes first because the nested model
        // is the first thing written.
        beneficiaryModel = in.readParcelable(BeneficiaryModel.class.getClassLoader());
        bankName = in.readString();
        beneName = in.readString();
        localAmount = (Double) in.readValue(Double.class.getClassLoader());
        localCurrency = in.readString();
        predictedDate = in.readString();
        trnxId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBeneName() {
        return beneName;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public BeneficiaryModel getBeneficiaryModel() {
        return beneficiaryModel;
    }

    public void setBeneficiaryModel(BeneficiaryModel beneficiaryModel) {
        this.beneficiaryModel = beneficiaryModel;
    }

    public Double getLocalAmount() {
        return localAmount;
    }

    public void setLocalAmount(Double localAmount) {
        this.localAmount = localAmount;
    }

    public String getLocalCurrency() {
        return localCurrency;
    }

    public void setLocalCurrency(String localCurrency) {
        this.localCurrency = localCurrency;
    }

    public String getPredictedDate() {
        return predictedDate;
    }

    public void setPredictedDate(String predictedDate) {
        this.predictedDate = predictedDate;
    }

    public Integer getTrnxId() {
        return trnxId;
    }

    public void setTrnxId(Integer trnxId) {
        this.trnxId = trnxId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested model goes first, so the constructor must read it first. writeParcelable
        // passes flags on to the model's own writeToParcel.
        dest.writeParcelable(beneficiaryModel, flags);
        dest.writeString(bankName);
        dest.writeString(beneName);
        // writeValue keeps the wrapper type and accepts null, so localAmount and trnxId may be
        // unset when parcelling.
        dest.writeValue(localAmount);
        dest.writeString(localCurrency);
        dest.writeString(predictedDate);
        dest.writeValue(trnxId);
    }
}
