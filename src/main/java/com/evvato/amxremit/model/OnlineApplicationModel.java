/*
 * Holds one remittance transaction record as returned in JSON, with Gson mapping each field from
 * the key in its SerializedName annotation, and lets the record travel between Android components
 * as a Parcelable. Four fields are primitives (transaction id, amount, document date and
 * beneficiary id) and the rest are strings, including the rates and foreign amount. writeToParcel
 * writes every field with writeValue, which tags each value with its type, and the protected
 * Parcel constructor reads them back with readValue in the same sequence and casts each to its
 * field type. That sequence differs from the declaration order, so a new field must be added at
 * the same position on both sides.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineApplicationModel implements Parcelable {

    /**
     * Stored as a primitive, so it is 0 when never set; in the Parcel it travels as a boxed Long.
     */
    @Expose
    @SerializedName("transactionId")
    private long transactionId;

    @Expose
    @SerializedName("confirmDate")
    private String confirmDate;

    /**
     * status and statusDesc are separate values from the JSON; this class never derives one from
     * the other.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("beneAccountNo")
    private String beneAccountNo;

    @Expose
    @SerializedName("beneBank")
    private String beneBank;

    /**
     * A double, although the full-argument constructor takes a long and widens it, so an amount
     * passed that way has no fractional part.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("identityInt")
    private String identityInt;

    /**
     * Rates and foreign amount are kept as strings, so no numeric parsing or rounding happens in
     * this class.
     */
    @Expose
    @SerializedName("exchangeRate")
    private String exchangeRate;

    @Expose
    @SerializedName("foreignAmount")
    private String foreignAmount;

    @Expose
    @SerializedName("customerName")
    private String customerName;

    /**
     * Held as a long number rather than as text like confirmDate.
     */
    @Expose
    @SerializedName("documentDate")
    private long documentDate;

    @Expose
    @SerializedName("transactionReferenceNumber")
    private String transactionReferenceNumber;

    @Expose
    @SerializedName("accountId")
    private String accountId;

    /**
     * Kept as a string, not a boolean, so whatever value the JSON carries is stored as text.
     */
    @Expose
    @SerializedName("applIsActive")
    private String applIsActive;

    @Expose
    @SerializedName("transactionDocumentNo")
    private String transactionDocumentNo;

    @Expose
    @SerializedName("identityTypeId")
    private String identityTypeId;

    @Expose
    @SerializedName("foreignCurrencyDescription")
    private String foreignCurrencyDescription;

    @Expose
    @SerializedName("statusDesc")
    private String statusDesc;

    /**
     * Primitive long like transactionId, written to the Parcel as a boxed Long.
     */
    @Expose
    @SerializedName("beneId")
    private long beneId;

    @Expose
    @SerializedName("beneBranch")
    private String beneBranch;

    @Expose
    @SerializedName("beneName")
    private String beneName;

    @Expose
    @SerializedName("documentFinanceYear")
    private String documentFinanceYear;

    @Expose
    @SerializedName("accountNo")
    private String accountNo;

    @Expose
    @SerializedName("bank")
    private String bank;

    @Expose
    @SerializedName("foreignExchangeRate")
    private String foreignExchangeRate;

    @Expose
    @SerializedName("localExchangeRate")
    private String localExchangeRate;

    @Expose
    @SerializedName("trnxIdHashValue")
    private String trnxIdHashValue;

    @Expose
    @SerializedName("paymentType")
    private String paymentType;


    /**
     * Rebuilds instances and arrays from a Parcel; createFromParcel delegates entirely to the
     * protected constructor.
     */
    public final static Parcelable.Creator<OnlineApplicationModel> CREATOR = new Creator<OnlineApplicationModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public OnlineApplicationModel createFromParcel(Parcel in) {
            return new OnlineApplicationModel(in);
        }

        public OnlineApplicationModel[] newArray(int size) {
            // Returns an array of the requested size with every element null.
            return (new OnlineApplicationModel[size]);
        }

    };

    /**
     * Each read must match the writeValue at the same position in writeToParcel: the casts to long
     * and double unbox the Long and Double that writeValue boxed, reading a String slot into one
     * of them would throw ClassCastException, and swapping two String slots would go unnoticed.
     * The loaders passed are null for both the primitive classes and String, which is enough for
     * these built-in value types.
     */
    protected OnlineApplicationModel(Parcel in) {
        this.transactionId = ((long) in.readValue((long.class.getClassLoader())));
        this.confirmDate = ((String) in.readValue((String.class.getClassLoader())));
        this.status = ((String) in.readValue((String.class.getClassLoader())));
        this.beneAccountNo = ((String) in.readValue((String.class.getClassLoader())));
        this.beneBank = ((String) in.readValue((String.class.getClassLoader())));
        // Unboxing a null would throw, but writeToParcel puts a boxed Double in this slot on every
        // write.
        this.amount = ((double) in.readValue((double.class.getClassLoader())));
        this.identityInt = ((String) in.readValue((String.class.getClassLoader())));
        this.exchangeRate = ((String) in.readValue((String.class.getClassLoader())));
        this.foreignAmount = ((String) in.readValue((String.class.getClassLoader())));
        // foreignExchangeRate and localExchangeRate are read straight after foreignAmount, not in
        // declaration order, matching writeToParcel.
        this.foreignExchangeRate = ((String) in.readValue((String.class.getClassLoader())));
        this.localExchangeRate = ((String) in.readValue((String.class.getClassLoader())));
        this.customerName = ((String) in.readValue((String.class.getClassLoader())));
        this.trnxIdHashValue = ((String) in.readValue((String.class.getClassLoader())));
        this.documentDate = ((long) in.readValue((long.class.getClassLoader())));
        this.transactionReferenceNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.accountId = ((String) in.readValue((String.class.getClassLoader())));
        this.applIsActive = ((String) in.readValue((String.class.getClassLoader())));
        this.transactionDocumentNo = ((String) in.readValue((String.class.getClassLoader())));
        this.identityTypeId = ((String) in.readValue((String.class.getClassLoader())));
        this.foreignCurrencyDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.statusDesc = ((String) in.readValue((String.class.getClassLoader())));
        // paymentType sits between statusDesc and beneId in both the read and the write sequence.
        this.paymentType = ((String) in.readValue((String.class.getClassLoader())));
        this.beneId = ((long) in.readValue((long.class.getClassLoader())));
        this.beneBranch = ((String) in.readValue((String.class.getClassLoader())));
        this.beneName = ((String) in.readValue((String.class.getClassLoader())));
        this.documentFinanceYear = ((String) in.readValue((String.class.getClassLoader())));
        this.accountNo = ((String) in.readValue((String.class.getClassLoader())));
        this.bank = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Empty constructor for building a record and filling it through the setters.
     */
    public OnlineApplicationModel() {
    }

    /**
     * Sets every field except foreignExchangeRate, localExchangeRate, trnxIdHashValue and
     * paymentType, which stay null; amount arrives as a long and is widened into the double field,
     * e.g. 250 becomes 250.0.
     */
    public OnlineApplicationModel(long transactionId, String confirmDate, String status, String beneAccountNo, String beneBank, long amount, String identityInt, String exchangeRate, String foreignAmount, String customerName, long documentDate, String transactionReferenceNumber, String accountId, String applIsActive, String transactionDocumentNo, String identityTypeId, String foreignCurrencyDescription, String statusDesc, long beneId, String beneBranch, String beneName, String documentFinanceYear, String accountNo, String bank) {
        super();
        this.transactionId = transactionId;
        this.confirmDate = confirmDate;
        this.status = status;
        this.beneAccountNo = beneAccountNo;
        this.beneBank = beneBank;
        this.amount = amount;
        this.identityInt = identityInt;
        this.exchangeRate = exchangeRate;
        this.foreignAmount = foreignAmount;
        this.customerName = customerName;
        this.documentDate = documentDate;
        this.transactionReferenceNumber = transactionReferenceNumber;
        this.accountId = accountId;
        this.applIsActive = applIsActive;
        this.transactionDocumentNo = transactionDocumentNo;
        this.identityTypeId = identityTypeId;
        this.foreignCurrencyDescription = foreignCurrencyDescription;
        this.statusDesc = statusDesc;
        this.beneId = beneId;
        this.beneBranch = beneBranch;
        this.beneName = beneName;
        this.documentFinanceYear = documentFinanceYear;
        this.accountNo = accountNo;
        this.bank = bank;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBeneAccountNo() {
        return beneAccountNo;
    }

    public void setBeneAccountNo(String beneAccountNo) {
        this.beneAccountNo = beneAccountNo;
    }

    public String getBeneBank() {
        return beneBank;
    }

    public void setBeneBank(String beneBank) {
        this.beneBank = beneBank;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Unlike the full constructor, this setter accepts a fractional amount.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getIdentityInt() {
        return identityInt;
    }

    public void setIdentityInt(String identityInt) {
        this.identityInt = identityInt;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getForeignAmount() {
        return foreignAmount;
    }

    public void setForeignAmount(String foreignAmount) {
        this.foreignAmount = foreignAmount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Returns the raw long stored; this class does no date conversion.
     */
    public long getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(long documentDate) {
        this.documentDate = documentDate;
    }

    public String getTransactionReferenceNumber() {
        return transactionReferenceNumber;
    }

    public void setTransactionReferenceNumber(String transactionReferenceNumber) {
        this.transactionReferenceNumber = transactionReferenceNumber;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Returns the flag exactly as the JSON text carried it; this class does not interpret it.
     */
    public String getApplIsActive() {
        return applIsActive;
    }

    public void setApplIsActive(String applIsActive) {
        this.applIsActive = applIsActive;
    }

    public String getTransactionDocumentNo() {
        return transactionDocumentNo;
    }

    public void setTransactionDocumentNo(String transactionDocumentNo) {
        this.transactionDocumentNo = transactionDocumentNo;
    }

    public String getIdentityTypeId() {
        return identityTypeId;
    }

    public void setIdentityTypeId(String identityTypeId) {
        this.identityTypeId = identityTypeId;
    }

    public String getForeignCurrencyDescription() {
        return foreignCurrencyDescription;
    }

    public void setForeignCurrencyDescription(String foreignCurrencyDescription) {
        this.foreignCurrencyDescription = foreignCurrencyDescription;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public long getBeneId() {
        return beneId;
    }

    public void setBeneId(long beneId) {
        this.beneId = beneId;
    }

    public String getBeneBranch() {
        return beneBranch;
    }

    public void setBeneBranch(String beneBranch) {
        this.beneBranch = beneBranch;
    }

    public String getBeneName() {
        return beneName;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public String getDocumentFinanceYear() {
        return documentFinanceYear;
    }

    public void setDocumentFinanceYear(String documentFinanceYear) {
        this.documentFinanceYear = documentFinanceYear;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getForeignExchangeRate() {
        return foreignExchangeRate;
    }

    public void setForeignExchangeRate(String foreignExchangeRate) {
        this.foreignExchangeRate = foreignExchangeRate;
    }

    public String getLocalExchangeRate() {
        return localExchangeRate;
    }

    public void setLocalExchangeRate(String localExchangeRate) {
        this.localExchangeRate = localExchangeRate;
    }

    /**
     * Returns the hash string only as received; nothing in this class computes or checks it.
     */
    public String getTrnxIdHashValue() {
        return trnxIdHashValue;
    }

    public void setTrnxIdHashValue(String trnxIdHashValue) {
        this.trnxIdHashValue = trnxIdHashValue;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 28 fields in the exact order the Parcel constructor reads them; the primitive
     * fields are autoboxed into Long or Double so writeValue can tag them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(transactionId);
        dest.writeValue(confirmDate);
        dest.writeValue(status);
        dest.writeValue(beneAccountNo);
        dest.writeValue(beneBank);
        // amount goes out as a Double, which the constructor unboxes back with its double cast.
        dest.writeValue(amount);
        dest.writeValue(identityInt);
        dest.writeValue(exchangeRate);
        dest.writeValue(foreignAmount);
        // The two rate strings follow foreignAmount here, mirroring the read side.
        dest.writeValue(foreignExchangeRate);
        dest.writeValue(localExchangeRate);
        dest.writeValue(customerName);
        dest.writeValue(trnxIdHashValue);
        dest.writeValue(documentDate);
        dest.writeValue(transactionReferenceNumber);
        dest.writeValue(accountId);
        dest.writeValue(applIsActive);
        dest.writeValue(transactionDocumentNo);
        dest.writeValue(identityTypeId);
        dest.writeValue(foreignCurrencyDescription);
        dest.writeValue(statusDesc);
        // paymentType is written before beneId, matching its place in the constructor.
        dest.writeValue(paymentType);
        dest.writeValue(beneId);
        dest.writeValue(beneBranch);
        dest.writeValue(beneName);
        dest.writeValue(documentFinanceYear);
        dest.writeValue(accountNo);
        // bank is the last value in both sequences; anything appended after it must also be read
        // last.
        dest.writeValue(bank);
    }

}
