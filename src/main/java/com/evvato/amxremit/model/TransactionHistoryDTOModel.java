/*
 * Gson fills the eight string fields from the response keys, and the class moves between screens
 * as a Parcelable. writeToParcel and the Parcel constructor walk the fields in the same fixed
 * order, from idno to localTrnxAmount. A field added to one but not the other shifts every later
 * value into the wrong field. Every value is held as a string, numbers included, in the form the
 * JSON gave it.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The transaction a remittance response refers to ("transactionHistroyDTO", "trnxHistDto"): its
 * ids and the document and collection-document numbers a receipt is requested with. Unlike
 * TransactionHistoryModel (a row of the history list) it asks for the original receipt.
 */
public class TransactionHistoryDTOModel implements Parcelable {
    @Expose
    @SerializedName("idno")
    private String idno;
    @Expose
    @SerializedName("customerReference")
    private String customerReference;
    @Expose
    @SerializedName("documentNumber")
    private String documentNumber;
    /**
     * A String field, so a JSON number under this key is kept as its text, because Gson reads
     * numbers into String fields.
     */
    @Expose
    @SerializedName("documentFinanceYear")
    private String documentFinanceYear;
    @Expose
    @SerializedName("collectionDocumentNo")
    private String collectionDocumentNo;
    @Expose
    @SerializedName("collectionDocumentCode")
    private String collectionDocumentCode;
    @Expose
    @SerializedName("collectionDocumentFinYear")
    private String collectionDocumentFinYear;
    /**
     * Only Gson or the parcel can fill this field. There is no setter, so an object built by hand
     * leaves it null.
     */
    @Expose
    @SerializedName("localTrnxAmount")
    private String localTrnxAmount;

    /**
     * Gson's entry point. Every field starts null and stays null when its key is absent from the
     * response.
     */
    public TransactionHistoryDTOModel() {
    }

    /**
     * Eight readString calls that mirror the writes one for one. Changing the order here without
     * changing writeToParcel mixes up the fields.
     */
    protected TransactionHistoryDTOModel(Parcel in) {
        idno = in.readString();
        customerReference = in.readString();
        documentNumber = in.readString();
        documentFinanceYear = in.readString();
        collectionDocumentNo = in.readString();
        collectionDocumentCode = in.readString();
        collectionDocumentFinYear = in.readString();
        localTrnxAmount = in.readString();
    }

    /** The amount of the earlier transaction; a repeat remittance starts from it. */
    public String getLocalTrnxAmount() {
        return localTrnxAmount;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public void setCustomerReference(String customerReference) {
        this.customerReference = customerReference;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getDocumentFinanceYear() {
        return documentFinanceYear;
    }

    public void setDocumentFinanceYear(String documentFinanceYear) {
        this.documentFinanceYear = documentFinanceYear;
    }

    public String getCollectionDocumentNo() {
        return collectionDocumentNo;
    }

    public void setCollectionDocumentNo(String collectionDocumentNo) {
        this.collectionDocumentNo = collectionDocumentNo;
    }

    public String getCollectionDocumentCode() {
        return collectionDocumentCode;
    }

    public void setCollectionDocumentCode(String collectionDocumentCode) {
        this.collectionDocumentCode = collectionDocumentCode;
    }

    public String getCollectionDocumentFinYear() {
        return collectionDocumentFinYear;
    }

    public void setCollectionDocumentFinYear(String collectionDocumentFinYear) {
        this.collectionDocumentFinYear = collectionDocumentFinYear;
    }

    /**
     * A null field is written as a null string and comes back as null on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idno);
        dest.writeString(customerReference);
        dest.writeString(documentNumber);
        dest.writeString(documentFinanceYear);
        dest.writeString(collectionDocumentNo);
        dest.writeString(collectionDocumentCode);
        dest.writeString(collectionDocumentFinYear);
        dest.writeString(localTrnxAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransactionHistoryDTOModel> CREATOR = new Creator<TransactionHistoryDTOModel>() {
        @Override
        public TransactionHistoryDTOModel createFromParcel(Parcel in) {
            return new TransactionHistoryDTOModel(in);
        }

        @Override
        public TransactionHistoryDTOModel[] newArray(int size) {
            return new TransactionHistoryDTOModel[size];
        }
    };
}
