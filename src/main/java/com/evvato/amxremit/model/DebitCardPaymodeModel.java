/*
 * Represents one payment mode as a code and a description, filled by Gson from paymentModeCode and
 * paymentModeDesc or built directly with the two-argument constructor. It is Parcelable, so
 * instances can move between components, and it implements DialogObject, so it can be handed to
 * code that expects that interface.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DebitCardPaymodeModel implements Parcelable, DialogObject {
    @Expose
    @SerializedName("paymentModeCode")
    private String paymentModeCode;

    @Expose
    @SerializedName("paymentModeDesc")
    private String paymentModeDesc;

    public DebitCardPaymodeModel() {

    }

    /**
     * Stores both arguments as given with no checks, so a null code or description is accepted and
     * is later parcelled as null.
     */
    public DebitCardPaymodeModel(String paymentModeCode, String paymentModeDesc) {

        this.paymentModeCode = paymentModeCode;
        this.paymentModeDesc = paymentModeDesc;
    }

    /**
     * Reads the code and then the description, the same order writeToParcel writes them. readValue
     * returns null for a value that was written as null.
     */
    protected DebitCardPaymodeModel(Parcel in) {
        paymentModeCode = (String) in.readValue(String.class.getClassLoader());
        paymentModeDesc = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<DebitCardPaymodeModel> CREATOR = new Creator<DebitCardPaymodeModel>() {
        @Override
        public DebitCardPaymodeModel createFromParcel(Parcel in) {
            return new DebitCardPaymodeModel(in);
        }

        @Override
        public DebitCardPaymodeModel[] newArray(int size) {
            return new DebitCardPaymodeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPaymentModeCode() {
        return paymentModeCode;
    }

    public String getPaymentModeDesc() {
        return paymentModeDesc;
    }

    public void setPaymentModeCode(String paymentModeCode) {
        this.paymentModeCode = paymentModeCode;
    }

    public void setPaymentModeDesc(String paymentModeDesc) {
        this.paymentModeDesc = paymentModeDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(paymentModeCode);
        dest.writeValue(paymentModeDesc);
    }
}
