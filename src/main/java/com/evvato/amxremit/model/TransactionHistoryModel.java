/*
 * Holds one transaction history entry as Gson maps it from JSON keys, and lets it travel between
 * Android components as a Parcelable. writeToParcel and the protected Parcel constructor walk the
 * same fields in the same order, so the two must always be edited together. The four Object-typed
 * ids sit outside that sequence, so they come back null after a parcel round trip.
 * TransactionComparator reads documentDate through extractDocumentDate and orders entries by its
 * numeric value, newest first. The remaining getters and setters read and write single fields
 * without any checks.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionHistoryModel implements Parcelable {
    /**
     * Every String field keeps the text Gson received. Numbers, dates and amounts such as
     * documentDate or foreignTransactionAmount stay as text, and nothing in this class parses them
     * except TransactionComparator.
     */
    @Expose
    @SerializedName("idno")
    private String idno;
    @Expose
    @SerializedName("customerReference")
    private String customerReference;
    @Expose
    @SerializedName("documentNumber")
    private String documentNumber;
    @Expose
    @SerializedName("beneficaryAccountNumber")
    private String beneficaryAccountNumber;
    @Expose
    @SerializedName("beneficaryBankName")
    private String beneficaryBankName;
    @Expose
    @SerializedName("bankLocalName")
    private String bankLocalName;
    @Expose
    @SerializedName("beneficaryBranchName")
    private String beneficaryBranchName;
    @Expose
    @SerializedName("beneficaryName")
    private String beneficaryName;
    @Expose
    @SerializedName("beneficaryCorespondingBankName")
    private String beneficaryCorespondingBankName;
    /**
     * This field is read and written through getBeneId and setBeneId rather than accessors named
     * after it, while its JSON key stays beneficiaryRelationSeqId.
     */
    @Expose
    @SerializedName("beneficiaryRelationSeqId")
    private String beneficiaryRelationSeqId;
    @Expose
    @SerializedName("documentDate")
    private String documentDate;
    @Expose
    @SerializedName("documentCode")
    private String documentCode;
    @Expose
    @SerializedName("documentFinanceYear")
    private String documentFinanceYear;
    @Expose
    @SerializedName("foreignCurrencyCode")
    private String foreignCurrencyCode;
    @Expose
    @SerializedName("foreignTransactionAmount")
    private String foreignTransactionAmount;
    @Expose
    @SerializedName("currencyQuoteName")
    private String currencyQuoteName;
    @Expose
    @SerializedName("serviceDescription")
    private String serviceDescription;
    @Expose
    @SerializedName("transactionStatusDesc")
    private String transactionStatusDesc;
    @Expose
    @SerializedName("transactionTypeDesc")
    private String transactionTypeDesc;
    @Expose
    @SerializedName("collectionDocumentNo")
    private String collectionDocumentNo;
    @Expose
    @SerializedName("collectionDocumentCode")
    private String collectionDocumentCode;
    @Expose
    @SerializedName("collectionDocumentFinYear")
    private String collectionDocumentFinYear;
    @Expose
    @SerializedName("branchDesc")
    private String branchDesc;
    @Expose
    @SerializedName("trnxIdNumber")
    private String trnxIdNumber;
    @Expose
    @SerializedName("customerId")
    private String customerId;
    @Expose
    @SerializedName("exRateApplied")
    private String exRateApplied;
    @Expose
    @SerializedName("exRateReversed")
    private String exRateReversed;
    @SerializedName("beneIsActive")
    private boolean beneIsActive;
    @Expose
    @SerializedName("remitTrnxId")
    private String remitTrnxId;
    /**
     * The list starts null and stays null unless the JSON supplies the key or the setter runs.
     * writeTypedList and createTypedArrayList carry a null list across a parcel as null.
     */
    @Expose
    @SerializedName("beneficiaryErrorStatus")
    private List<BeneficiaryErrorstatus> beneficiaryErrorStatus = null;
    /**
     * applicationCountryId, languageId, companyId and currencyId are typed Object, so Gson fills
     * them with whatever JSON shape arrives, for example a Double for a number. None of the four
     * is written to or read from the parcel.
     */
    @Expose
    @SerializedName("applicationCountryId")
    private Object applicationCountryId;
    @Expose
    @SerializedName("languageId")
    private Object languageId;
    @Expose
    @SerializedName("companyId")
    private Object companyId;
    @Expose
    @SerializedName("currencyId")
    private Object currencyId;


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 27 strings, then one byte, then a typed list, then one more string. The constructor
     * below must read them back in exactly this order, because a Parcel stores no field names and
     * a single shift makes every later field read the wrong value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(idno);
        parcel.writeString(customerReference);
        parcel.writeString(documentNumber);
        parcel.writeString(beneficaryAccountNumber);
        parcel.writeString(beneficaryBankName);
        parcel.writeString(bankLocalName);
        parcel.writeString(beneficaryBranchName);
        parcel.writeString(beneficaryName);
        parcel.writeString(beneficaryCorespondingBankName);
        parcel.writeString(beneficiaryRelationSeqId);
        parcel.writeString(documentDate);
        parcel.writeString(documentCode);
        parcel.writeString(documentFinanceYear);
        parcel.writeString(foreignCurrencyCode);
        parcel.writeString(foreignTransactionAmount);
        parcel.writeString(currencyQuoteName);
        parcel.writeString(serviceDescription);
        parcel.writeString(transactionStatusDesc);
        parcel.writeString(transactionTypeDesc);
        parcel.writeString(collectionDocumentNo);
        parcel.writeString(collectionDocumentCode);
        parcel.writeString(collectionDocumentFinYear);
        parcel.writeString(branchDesc);
        parcel.writeString(trnxIdNumber);
        parcel.writeString(customerId);
        parcel.writeString(exRateApplied);
        parcel.writeString(exRateReversed);
        // true is written as 1 and false as 0, and the reader treats any non-zero byte as true.
        parcel.writeByte((byte) (beneIsActive ? 1 : 0));
        // Each element is written through its own writeToParcel, so BeneficiaryErrorstatus must
        // stay Parcelable. remitTrnxId follows the list, so the list has to be read before it.
        parcel.writeTypedList(beneficiaryErrorStatus);
        parcel.writeString(remitTrnxId);
    }

    /**
     * Android calls this CREATOR to rebuild an instance from a Parcel, and calls newArray to
     * allocate a typed array when an array of this class is unparceled.
     */
    public static final Creator<TransactionHistoryModel> CREATOR = new Creator<TransactionHistoryModel>() {
        @Override
        public TransactionHistoryModel createFromParcel(Parcel in) {
            return new TransactionHistoryModel(in);
        }

        @Override
        public TransactionHistoryModel[] newArray(int size) {
            return new TransactionHistoryModel[size];
        }
    };


    public String getBankLocalName() {
        return bankLocalName;
    }

    public String getBeneficaryAccountNumber() {
        return beneficaryAccountNumber;
    }

    public String getBeneficaryBankName() {
        return beneficaryBankName;
    }

    public String getBeneficaryBranchName() {
        return beneficaryBranchName;
    }

    public String getBeneficaryCorespondingBankName() {
        return beneficaryCorespondingBankName;
    }

    public String getBeneficaryName() {
        return beneficaryName;
    }

    /**
     * Returns beneficiaryRelationSeqId under a shorter name, matching setBeneId.
     */
    public String getBeneId() {
        return beneficiaryRelationSeqId;
    }

    public String getBranchDesc() {
        return branchDesc;
    }

    public String getCollectionDocumentCode() {
        return collectionDocumentCode;
    }

    public String getCollectionDocumentFinYear() {
        return collectionDocumentFinYear;
    }

    public String getCollectionDocumentNo() {
        return collectionDocumentNo;
    }

    public Object getCompanyId() {
        return companyId;
    }

    public String getCurrencyQuoteName() {
        return currencyQuoteName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public String getDocumentFinanceYear() {
        return documentFinanceYear;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getExRateApplied() {
        return exRateApplied;
    }

    public String getExRateReversed() {
        return exRateReversed;
    }

    public String getForeignCurrencyCode() {
        return foreignCurrencyCode;
    }

    public String getForeignTransactionAmount() {
        return foreignTransactionAmount;
    }

    public String getIdno() {
        return idno;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public String getTransactionStatusDesc() {
        return transactionStatusDesc;
    }

    public String getTransactionTypeDesc() {
        return transactionTypeDesc;
    }

    public String getTrnxIdNumber() {
        return trnxIdNumber;
    }

    public boolean isBeneIsActive() {
        return beneIsActive;
    }

    public void setApplicationCountryId(Object applicationCountryId) {
        this.applicationCountryId = applicationCountryId;
    }

    public void setBankLocalName(String bankLocalName) {
        this.bankLocalName = bankLocalName;
    }

    public void setBeneficaryAccountNumber(String beneficaryAccountNumber) {
        this.beneficaryAccountNumber = beneficaryAccountNumber;
    }

    public void setBeneficaryBankName(String beneficaryBankName) {
        this.beneficaryBankName = beneficaryBankName;
    }

    public void setBeneficaryBranchName(String beneficaryBranchName) {
        this.beneficaryBranchName = beneficaryBranchName;
    }

    public void setBeneficaryCorespondingBankName(String beneficaryCorespondingBankName) {
        this.beneficaryCorespondingBankName = beneficaryCorespondingBankName;
    }

    public void setBeneficaryName(String beneficaryName) {
        this.beneficaryName = beneficaryName;
    }

    public void setBeneId(String beneId) {
        this.beneficiaryRelationSeqId = beneId;
    }

    public void setBeneIsActive(boolean beneIsActive) {
        this.beneIsActive = beneIsActive;
    }

    public void setBranchDesc(String branchDesc) {
        this.branchDesc = branchDesc;
    }

    public void setCollectionDocumentCode(String collectionDocumentCode) {
        this.collectionDocumentCode = collectionDocumentCode;
    }

    public void setCollectionDocumentFinYear(String collectionDocumentFinYear) {
        this.collectionDocumentFinYear = collectionDocumentFinYear;
    }

    public void setCollectionDocumentNo(String collectionDocumentNo) {
        this.collectionDocumentNo = collectionDocumentNo;
    }

    public void setCompanyId(Object companyId) {
        this.companyId = companyId;
    }

    public void setCurrencyQuoteName(String currencyQuoteName) {
        this.currencyQuoteName = currencyQuoteName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerReference(String customerReference) {
        this.customerReference = customerReference;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public void setDocumentFinanceYear(String documentFinanceYear) {
        this.documentFinanceYear = documentFinanceYear;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setExRateApplied(String exRateApplied) {
        this.exRateApplied = exRateApplied;
    }

    public void setExRateReversed(String exRateReversed) {
        this.exRateReversed = exRateReversed;
    }

    public void setForeignCurrencyCode(String foreignCurrencyCode) {
        this.foreignCurrencyCode = foreignCurrencyCode;
    }

    public void setForeignTransactionAmount(String foreignTransactionAmount) {
        this.foreignTransactionAmount = foreignTransactionAmount;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public void setTransactionStatusDesc(String transactionStatusDesc) {
        this.transactionStatusDesc = transactionStatusDesc;
    }

    public void setTransactionTypeDesc(String transactionTypeDesc) {
        this.transactionTypeDesc = transactionTypeDesc;
    }

    public void setTrnxIdNumber(String trnxIdNumber) {
        this.trnxIdNumber = trnxIdNumber;
    }

    /**
     * Mirrors writeToParcel field by field. A new field must be read at the same position where it
     * is written, or every field after it is misaligned.
     */
    protected TransactionHistoryModel(Parcel parcel) {
        idno = parcel.readString();
        customerReference = parcel.readString();
        documentNumber = parcel.readString();
        beneficaryAccountNumber = parcel.readString();
        beneficaryBankName = parcel.readString();
        bankLocalName = parcel.readString();
        beneficaryBranchName = parcel.readString();
        beneficaryName = parcel.readString();
        beneficaryCorespondingBankName = parcel.readString();
        beneficiaryRelationSeqId = parcel.readString();
        documentDate = parcel.readString();
        documentCode = parcel.readString();
        documentFinanceYear = parcel.readString();
        foreignCurrencyCode = parcel.readString();
        foreignTransactionAmount = parcel.readString();
        currencyQuoteName = parcel.readString();
        serviceDescription = parcel.readString();
        transactionStatusDesc = parcel.readString();
        transactionTypeDesc = parcel.readString();
        collectionDocumentNo = parcel.readString();
        collectionDocumentCode = parcel.readString();
        collectionDocumentFinYear = parcel.readString();
        branchDesc = parcel.readString();
        trnxIdNumber = parcel.readString();
        customerId = parcel.readString();
        exRateApplied = parcel.readString();
        exRateReversed = parcel.readString();
        beneIsActive = parcel.readByte() != 0;
        // A null list was written as length -1 and comes back here as null, not as an empty list.
        beneficiaryErrorStatus = parcel.createTypedArrayList(BeneficiaryErrorstatus.CREATOR);
        remitTrnxId=parcel.readString();
    }

    // Sorts by document date, newest first
    public static class TransactionComparator implements Comparator<TransactionHistoryModel> {

        @Override
        public int compare(TransactionHistoryModel t1, TransactionHistoryModel t2) {
            // Each documentDate is parsed with Double.valueOf, so a null date throws
            // NullPointerException and a non-numeric one throws NumberFormatException partway
            // through a sort.
            Double date1 = Double.valueOf(extractDocumentDate(t1));
            Double date2 = Double.valueOf(extractDocumentDate(t2));
            // The arguments are swapped to reverse natural order. With t1 at 100 and t2 at 200,
            // Double.compare(200, 100) returns 1, so t1 sorts after t2 and the larger value comes
            // first.
            return Double.compare(date2, date1);
        }
    }

    /**
     * This package-private static helper reads the field directly, and the comparator goes through
     * it rather than through getDocumentDate.
     */
    static String extractDocumentDate(TransactionHistoryModel transactionHistoryModel) {
        return transactionHistoryModel.documentDate;
    }

    public List<BeneficiaryErrorstatus> getBeneficiaryErrorStatus() {
        return beneficiaryErrorStatus;
    }

    public void setBeneficiaryErrorStatus(List<BeneficiaryErrorstatus> beneficiaryErrorStatus) {
        this.beneficiaryErrorStatus = beneficiaryErrorStatus;
    }

    public void setRemitTrnxId(String remitTrnxId) {
        this.remitTrnxId = remitTrnxId;
    }

    public String getRemitTrnxId() {
        return remitTrnxId;
    }

    public Object getApplicationCountryId() {
        return applicationCountryId;
    }

    public Object getCurrencyId() {
        return currencyId;
    }

    public Object getLanguageId() {
        return languageId;
    }

    public void setCurrencyId(Object currencyId) {
        this.currencyId = currencyId;
    }

    public void setLanguageId(Object languageId) {
        this.languageId = languageId;
    }


}
