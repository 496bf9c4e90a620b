/*
 * Holds one UPI handle entry, an id with a bank name and a handle name, which Gson fills from the
 * JSON keys upiHandelId, bankName and handelName, and which moves between Android components as a
 * Parcelable. It also implements DialogObject. writeToParcel and the Parcel constructor share one
 * field order, so the two must change together.
 */
package com.evvato.amxremit.beneficiaryManagement.viewModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpiBeneDataModel implements Parcelable, DialogObject {
    @SerializedName("upiHandelId")
    @Expose
    private Integer upiHandelId;
    @SerializedName("bankName")
    private String  bankName;
    @SerializedName("handelName")
    private String  handelName;

    /**
     * Leaves every field null until the setters or Gson fill them.
     */
    public UpiBeneDataModel() {
    }

    //region Getters
    public String getBankName() {
        return bankName;
    }

    public String getHandelName() {
        return handelName;
    }

    public Integer getUpiHandelId() {
        return upiHandelId;
    }
    //endregion

    //region Setters
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setHandelName(String handelName) {
        this.handelName = handelName;
    }

    public void setUpiHandelId(Integer upiHandelId) {
        this.upiHandelId = upiHandelId;
    }
    //endregion

    public static final Creator<UpiBeneDataModel> CREATOR = new Creator<UpiBeneDataModel>() {
        @Override
        public UpiBeneDataModel createFromParcel(Parcel in) {
            return new UpiBeneDataModel(in);
        }

        @Override
        public UpiBeneDataModel[] newArray(int size) {
            return new UpiBeneDataModel[size];
        }
    };

    /**
     * Reads id, bank name and handle name in the same order writeToParcel writes them; swapping
     * two reads would put one string into the other field.
     */
    protected UpiBeneDataModel(Parcel in) {
        // A null id written by writeValue comes back here as null.
        this.upiHandelId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bankName = in.readString();
        this.handelName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps upiHandelId boxed, so a model without an id can still be parcelled.
        dest.writeValue(this.upiHandelId);
        dest.writeString(this.bankName);
        dest.writeString(this.handelName);
    }
}
