/*
 * Carries one place-order record of seventeen boxed or String fields. Gson maps it by the
 * @SerializedName keys, and Android passes it between components as a Parcelable. The record is
 * filled by Gson, by the no-argument constructor plus setters, or by the all-fields constructor,
 * and holds no logic of its own. writeToParcel writes every field with writeValue in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two lists must always be edited together.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceOrderModel implements Parcelable {

    /**
     * The Parcelable framework looks up this static field by name to rebuild instances.
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an array of the requested size with every slot null.
     */
    public static final Creator<PlaceOrderModel> CREATOR = new Creator<PlaceOrderModel>() {
        @Override
        public PlaceOrderModel createFromParcel(Parcel in) {
            return new PlaceOrderModel(in);
        }

        @Override
        public PlaceOrderModel[] newArray(int size) {
            return new PlaceOrderModel[size];
        }
    };
    @Expose
    @SerializedName("placeOrderId")
    private Integer placeOrderId;
    @Expose
    @SerializedName("customerId")
    private Integer customerId;
    @Expose
    @SerializedName("beneficiaryRelationshipSeqId")
    private Integer beneficiaryRelationshipSeqId;
    /**
     * Boxed Double rather than double, so a value missing from the JSON stays null instead of
     * becoming 0.0, and writeValue/readValue carry that null through the parcel.
     */
    @Expose
    @SerializedName("targetExchangeRate")
    private Double targetExchangeRate;
    @Expose
    @SerializedName("bankRuleFieldId")
    private Integer bankRuleFieldId;
    @Expose
    @SerializedName("srlId")
    private Integer srlId;
    @Expose
    @SerializedName("sourceOfIncomeId")
    private Integer sourceOfIncomeId;
    /**
     * Kept as a String exactly as received; nothing in this class turns it into a boolean.
     */
    @Expose
    @SerializedName("isActive")
    private String isActive;
    /**
     * The three date fields stay raw strings; nothing here parses, orders or compares them.
     */
    @Expose
    @SerializedName("createdDate")
    private String createdDate;
    @Expose
    @SerializedName("validToDate")
    private String validToDate;
    @Expose
    @SerializedName("validFromDate")
    private String validFromDate;
    /**
     * payAmount and receiveAmount are set independently; no code here derives one from the other
     * through targetExchangeRate.
     */
    @Expose
    @SerializedName("payAmount")
    private Double payAmount;
    @Expose
    @SerializedName("receiveAmount")
    private Double receiveAmount;
    @Expose
    @SerializedName("baseCurrencyId")
    private Integer baseCurrencyId;
    @Expose
    @SerializedName("baseCurrencyQuote")
    private String baseCurrencyQuote;
    @Expose
    @SerializedName("foreignCurrencyId")
    private Integer foreignCurrencyId;
    @Expose
    @SerializedName("foreignCurrencyQuote")
    private String foreignCurrencyQuote;

    /**
     * Reads the seventeen values in exactly the order writeToParcel wrote them. readValue rebuilds
     * each value from the type tag that writeValue stored, so a null field comes back as null.
     * Swapping two lines would put a value into the wrong field or make the cast throw
     * ClassCastException.
     */
    protected PlaceOrderModel(Parcel in) {
        placeOrderId = (Integer) in.readValue(Integer.class.getClassLoader());
        customerId = (Integer) in.readValue(Integer.class.getClassLoader());
        beneficiaryRelationshipSeqId = (Integer) in.readValue(Integer.class.getClassLoader());
        targetExchangeRate = (Double) in.readValue(Double.class.getClassLoader());
        bankRuleFieldId = (Integer) in.readValue(Integer.class.getClassLoader());
        srlId = (Integer) in.readValue(Integer.class.getClassLoader());
        sourceOfIncomeId = (Integer) in.readValue(Integer.class.getClassLoader());
        isActive = (String) in.readValue(String.class.getClassLoader());
        createdDate = (String) in.readValue(Integer.class.getClassLoader());
        validToDate = (String) in.readValue(Integer.class.getClassLoader());
        validFromDate = (String) in.readValue(Integer.class.getClassLoader());
        payAmount = (Double) in.readValue(Integer.class.getClassLoader());
        receiveAmount = (Double) in.readValue(Integer.class.getClassLoader());
        baseCurrencyId = (Integer) in.readValue(Integer.class.getClassLoader());
        baseCurrencyQuote = (String) in.readValue(String.class.getClassLoader());
        foreignCurrencyId = (Integer) in.readValue(Integer.class.getClassLoader());
        foreignCurrencyQuote = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves every field null, so the record is then built through the setters; Gson can also
     * create instances through it.
     */
    public PlaceOrderModel() {

    }

    /**
     * Parameters follow the field declaration order, ending with the two currency id and quote
     * pairs. Many neighbouring parameters share a type, so arguments passed in the wrong order
     * still compile.
     */
    public PlaceOrderModel(Integer placeOrderId, Integer customerId, Integer beneficiaryRelationshipSeqId, Double targetExchangeRate, Integer bankRuleFieldId, Integer srlId, Integer sourceOfIncomeId, String isActive, String createdDate, String validToDate, String validFromDate, Double payAmount, Double receiveAmount, Integer baseCurrencyId, String baseCurrencyQuote, Integer foreignCurrencyId, String foreignCurrencyQuote) {
        this.placeOrderId = placeOrderId;
        this.customerId = customerId;
        this.beneficiaryRelationshipSeqId = beneficiaryRelationshipSeqId;
        this.targetExchangeRate = targetExchangeRate;
        this.bankRuleFieldId = bankRuleFieldId;
        this.srlId = srlId;
        this.sourceOfIncomeId = sourceOfIncomeId;
        this.isActive = isActive;
        this.createdDate = createdDate;
        this.validToDate = validToDate;
        this.validFromDate = validFromDate;
        this.payAmount = payAmount;
        this.receiveAmount = receiveAmount;
        this.baseCurrencyId = baseCurrencyId;
        this.baseCurrencyQuote = baseCurrencyQuote;
        this.foreignCurrencyId = foreignCurrencyId;
        this.foreignCurrencyQuote = foreignCurrencyQuote;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The accessors below only read or assign, with no validation, so a setter can store null in
     * any field and writeToParcel then writes that null as it is.
     */
    public Integer getBankRuleFieldId() {
        return bankRuleFieldId;
    }

    public void setBankRuleFieldId(Integer bankRuleFieldId) {
        this.bankRuleFieldId = bankRuleFieldId;
    }

    public Integer getBaseCurrencyId() {
        return baseCurrencyId;
    }

    public void setBaseCurrencyId(Integer baseCurrencyId) {
        this.baseCurrencyId = baseCurrencyId;
    }

    public String getBaseCurrencyQuote() {
        return baseCurrencyQuote;
    }

    public void setBaseCurrencyQuote(String baseCurrencyQuote) {
        this.baseCurrencyQuote = baseCurrencyQuote;
    }

    public Integer getBeneficiaryRelationshipSeqId() {
        return beneficiaryRelationshipSeqId;
    }

    public void setBeneficiaryRelationshipSeqId(Integer beneficiaryRelationshipSeqId) {
        this.beneficiaryRelationshipSeqId = beneficiaryRelationshipSeqId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public Integer getForeignCurrencyId() {
        return foreignCurrencyId;
    }

    public void setForeignCurrencyId(Integer foreignCurrencyId) {
        this.foreignCurrencyId = foreignCurrencyId;
    }

    public String getForeignCurrencyQuote() {
        return foreignCurrencyQuote;
    }

    public void setForeignCurrencyQuote(String foreignCurrencyQuote) {
        this.foreignCurrencyQuote = foreignCurrencyQuote;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public Double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
    }

    public Integer getPlaceOrderId() {
        return placeOrderId;
    }

    public void setPlaceOrderId(Integer placeOrderId) {
        this.placeOrderId = placeOrderId;
    }

    public Double getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(Double receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public Integer getSourceOfIncomeId() {
        return sourceOfIncomeId;
    }

    public void setSourceOfIncomeId(Integer sourceOfIncomeId) {
        this.sourceOfIncomeId = sourceOfIncomeId;
    }

    public Integer getSrlId() {
        return srlId;
    }

    public void setSrlId(Integer srlId) {
        this.srlId = srlId;
    }

    public Double getTargetExchangeRate() {
        return targetExchangeRate;
    }

    public void setTargetExchangeRate(Double targetExchangeRate) {
        this.targetExchangeRate = targetExchangeRate;
    }

    public String getValidFromDate() {
        return validFromDate;
    }

    public void setValidFromDate(String validFromDate) {
        this.validFromDate = validFromDate;
    }

    public String getValidToDate() {
        return validToDate;
    }

    public void setValidToDate(String validToDate) {
        this.validToDate = validToDate;
    }

    /**
     * writeValue prefixes each value with a type tag, which lets nulls survive and makes the
     * constructor's casts line up. The order of these calls is the contract the Parcel constructor
     * reads against, and flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(placeOrderId);
        dest.writeValue(customerId);
        dest.writeValue(beneficiaryRelationshipSeqId);
        dest.writeValue(targetExchangeRate);
        dest.writeValue(bankRuleFieldId);
        dest.writeValue(srlId);
        dest.writeValue(sourceOfIncomeId);
        dest.writeValue(isActive);
        dest.writeValue(createdDate);
        dest.writeValue(validToDate);
        dest.writeValue(validFromDate);
        dest.writeValue(payAmount);
        dest.writeValue(receiveAmount);
        dest.writeValue(baseCurrencyId);
        dest.writeValue(baseCurrencyQuote);
        dest.writeValue(foreignCurrencyId);
        dest.writeValue(foreignCurrencyQuote);
    }
}
