/*
 * Maps a JSON object of bank, branch, service, remittance, delivery, charge and cost fields onto
 * typed fields through Gson's SerializedName keys, and lets the result travel between Android
 * components as a Parcelable. The fields are filled by Gson, by the setters, or partly by the long
 * constructor. writeToParcel flattens all 28 fields with Parcel.writeValue, and the Parcel
 * constructor reads them back in the same sequence through CREATOR. That sequence differs from the
 * declaration order, so a field that is added or moved must change in both methods at once.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrnxRoutingPaths implements Parcelable {
    @Expose
    @SerializedName("routingBankId")
    private long routingBankId;
    @Expose
    @SerializedName("serviceMasterId")
    private long serviceMasterId;
    @Expose
    @SerializedName("serviceGroupCode")
    private String serviceGroupCode;
    @Expose
    @SerializedName("bankIndicator")
    private String bankIndicator;
    @Expose
    @SerializedName("bankCode")
    private String bankCode;
    @Expose
    @SerializedName("bankFullName")
    private String bankFullName;
    @Expose
    @SerializedName("routingCountryId")
    private long routingCountryId;
    @Expose
    @SerializedName("routingBankCode")
    private String routingBankCode;
    @Expose
    @SerializedName("bankBranchId")
    private long bankBranchId;
    @Expose
    @SerializedName("serviceDescription")
    private String serviceDescription;
    @Expose
    @SerializedName("remittanceModeId")
    private long remittanceModeId;
    @Expose
    @SerializedName("remittanceDescription")
    private String remittanceDescription;
    @Expose
    @SerializedName("deliveryModeId")
    private long deliveryModeId;
    @Expose
    @SerializedName("deliveryDescription")
    private String deliveryDescription;
    @Expose
    @SerializedName("chargesType")
    private String chargesType;
    @Expose
    @SerializedName("chargesFor")
    private long chargesFor;
    /**
     * Held as a double, so Gson accepts fractional values such as 1.5 here. Unlike the long
     * fields, it does not throw on them.
     */
    @Expose
    @SerializedName("chargeAmount")
    private double chargeAmount;
    @Expose
    @SerializedName("costCurrencyId")
    private String costCurrencyId;
    /**
     * costAmount and costCurrencyId are Strings, so Gson keeps their JSON text as it stands and
     * also reads a JSON number here as its text. Nothing in this class converts them to numbers.
     */
    @Expose
    @SerializedName("costAmount")
    private String costAmount;
    /**
     * Declared as Object, so Gson chooses the runtime type from the JSON value: a number becomes a
     * Double, text a String, an object a map, an array a list, and null stays null. Callers must
     * check the type before casting.
     */
    @Expose
    @SerializedName("noBeneDeductChargeAmount")
    private Object noBeneDeductChargeAmount;
    /**
     * Parsed as a nested JSON object, and null when the key is missing.
     */
    @Expose
    @SerializedName("estimatedDeliveryDetails")
    private EstimatedDeliveryDetails estimatedDeliveryDetails;
    @Expose
    @SerializedName("processingCountryId")
    private long processingCountryId;
    @Expose
    @SerializedName("beneDeductChargeText")
    private String beneDeductChargeText;

    /**
     * bankRebateOnCommission and fromAmount are doubles, while splitAmount is a long. A JSON value
     * such as 2.5 for splitAmount makes Gson's long parsing throw instead of rounding.
     */
    @Expose
    @SerializedName("bankRebateOnCommission")
    private double bankRebateOnCommission;
    @Expose
    @SerializedName("fromAmount")
    private double fromAmount;
    @Expose
    @SerializedName("splitAmount")
    private long splitAmount;
    @Expose
    @SerializedName("isFcRoundingAllowed")
    private String isFcRoundingAllowed;
    @Expose
    @SerializedName("bankRebateType")
    private String bankRebateType;

    /**
     * Leaves every number at 0 and every String or object at null.
     */
    public TrnxRoutingPaths() {
    }

    /**
     * Sets 23 fields in declaration order. bankRebateOnCommission, fromAmount, splitAmount,
     * isFcRoundingAllowed and bankRebateType are not parameters, so an instance built here keeps 0
     * or null for them until a setter or Gson fills them.
     */
    public TrnxRoutingPaths(long routingBankId, long serviceMasterId, String serviceGroupCode, String bankIndicator, String bankCode, String bankFullName, long routingCountryId, String routingBankCode, long bankBranchId, String serviceDescription, long remittanceModeId, String remittanceDescription, long deliveryModeId, String deliveryDescription, String chargesType, long chargesFor, double chargeAmount, String costCurrencyId, String costAmount, Object noBeneDeductChargeAmount, EstimatedDeliveryDetails estimatedDeliveryDetails, long processingCountryId, String beneDeductChargeText) {
        this.routingBankId = routingBankId;
        this.serviceMasterId = serviceMasterId;
        this.serviceGroupCode = serviceGroupCode;
        this.bankIndicator = bankIndicator;
        this.bankCode = bankCode;
        this.bankFullName = bankFullName;
        this.routingCountryId = routingCountryId;
        this.routingBankCode = routingBankCode;
        this.bankBranchId = bankBranchId;
        this.serviceDescription = serviceDescription;
        this.remittanceModeId = remittanceModeId;
        this.remittanceDescription = remittanceDescription;
        this.deliveryModeId = deliveryModeId;
        this.deliveryDescription = deliveryDescription;
        this.chargesType = chargesType;
        this.chargesFor = chargesFor;
        this.chargeAmount = chargeAmount;
        this.costCurrencyId = costCurrencyId;
        this.costAmount = costAmount;
        this.noBeneDeductChargeAmount = noBeneDeductChargeAmount;
        this.estimatedDeliveryDetails = estimatedDeliveryDetails;
        this.processingCountryId = processingCountryId;
        this.beneDeductChargeText = beneDeductChargeText;
    }

    public long getBankBranchId() {
        return bankBranchId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankFullName() {
        return bankFullName;
    }

    public String getBankIndicator() {
        return bankIndicator;
    }

    public double getBankRebateOnCommission() {
        return bankRebateOnCommission;
    }

    public String getBankRebateType() {
        return bankRebateType;
    }

    public String getBeneDeductChargeText() {
        return beneDeductChargeText;
    }

    public double getChargeAmount() {
        return chargeAmount;
    }

    public long getChargesFor() {
        return chargesFor;
    }

    public String getChargesType() {
        return chargesType;
    }

    public String getCostAmount() {
        return costAmount;
    }

    public String getCostCurrencyId() {
        return costCurrencyId;
    }

    public String getDeliveryDescription() {
        return deliveryDescription;
    }

    public long getDeliveryModeId() {
        return deliveryModeId;
    }

    public EstimatedDeliveryDetails getEstimatedDeliveryDetails() {
        return estimatedDeliveryDetails;
    }

    public double getFromAmount() {
        return fromAmount;
    }

    public String getIsFcRoundingAllowed() {
        return isFcRoundingAllowed;
    }

    public Object getNoBeneDeductChargeAmount() {
        return noBeneDeductChargeAmount;
    }

    public long getProcessingCountryId() {
        return processingCountryId;
    }

    public String getRemittanceDescription() {
        return remittanceDescription;
    }

    public long getRemittanceModeId() {
        return remittanceModeId;
    }

    public String getRoutingBankCode() {
        return routingBankCode;
    }

    public long getRoutingBankId() {
        return routingBankId;
    }

    public long getRoutingCountryId() {
        return routingCountryId;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public String getServiceGroupCode() {
        return serviceGroupCode;
    }

    public long getServiceMasterId() {
        return serviceMasterId;
    }

    public long getSplitAmount() {
        return splitAmount;
    }

    public void setBankBranchId(long bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankFullName(String bankFullName) {
        this.bankFullName = bankFullName;
    }

    public void setBankIndicator(String bankIndicator) {
        this.bankIndicator = bankIndicator;
    }

    public void setBankRebateOnCommission(double bankRebateOnCommission) {
        this.bankRebateOnCommission = bankRebateOnCommission;
    }

    public void setBankRebateType(String bankRebateType) {
        this.bankRebateType = bankRebateType;
    }

    public void setBeneDeductChargeText(String beneDeductChargeText) {
        this.beneDeductChargeText = beneDeductChargeText;
    }

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setChargesFor(long chargesFor) {
        this.chargesFor = chargesFor;
    }

    public void setChargesType(String chargesType) {
        this.chargesType = chargesType;
    }

    public void setCostAmount(String costAmount) {
        this.costAmount = costAmount;
    }

    public void setCostCurrencyId(String costCurrencyId) {
        this.costCurrencyId = costCurrencyId;
    }

    public void setDeliveryDescription(String deliveryDescription) {
        this.deliveryDescription = deliveryDescription;
    }

    public void setDeliveryModeId(long deliveryModeId) {
        this.deliveryModeId = deliveryModeId;
    }

    public void setEstimatedDeliveryDetails(EstimatedDeliveryDetails estimatedDeliveryDetails) {
        this.estimatedDeliveryDetails = estimatedDeliveryDetails;
    }

    public void setFromAmount(double fromAmount) {
        this.fromAmount = fromAmount;
    }

    public void setIsFcRoundingAllowed(String isFcRoundingAllowed) {
        this.isFcRoundingAllowed = isFcRoundingAllowed;
    }

    public void setNoBeneDeductChargeAmount(Object noBeneDeductChargeAmount) {
        this.noBeneDeductChargeAmount = noBeneDeductChargeAmount;
    }

    public void setProcessingCountryId(long processingCountryId) {
        this.processingCountryId = processingCountryId;
    }

    public void setRemittanceDescription(String remittanceDescription) {
        this.remittanceDescription = remittanceDescription;
    }

    public void setRemittanceModeId(long remittanceModeId) {
        this.remittanceModeId = remittanceModeId;
    }

    public void setRoutingBankCode(String routingBankCode) {
        this.routingBankCode = routingBankCode;
    }

    public void setRoutingBankId(long routingBankId) {
        this.routingBankId = routingBankId;
    }

    public void setRoutingCountryId(long routingCountryId) {
        this.routingCountryId = routingCountryId;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public void setServiceGroupCode(String serviceGroupCode) {
        this.serviceGroupCode = serviceGroupCode;
    }

    public void setServiceMasterId(long serviceMasterId) {
        this.serviceMasterId = serviceMasterId;
    }

    public void setSplitAmount(long splitAmount) {
        this.splitAmount = splitAmount;
    }

    /**
     * Returns 0, so the object reports no special contents such as file descriptors to the Parcel
     * machinery.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Every field goes through writeValue, which writes a type tag before each value. The long and
     * double fields are therefore boxed to Long and Double and need the matching cast when read
     * back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.routingBankId);
        dest.writeValue(this.bankRebateOnCommission);
        dest.writeValue(this.fromAmount);
        dest.writeValue(this.splitAmount);
        dest.writeValue(this.serviceMasterId);
        dest.writeValue(this.serviceGroupCode);
        dest.writeValue(this.isFcRoundingAllowed);
        dest.writeValue(this.bankRebateType);
        dest.writeValue(this.bankIndicator);
        dest.writeValue(this.bankCode);
        dest.writeValue(this.bankFullName);
        dest.writeValue(this.routingCountryId);
        dest.writeValue(this.routingBankCode);
        dest.writeValue(this.bankBranchId);
        dest.writeValue(this.serviceDescription);
        dest.writeValue(this.remittanceModeId);
        dest.writeValue(this.remittanceDescription);
        dest.writeValue(this.deliveryModeId);
        dest.writeValue(this.deliveryDescription);
        dest.writeValue(this.chargesType);
        dest.writeValue(this.chargesFor);
        dest.writeValue(this.chargeAmount);
        dest.writeValue(this.costCurrencyId);
        dest.writeValue(this.costAmount);
        // writeValue must recognise the runtime type it is given. Before this method is called,
        // noBeneDeductChargeAmount and estimatedDeliveryDetails must each hold null or a type
        // Parcel.writeValue accepts, otherwise writing throws a RuntimeException.
        dest.writeValue(this.noBeneDeductChargeAmount);
        dest.writeValue(this.estimatedDeliveryDetails);
        dest.writeValue(this.processingCountryId);
        dest.writeValue(this.beneDeductChargeText);
    }

    /**
     * Reads the 28 values in exactly the order writeToParcel wrote them. If one read is shifted,
     * for example reading serviceGroupCode's slot into serviceMasterId, the (long) cast meets a
     * String and throws ClassCastException.
     */
    protected TrnxRoutingPaths(Parcel in) {
        // long.class.getClassLoader() is null, because primitive classes have no loader. readValue
        // needs none for boxed numbers and strings, whose type tag alone identifies them, and the
        // (long) cast then unboxes the Long.
        this.routingBankId = ((long) in.readValue(long.class.getClassLoader()));
        this.bankRebateOnCommission = ((double) in.readValue(double.class.getClassLoader()));
        this.fromAmount = ((double) in.readValue(double.class.getClassLoader()));
        this.splitAmount = ((long) in.readValue(long.class.getClassLoader()));
        this.serviceMasterId = ((long) in.readValue(long.class.getClassLoader()));
        this.serviceGroupCode = ((String) in.readValue(String.class.getClassLoader()));
        this.isFcRoundingAllowed = ((String) in.readValue(String.class.getClassLoader()));
        this.bankRebateType = ((String) in.readValue(String.class.getClassLoader()));
        this.bankIndicator = ((String) in.readValue(String.class.getClassLoader()));
        this.bankCode = ((String) in.readValue(String.class.getClassLoader()));
        this.bankFullName = ((String) in.readValue(String.class.getClassLoader()));
        this.routingCountryId = ((long) in.readValue(long.class.getClassLoader()));
        this.routingBankCode = ((String) in.readValue(String.class.getClassLoader()));
        this.bankBranchId = ((long) in.readValue(long.class.getClassLoader()));
        this.serviceDescription = ((String) in.readValue(String.class.getClassLoader()));
        this.remittanceModeId = ((long) in.readValue(long.class.getClassLoader()));
        this.remittanceDescription = ((String) in.readValue(String.class.getClassLoader()));
        this.deliveryModeId = ((long) in.readValue(long.class.getClassLoader()));
        this.deliveryDescription = ((String) in.readValue(String.class.getClassLoader()));
        this.chargesType = ((String) in.readValue(String.class.getClassLoader()));
        this.chargesFor = ((long) in.readValue(long.class.getClassLoader()));
        this.chargeAmount = ((double) in.readValue(double.class.getClassLoader()));
        this.costCurrencyId = ((String) in.readValue(String.class.getClassLoader()));
        this.costAmount = ((String) in.readValue(String.class.getClassLoader()));
        // Gets back whatever type was tagged at write time, for example a Double, String, map,
        // list or null. No cast is needed because the field is an Object.
        this.noBeneDeductChargeAmount = in.readValue(Object.class.getClassLoader());
        // The EstimatedDeliveryDetails class loader lets readValue find that type's unmarshalling
        // code when the written value was an instance of it. A written null comes back as null,
        // and the cast accepts it.
        this.estimatedDeliveryDetails = ((EstimatedDeliveryDetails) in.readValue(EstimatedDeliveryDetails.class.getClassLoader()));
        this.processingCountryId = ((long) in.readValue(long.class.getClassLoader()));
        this.beneDeductChargeText = ((String) in.readValue(String.class.getClassLoader()));
    }

    /**
     * Parcel finds this static field by the name CREATOR. newArray returns an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<TrnxRoutingPaths> CREATOR = new Parcelable.Creator<TrnxRoutingPaths>() {
        @Override
        public TrnxRoutingPaths createFromParcel(Parcel source) {
            return new TrnxRoutingPaths(source);
        }

        @Override
        public TrnxRoutingPaths[] newArray(int size) {
            return new TrnxRoutingPaths[size];
        }
    };
}
