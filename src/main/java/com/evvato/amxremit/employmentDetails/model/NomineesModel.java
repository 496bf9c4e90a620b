/*
 * Pairs a beneficiary with a nominee id and a percent share, mapped from JSON by Gson and passed
 * between components as a Parcelable; it also implements DialogObject. The no-argument constructor
 * and the setters let callers build one in code. The Parcel constructor rebuilds it in the order
 * writeToParcel writes.
 */
package com.evvato.amxremit.employmentDetails.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.model.BeneficiaryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NomineesModel implements Parcelable, DialogObject {
    public static final Creator<NomineesModel> CREATOR = new Creator<NomineesModel>() {
        @Override
        public NomineesModel createFromParcel(Parcel in) {
            return new NomineesModel(in);
        }

        @Override
        public NomineesModel[] newArray(int size) {
            return new NomineesModel[size];
        }
    };
    @Expose
    @SerializedName("beneficiaryDetail")
    private BeneficiaryModel beneficiaryDetail;
    @SerializedName("percent")
    private String percent;
    @SerializedName("nomineeId")
    private String nomineeId;

    protected NomineesModel(Parcel in) {
        // The beneficiary was written with writeValue, so BeneficiaryModel's own class loader is
        // passed to rebuild it; the two strings use readString to match writeString.
        beneficiaryDetail = (BeneficiaryModel) in.readValue(BeneficiaryModel.class.getClassLoader());
        percent = in.readString();
        nomineeId = in.readString();
    }
    public NomineesModel(){}

    public BeneficiaryModel getBeneficiaryDetail() {
        return beneficiaryDetail;
    }

    public String getNomineeId() {
        return nomineeId;
    }

    public String getPercent() {
        return percent;
    }

    public void setBeneficiaryDetail(BeneficiaryModel beneficiaryDetail) {
        this.beneficiaryDetail = beneficiaryDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: beneficiary, then percent, then nomineeId.
        dest.writeValue(beneficiaryDetail);
        dest.writeString(percent);
        dest.writeString(nomineeId);
    }
}
