/*
 * Holds one transaction history entry that Gson parses from JSON keys that are mostly capitalized
 * (CustomerId, Status, Amount) into Java fields, and makes it a Parcelable. Several fields are
 * typed Object, so they hold whatever Gson builds for that JSON value: null, a String, a Double, a
 * Boolean, or a map or list for nested JSON. writeToParcel and the Parcel constructor both go
 * through writeValue/readValue over the same 24 members in the same order. Each value carries its
 * own type tag, and nulls survive the trip. CREATOR calls the Parcel constructor when Android
 * rebuilds an instance.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnetTransactionHistoryModel implements Parcelable {

    @Expose
    @SerializedName("paygId")
    private String paygId;
    /**
     * Typed Object, so a numeric JSON value arrives as a Double. For example, 1001 in the payload
     * becomes 1001.0 here.
     */
    @Expose
    @SerializedName("eNetTransactionNo")
    private Object eNetTransactionNo;
    @Expose
    @SerializedName("CustomerId")
    private String customerId;
    /**
     * Boxed, so a missing or null Status stays null instead of turning into 0, and
     * writeValue/readValue carry that null through a parcel.
     */
    @Expose
    @SerializedName("Status")
    private Integer status;
    @Expose
    @SerializedName("StatusDescription")
    private Object statusDescription;
    @Expose
    @SerializedName("TransactionDate")
    private String transactionDate;
    @Expose
    @SerializedName("TransactionDateStr")
    private String transactionDateStr;
    /**
     * amount and charges are primitives. An absent Amount or Charges key parses as 0.0, and these
     * fields can never hold null.
     */
    @Expose
    @SerializedName("Amount")
    private double amount;
    @Expose
    @SerializedName("Charges")
    private double charges;
    @Expose
    @SerializedName("ClientReference")
    private Object clientReference;
    @Expose
    @SerializedName("RequestReference")
    private String requestReference;
    @Expose
    @SerializedName("PaymentID")
    private Object paymentID;
    @Expose
    @SerializedName("PaymentResult")
    private Object paymentResult;
    @Expose
    @SerializedName("PaymentTranID")
    private String paymentTranID;
    @Expose
    @SerializedName("PaymentAuthCode")
    private Object paymentAuthCode;
    @Expose
    @SerializedName("VoucherCode")
    private Object voucherCode;
    @Expose
    @SerializedName("SerialNumber")
    private Object serialNumber;
    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    /**
     * The field name starts with a capital letter. Its setter assigns it without this. because the
     * parameter name differs in case.
     */
    @Expose
    @SerializedName("ServiceTypeName")
    private String ServiceTypeName;
    @Expose
    @SerializedName("ServiceDescription")
    private String ServiceDescription;
    @Expose
    @SerializedName("signaturekey")
    private Object signaturekey;
    /**
     * requestJson is a String, so it holds JSON text only if the payload sends it as a string.
     * responseJson is Object, so nested JSON there becomes a map or list instead of text.
     */
    @Expose
    @SerializedName("RequestJson")
    private String requestJson;
    @Expose
    @SerializedName("ResponseJson")
    private Object responseJson;

    /**
     * Reads in exactly writeToParcel's order. String and Integer fields come back as those types
     * or null. Object fields get back whatever type tag writeValue stored. The class loader passed
     * only matters for types that need one, so the boxed Double written for amount is returned
     * whichever loader is given.
     */
    protected EnetTransactionHistoryModel(Parcel in) {
        paygId = (String) in.readValue(String.class.getClassLoader());
        eNetTransactionNo = in.readValue(Object.class.getClassLoader());
        customerId = (String) in.readValue(String.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        statusDescription = in.readValue(Object.class.getClassLoader());
        transactionDate = (String) in.readValue(Object.class.getClassLoader());
        transactionDateStr = (String) in.readValue(Object.class.getClassLoader());
        // writeValue stored amount as a boxed Double, and this cast unboxes it back into the
        // primitive field. The primitive field can never have handed null to writeValue.
        amount = (Double) in.readValue(Integer.class.getClassLoader());
        charges = (Double) in.readValue(Integer.class.getClassLoader());
        clientReference = in.readValue(Object.class.getClassLoader());
        requestReference = (String) in.readValue(String.class.getClassLoader());
        paymentID = in.readValue(Object.class.getClassLoader());
        paymentResult = in.readValue(Object.class.getClassLoader());
        paymentTranID = (String) in.readValue(Object.class.getClassLoader());
        paymentAuthCode = in.readValue(Object.class.getClassLoader());
        voucherCode = in.readValue(Object.class.getClassLoader());
        serialNumber = in.readValue(Object.class.getClassLoader());
        accountNumber = (String) in.readValue(String.class.getClassLoader());
        remarks = (String) in.readValue(String.class.getClassLoader());
        ServiceTypeName = (String) in.readValue(String.class.getClassLoader());
        ServiceDescription = (String) in.readValue(String.class.getClassLoader());
        signaturekey = in.readValue(Object.class.getClassLoader());
        requestJson = (String) in.readValue(String.class.getClassLoader());
        responseJson = in.readValue(Object.class.getClassLoader());
    }

    public EnetTransactionHistoryModel() {
    }

    public String getPaygId() {
        return paygId;
    }

    public void setPaygId(String paygId) {
        this.paygId = paygId;
    }

    public Object geteNetTransactionNo() {
        return eNetTransactionNo;
    }

    public void seteNetTransactionNo(Object eNetTransactionNo) {
        this.eNetTransactionNo = eNetTransactionNo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Object getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(Object statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionDateStr() {
        return transactionDateStr;
    }

    public void setTransactionDateStr(String transactionDateStr) {
        this.transactionDateStr = transactionDateStr;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Double getAmount() {
        return amount;
    }

    /**
     * Unboxes its argument into the primitive field, so passing null throws NullPointerException.
     * The same holds for setCharges.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getCharges() {
        return charges;
    }

    public void setCharges(Double charges) {
        this.charges = charges;
    }

    public Object getClientReference() {
        return clientReference;
    }

    public void setClientReference(Object clientReference) {
        this.clientReference = clientReference;
    }

    public String getRequestReference() {
        return requestReference;
    }

    public void setRequestReference(String requestReference) {
        this.requestReference = requestReference;
    }

    public Object getPaymentID() {
        return paymentID;
    }

    public void setPaymentID(Object paymentID) {
        this.paymentID = paymentID;
    }

    public Object getPaymentResult() {
        return paymentResult;
    }

    public void setPaymentResult(Object paymentResult) {
        this.paymentResult = paymentResult;
    }

    public String getPaymentTranID() {
        return paymentTranID;
    }

    public void setPaymentTranID(String paymentTranID) {
        this.paymentTranID = paymentTranID;
    }

    public Object getPaymentAuthCode() {
        return paymentAuthCode;
    }

    public void setPaymentAuthCode(Object paymentAuthCode) {
        this.paymentAuthCode = paymentAuthCode;
    }

    public Object getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(Object voucherCode) {
        this.voucherCode = voucherCode;
    }

    public Object getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(Object serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getServiceTypeName() {
        return ServiceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        ServiceTypeName = serviceTypeName;
    }

    public String getServiceDescription() {
        return ServiceDescription;
    }

    public void setServiceDescription(String serviceDescription) {
        ServiceDescription = serviceDescription;
    }

    public Object getSignaturekey() {
        return signaturekey;
    }

    public void setSignaturekey(Object signaturekey) {
        this.signaturekey = signaturekey;
    }

    public String getRequestJson() {
        return requestJson;
    }

    public void setRequestJson(String requestJson) {
        this.requestJson = requestJson;
    }

    public Object getResponseJson() {
        return responseJson;
    }

    public void setResponseJson(Object responseJson) {
        this.responseJson = responseJson;
    }

    /**
     * Returns 0, declaring no file descriptors among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the contract with the Parcel constructor. Inserting or moving one
        // writeValue shifts every later value, and the constructor's casts then fail or misassign.
        dest.writeValue(paygId);
        dest.writeValue(eNetTransactionNo);
        dest.writeValue(customerId);
        dest.writeValue(status);
        dest.writeValue(statusDescription);
        dest.writeValue(transactionDate);
        dest.writeValue(transactionDateStr);
        // amount and charges are autoboxed to Double before writing. That is why the constructor
        // casts them to Double.
        dest.writeValue(amount);
        dest.writeValue(charges);
        dest.writeValue(clientReference);
        dest.writeValue(requestReference);
        dest.writeValue(paymentID);
        dest.writeValue(paymentResult);
        dest.writeValue(paymentTranID);
        dest.writeValue(paymentAuthCode);
        dest.writeValue(voucherCode);
        dest.writeValue(serialNumber);
        dest.writeValue(accountNumber);
        dest.writeValue(remarks);
        dest.writeValue(ServiceTypeName);
        dest.writeValue(ServiceDescription);
        // An Object field can only be written if its runtime value is a type writeValue supports.
        // Gson's strings, numbers, booleans, maps and lists qualify.
        dest.writeValue(signaturekey);
        dest.writeValue(requestJson);
        dest.writeValue(responseJson);
    }

    /**
     * Android finds this field by name when unparceling, so it has to stay public, static, final
     * and named CREATOR.
     */
    public static final Parcelable.Creator<EnetTransactionHistoryModel> CREATOR = new Parcelable.Creator<EnetTransactionHistoryModel>() {
        @Override
        public EnetTransactionHistoryModel createFromParcel(Parcel in) {
            return new EnetTransactionHistoryModel(in);
        }

        @Override
        public EnetTransactionHistoryModel[] newArray(int size) {
            return new EnetTransactionHistoryModel[size];
        }
    };

}
