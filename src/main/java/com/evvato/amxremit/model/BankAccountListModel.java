/*
 * Holds one bank account entry: holder name, bank name, recipient account number, currency and a
 * numeric account id. Gson fills it through the SerializedName keys. It moves between Android
 * components as a Parcelable, with writeToParcel and the parcel constructor walking the five
 * fields in one order. It can be used wherever a DialogObject is expected.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class BankAccountListModel implements Parcelable, DialogObject {

    public static final Creator<BankAccountListModel> CREATOR = new Creator<BankAccountListModel>() {
        @Override
        public BankAccountListModel createFromParcel(Parcel in) {
            return new BankAccountListModel(in);
        }

        @Override
        public BankAccountListModel[] newArray(int size) {
            return new BankAccountListModel[size];
        }
    };
    @SerializedName(value = "accountHoldingName")
    @Expose
    private String accountHoldingName;
    @SerializedName(value = "bankName")
    @Expose
    private String bankName;
    @SerializedName(value = "recepientBankAccno")
    @Expose
    private String recepientBankAccno;
    @SerializedName(value = "currency")
    @Expose
    private String currency;
    /**
     * A primitive long, so an unset id is zero, not null.
     */
    @SerializedName(value = "accountId")
    @Expose
    private long accountId;

    /**
     * readValue returns a boxed Long for accountId, which the cast unboxes; the four strings come
     * back as written, null included, in the order writeToParcel uses.
     */
    protected BankAccountListModel(Parcel in) {
        this.accountHoldingName = (String) in.readValue((String.class.getClassLoader()));
        this.bankName = (String) in.readValue((String.class.getClassLoader()));
        this.recepientBankAccno = (String) in.readValue((String.class.getClassLoader()));
        this.currency = (String) in.readValue((String.class.getClassLoader()));
        this.accountId = (long) in.readValue((long.class.getClassLoader()));

    }

    /**
     * Leaves the strings null and accountId at zero until Gson or the setters fill them.
     */
    public BankAccountListModel() {
    }

    /**
     * Sets all five fields at once, in the order they are declared.
     */
    public BankAccountListModel(String accountHoldingName, String bankName, String recepientBankAccno, String currency, long accountId) {
        super();
        this.accountHoldingName = accountHoldingName;
        this.bankName = bankName;
        this.recepientBankAccno = recepientBankAccno;
        this.currency = currency;
        this.accountId = accountId;
    }

    public String getAccountHoldingName() {
        return accountHoldingName;
    }

    public void setAccountHoldingName(String accountHoldingName) {
        this.accountHoldingName = accountHoldingName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getRecepientBankAccno() {
        return recepientBankAccno;
    }

    public void setRecepientBankAccno(String recepientBankAccno) {
        this.recepientBankAccno = recepientBankAccno;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(accountHoldingName);
        dest.writeValue(bankName);
        dest.writeValue(recepientBankAccno);
        dest.writeValue(currency);
        // accountId is written last, boxed by writeValue, which matches the last read in the
        // constructor.
        dest.writeValue(accountId);
    }
}
