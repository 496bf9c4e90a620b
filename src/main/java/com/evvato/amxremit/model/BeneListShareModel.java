/*
 * Holds nine string values and a local selection flag. Gson fills the strings from the JSON keys
 * in each @SerializedName, and the class is passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the nine strings in the same order. isSelected
 * is neither written to the Parcel nor marked @Expose, so it lives only in the current object and
 * starts as false.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneListShareModel implements Parcelable {

    public static final Creator<BeneListShareModel> CREATOR = new Creator<BeneListShareModel>() {
        @Override
        public BeneListShareModel createFromParcel(Parcel in) {
            return new BeneListShareModel(in);
        }

        @Override
        public BeneListShareModel[] newArray(int size) {
            return new BeneListShareModel[size];
        }
    };
    @Expose
    @SerializedName(value = "collectionDocumentNo")
    private String collectionDocumentNo;
    @Expose
    @SerializedName(value = "documentNumber")
    private String documentNumber;
    @Expose
    @SerializedName(value = "documentFinanceYear")
    private String documentFinanceYear;
    @Expose
    @SerializedName(value = "collectionDocumentFinYear")
    private String collectionDocumentFinYear;
    @Expose
    @SerializedName(value = "collectionDocumentCode")
    private String collectionDocumentCode;
    @Expose
    @SerializedName(value = "customerReference")
    private String customerReference;
    @Expose
    @SerializedName(value = "documentCode")
    private String documentCode;
    @Expose
    @SerializedName(value = "beneficiaryName")
    private String beneficiaryName;
    @Expose
    @SerializedName(value = "contactNumber")
    private String contactNumber;
    private boolean isSelected=false;

    /**
     * Builds an empty instance in code, with every string null and isSelected false.
     */
    public BeneListShareModel() {
    }

    /**
     * Makes nine reads in writeToParcel's order. isSelected keeps its initializer value of false
     * because nothing is read for it.
     */
    protected BeneListShareModel(Parcel in) {
        collectionDocumentNo = in.readString();
        documentNumber = in.readString();
        documentFinanceYear = in.readString();
        collectionDocumentFinYear = in.readString();
        collectionDocumentCode = in.readString();
        customerReference = in.readString();
        documentCode = in.readString();
        beneficiaryName = in.readString();
        contactNumber = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(collectionDocumentNo);
        dest.writeString(documentNumber);
        dest.writeString(documentFinanceYear);
        dest.writeString(collectionDocumentFinYear);
        dest.writeString(collectionDocumentCode);
        dest.writeString(customerReference);
        dest.writeString(documentCode);
        dest.writeString(beneficiaryName);
        // No write follows for isSelected, which matches the constructor reading nothing for it.
        dest.writeString(contactNumber);
    }

   public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getCollectionDocumentNo() {
        return collectionDocumentNo;
    }

    public void setCollectionDocumentNo(String collectionDocumentNo) {
        this.collectionDocumentNo = collectionDocumentNo;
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

    public String getCollectionDocumentFinYear() {
        return collectionDocumentFinYear;
    }

    public void setCollectionDocumentFinYear(String collectionDocumentFinYear) {
        this.collectionDocumentFinYear = collectionDocumentFinYear;
    }

    public String getCollectionDocumentCode() {
        return collectionDocumentCode;
    }

    public void setCollectionDocumentCode(String collectionDocumentCode) {
        this.collectionDocumentCode = collectionDocumentCode;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public void setCustomerReference(String customerReference) {
        this.customerReference = customerReference;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    /**
     * Boxes the primitive field, so this never returns null.
     */
    public Boolean getIsSelected() {
        return isSelected;
    }

    /**
     * Unboxes into the primitive field, so passing null throws a NullPointerException; callers
     * must pass true or false.
     */
    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

}
