/*
 * Holds nine display strings for one transaction and passes them between Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor handle the fields in the same
 * fixed order. getDummyTransactionModel builds a filled-in sample through the public setters.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionModel implements Parcelable {
    /**
     * All fields are preformatted text, and nothing here parses or validates them. A caller
     * therefore supplies values such as an amount with its currency prefix already attached.
     */
    private String month;
    private String day;
    private String userName;
    private String userAccount;
    private String bank;
    private String location;
    private String tranId;
    private String inr;
    private String kd;

    /**
     * getDummyTransactionModel and any caller that fills an instance field by field use this
     * constructor, and every field starts null.
     */
    public TransactionModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(month);
        parcel.writeString(day);
        parcel.writeString(userName);
        parcel.writeString(userAccount);
        parcel.writeString(bank);
        parcel.writeString(location);
        parcel.writeString(tranId);
        parcel.writeString(inr);
        parcel.writeString(kd);
    }

    public static final Creator<TransactionModel> CREATOR = new Creator<TransactionModel>() {
        @Override
        public TransactionModel createFromParcel(Parcel in) {
            return new TransactionModel(in);
        }

        @Override
        public TransactionModel[] newArray(int size) {
            return new TransactionModel[size];
        }
    };

    public String getBank() {
        return bank;
    }

    public String getDay() {
        return day;
    }

    public String getInr() {
        return inr;
    }

    public String getKd() {
        return kd;
    }

    public String getLocation() {
        return location;
    }

    public String getMonth() {
        return month;
    }

    public String getTranId() {
        return tranId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Each call returns a new instance filled with fixed sample strings, so a caller may change it
     * without affecting later calls.
     */
    public static TransactionModel getDummyTransactionModel() {
        TransactionModel model = new TransactionModel();
        model.setMonth("Aug");
        model.setDay("09");
        model.setUserName("JANE DOE");
        model.setUserAccount("01324212312375");
        model.setBank("HDFC BANK LTD");
        model.setLocation("Tiruchengode");
        model.setTranId("2017/10369");
        model.setInr("INR 21,427.35");
        model.setKd("KD 100.00");
        return model;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setInr(String inr) {
        this.inr = inr;
    }

    public void setKd(String kd) {
        this.kd = kd;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Null strings survive the round trip as null, because writeString and readString carry null
     * explicitly.
     */
    protected TransactionModel(Parcel parcel) {
        month = parcel.readString();
        day = parcel.readString();
        userName = parcel.readString();
        userAccount = parcel.readString();
        bank = parcel.readString();
        location = parcel.readString();
        tranId = parcel.readString();
        inr = parcel.readString();
        kd = parcel.readString();
    }
    
}
