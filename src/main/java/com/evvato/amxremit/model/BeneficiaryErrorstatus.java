/*
 * Carries an error code and its description, filled by Gson from the errorCode and errorDesc JSON
 * keys. It is passed between Android components as a Parcelable whose two values are written and
 * read back in the same order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryErrorstatus implements Parcelable {

    @SerializedName("errorCode")
    @Expose
    private String errorCode;
    @SerializedName("errorDesc")
    @Expose
    private String errorDesc;

    /**
     * Reads errorCode and then errorDesc, the order writeToParcel uses; either comes back null if
     * it was null when written.
     */
    protected BeneficiaryErrorstatus(Parcel in) {
        errorCode = (String) in.readValue(String.class.getClassLoader());
        errorDesc = (String) in.readValue(String.class.getClassLoader());
    }

    public BeneficiaryErrorstatus() {
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(errorCode);
        dest.writeValue(errorDesc);
    }

    /**
     * Android needs this exact public static CREATOR field to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<BeneficiaryErrorstatus> CREATOR = new Parcelable.Creator<BeneficiaryErrorstatus>() {
        @Override
        public BeneficiaryErrorstatus createFromParcel(Parcel in) {
            return new BeneficiaryErrorstatus(in);
        }

        @Override
        public BeneficiaryErrorstatus[] newArray(int size) {
            return new BeneficiaryErrorstatus[size];
        }
    };

}
