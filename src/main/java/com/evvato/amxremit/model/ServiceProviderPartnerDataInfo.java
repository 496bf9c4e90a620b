/*
 * Carries one flat record of partner transaction values: references, currency codes, amounts,
 * exchange rates, fee and tax flags and display text. Gson fills the record from JSON by the key
 * named on each field, and Android moves it between components as a Parcelable. Data comes in
 * through Gson, the all-arguments constructor, the setters or the Parcel constructor, and goes out
 * through the getters or writeToParcel. The Parcel constructor and writeToParcel share one fixed
 * order of 33 values, so they must be changed together. No method validates, derives or
 * cross-checks any amount; every value is stored and returned exactly as given.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Implementing Parcelable lets an instance be put into a Bundle or Intent extra. Android rebuilds
 * it on the other side through CREATOR and the Parcel constructor, not through the no-argument
 * constructor.
 */
public class ServiceProviderPartnerDataInfo  implements Parcelable {

    /**
     * The two offer dates are plain longs copied straight from the JSON number. Nothing here
     * converts or compares them, so their unit and the meaning of zero are whatever the JSON
     * carries.
     */
    @SerializedName("offerExpirationDate")
    @Expose
    private long offerExpirationDate;

    @SerializedName("offerStartDate")
    @Expose
    private long offerStartDate;

    /**
     * The JSON key is snake_case while the field is camelCase. Gson matches only the string in
     * SerializedName, so the Java field can be renamed freely, but editing this string breaks the
     * mapping.
     */
    @SerializedName("bene_bank_remittance_reference")
    @Expose
    private String beneBankRemittanceReference;

    /**
     * Gson matches this key exactly as spelled. A JSON payload using any other spelling leaves the
     * field null.
     */
    @SerializedName("addtional_external_reference")
    @Expose
    private String addtionalExternalReference;

    @SerializedName("partnerTransactionReference")
    @Expose
    private String partnerTransactionReference;

    @SerializedName("outGoingTransactionReference")
    @Expose
    private String outGoingTransactionReference;

    /**
     * The three currency fields are free strings with no format check. The amount fields below are
     * plain doubles and do not record which currency they belong to.
     */
    @SerializedName("localCurrency")
    @Expose
    private String localCurrency;

    @SerializedName("settlementCurrency")
    @Expose
    private String settlementCurrency;

    @SerializedName("destinationCurrency")
    @Expose
    private String destinationCurrency;

    /**
     * Amounts are doubles, so binary rounding applies. Any sum or comparison done by callers
     * should allow for small fractional error.
     */
    @SerializedName("creditedAmountInDestinationCurrency")
    @Expose
    private double creditedAmountInDestinationCurrency;

    @SerializedName("initialAmountInSettlementCurrency")
    @Expose
    private double initialAmountInSettlementCurrency;

    @SerializedName("finalAmountInLocalCurrency")
    @Expose
    private double finalAmountInLocalCurrency;

    @SerializedName("initialGrossAmountInLocalCurrency")
    @Expose
    private double initialGrossAmountInLocalCurrency;

    @SerializedName("fixChargedAmountInSettlementCurrency")
    @Expose
    private double fixChargedAmountInSettlementCurrency;

    @SerializedName("variableChargedAmountInSettlementCurrency")
    @Expose
    private double variableChargedAmountInSettlementCurrency;

    @SerializedName("variableDiscountAmount")
    @Expose
    private double variableDiscountAmount;

    @SerializedName("promotionErrorMessage")
    @Expose
    private String promotionErrorMessage;

    @SerializedName("promotionCode")
    @Expose
    private String promotionCode;

    /**
     * The total is stored as received. No code here adds the fixed and variable charges to produce
     * it, so changing either of those through a setter leaves this value unchanged.
     */
    @SerializedName("totalChargedAmountInSettlementCurrency")
    @Expose
    private double totalChargedAmountInSettlementCurrency;

    /**
     * The sale rate, wholesale rate and margin are three independent values. This class never
     * computes one from the others.
     */
    @SerializedName("serviceProviderSaleFxRate")
    @Expose
    private double serviceProviderSaleFxRate;

    @SerializedName("wholeSaleFxRate")
    @Expose
    private double wholeSaleFxRate;

    @SerializedName("transactionMargin")
    @Expose
    private double transactionMargin;

    @SerializedName("deliveryType")
    @Expose
    private String deliveryType;

    @SerializedName("partnerAgentReference")
    @Expose
    private String partnerAgentReference;

    @SerializedName("partnerAgentName")
    @Expose
    private String partnerAgentName;

    @SerializedName("partnerAgentAbbreviation")
    @Expose
    private String partnerAgentAbbreviation;


    /**
     * The render flag and the fee value below are separate fields that nothing ties together. A
     * fee can be non-zero while the flag is false, and callers decide which one to honour.
     */
    @SerializedName("renderPartnerEstimatedReceiveFee")
    @Expose
    private boolean renderPartnerEstimatedReceiveFee;

    /**
     * Unlike the double amounts above, the estimated fee and taxes are held as whole-number longs.
     */
    @SerializedName("partnerEstimatedReceiveFee")
    @Expose
    private long partnerEstimatedReceiveFee;

    @SerializedName("renderPartnerEstimatedReceiveTaxes")
    @Expose
    private boolean renderPartnerEstimatedReceiveTaxes;


    @SerializedName("partnerEstimatedReceiveTaxes")
    @Expose
    private long partnerEstimatedReceiveTaxes;


    /**
     * Gson sets this from a JSON boolean. When the key is absent, the field stays at false.
     */
    @SerializedName("beneficiaryDeduct")
    @Expose
    private boolean beneficiaryDeduct;


    /**
     * The title and payout-country text are the only fields the all-arguments constructor does not
     * take. They are set only by Gson, their setters or the Parcel constructor.
     */
    @SerializedName("serviceInfoTitle")
    @Expose
    private String serviceInfoTitle;

    @SerializedName("payOutCountryInfo")
    @Expose
    private String payOutCountryInfo;

    /**
     * Gson uses this constructor, so any key missing from the JSON leaves its field at the Java
     * default. That means 0 for longs, 0.0 for doubles, false for booleans and null for strings.
     */
    public ServiceProviderPartnerDataInfo() {
    }



    /**
     * The 31 arguments are positional, and many neighbours share a type; for example, nine doubles
     * sit between destinationCurrency and promotionErrorMessage. Swapping two of them still
     * compiles and silently stores each value in the wrong field. serviceInfoTitle and
     * payOutCountryInfo are not parameters and stay null.
     */
    public ServiceProviderPartnerDataInfo(long offerExpirationDate,
                                          long offerStartDate,
                                          String beneBankRemittanceReference,
                                          String addtionalExternalReference,
                                          String partnerTransactionReference,
                                          String outGoingTransactionReference,
                                          String localCurrency,
                                          String settlementCurrency,
                                          String destinationCurrency,
                                          double creditedAmountInDestinationCurrency,
                                          double initialAmountInSettlementCurrency,
                                          double finalAmountInLocalCurrency,
                                          double initialGrossAmountInLocalCurrency,
                                          double fixChargedAmountInSettlementCurrency,
                                          double variableChargedAmountInSettlementCurrency,
                                          double variableDiscountAmount,
                                          String promotionErrorMessage,
                                          String promotionCode,
                                          double totalChargedAmountInSettlementCurrency,
                                          double serviceProviderSaleFxRate,
                                          double wholeSaleFxRate,
                                          double transactionMargin,
                                          String deliveryType,
                                          String partnerAgentReference,
                                          String partnerAgentName,
                                          String partnerAgentAbbreviation,
                                          boolean renderPartnerEstimatedReceiveFee,
                                          long partnerEstimatedReceiveFee, boolean renderPartnerEstimatedReceiveTaxes, long partnerEstimatedReceiveTaxes,boolean beneficiaryDeduct) {
        this.offerExpirationDate = offerExpirationDate;
        this.offerStartDate = offerStartDate;
        this.beneBankRemittanceReference = beneBankRemittanceReference;
        this.addtionalExternalReference = addtionalExternalReference;
        this.partnerTransactionReference = partnerTransactionReference;
        this.outGoingTransactionReference = outGoingTransactionReference;
        this.localCurrency = localCurrency;
        this.settlementCurrency = settlementCurrency;
        this.destinationCurrency = destinationCurrency;
        this.creditedAmountInDestinationCurrency = creditedAmountInDestinationCurrency;
        this.initialAmountInSettlementCurrency = initialAmountInSettlementCurrency;
        this.finalAmountInLocalCurrency = finalAmountInLocalCurrency;
        this.initialGrossAmountInLocalCurrency = initialGrossAmountInLocalCurrency;
        this.fixChargedAmountInSettlementCurrency = fixChargedAmountInSettlementCurrency;
        this.variableChargedAmountInSettlementCurrency = variableChargedAmountInSettlementCurrency;
        this.variableDiscountAmount = variableDiscountAmount;
        this.promotionErrorMessage = promotionErrorMessage;
        this.promotionCode = promotionCode;
        this.totalChargedAmountInSettlementCurrency = totalChargedAmountInSettlementCurrency;
        this.serviceProviderSaleFxRate = serviceProviderSaleFxRate;
        this.wholeSaleFxRate = wholeSaleFxRate;
        this.transactionMargin = transactionMargin;
        this.deliveryType = deliveryType;
        this.partnerAgentReference = partnerAgentReference;
        this.partnerAgentName = partnerAgentName;
        this.partnerAgentAbbreviation = partnerAgentAbbreviation;
        this.renderPartnerEstimatedReceiveFee = renderPartnerEstimatedReceiveFee;
        this.partnerEstimatedReceiveFee = partnerEstimatedReceiveFee;
        this.renderPartnerEstimatedReceiveTaxes = renderPartnerEstimatedReceiveTaxes;
        this.partnerEstimatedReceiveTaxes = partnerEstimatedReceiveTaxes;
        this.beneficiaryDeduct = beneficiaryDeduct;

    }

    /**
     * Reads the 33 values in the exact order writeToParcel writes them. Each readValue returns the
     * boxed Long, Double or Boolean, or the String, that writeValue stored, and the cast unboxes
     * it. A new field needs a read here and a write there at the same position.
     */
    protected ServiceProviderPartnerDataInfo(Parcel in) {
        // For example, the first two reads expect the two Longs written first. If writeToParcel
        // gained a String before them, this cast would meet a String and throw ClassCastException
        // instead of reading a wrong number.
        offerExpirationDate = (long) in.readValue(long.class.getClassLoader());
        offerStartDate = (long) in.readValue(long.class.getClassLoader());
        beneBankRemittanceReference = (String) in.readValue(String.class.getClassLoader());
        addtionalExternalReference = (String) in.readValue(String.class.getClassLoader());
        partnerTransactionReference = (String) in.readValue(String.class.getClassLoader());
        outGoingTransactionReference = (String) in.readValue(String.class.getClassLoader());
        localCurrency = (String) in.readValue(String.class.getClassLoader());
        settlementCurrency = (String) in.readValue(String.class.getClassLoader());
        destinationCurrency = (String) in.readValue(String.class.getClassLoader());
        creditedAmountInDestinationCurrency = (double) in.readValue(double.class.getClassLoader());
        initialAmountInSettlementCurrency = (double) in.readValue(double.class.getClassLoader());
        finalAmountInLocalCurrency = (double) in.readValue(double.class.getClassLoader());
        initialGrossAmountInLocalCurrency = (double) in.readValue(double.class.getClassLoader());
        fixChargedAmountInSettlementCurrency = (double) in.readValue(double.class.getClassLoader());
        variableChargedAmountInSettlementCurrency = (double) in.readValue(double.class.getClassLoader());
        variableDiscountAmount = (double) in.readValue(double.class.getClassLoader());
        promotionErrorMessage = (String) in.readValue(String.class.getClassLoader());
        promotionCode = (String) in.readValue(String.class.getClassLoader());
        totalChargedAmountInSettlementCurrency = (double) in.readValue(double.class.getClassLoader());
        serviceProviderSaleFxRate = (double) in.readValue(double.class.getClassLoader());
        wholeSaleFxRate = (double) in.readValue(double.class.getClassLoader());
        transactionMargin = (double) in.readValue(long.class.getClassLoader());
        deliveryType = (String) in.readValue(String.class.getClassLoader());
        partnerAgentReference = (String) in.readValue(String.class.getClassLoader());
        partnerAgentName = (String) in.readValue(String.class.getClassLoader());
        partnerAgentAbbreviation = (String) in.readValue(String.class.getClassLoader());
        // The title and payout-country text travel in the parcel between the agent abbreviation
        // and the fee flag. They therefore survive a parcel round trip even though the
        // all-arguments constructor never sets them.
        serviceInfoTitle = (String) in.readValue(String.class.getClassLoader());
        payOutCountryInfo = (String) in.readValue(String.class.getClassLoader());
        // The flags come back as Boolean objects, and the casts unbox them to primitive booleans.
        renderPartnerEstimatedReceiveFee = (boolean) in.readValue(boolean.class.getClassLoader());
        partnerEstimatedReceiveFee = (long) in.readValue(long.class.getClassLoader());
        renderPartnerEstimatedReceiveTaxes = (boolean) in.readValue(boolean.class.getClassLoader());
        partnerEstimatedReceiveTaxes = (long) in.readValue(long.class.getClassLoader());
        beneficiaryDeduct = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    /**
     * Android finds this field by reflection when unparcelling, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<ServiceProviderPartnerDataInfo> CREATOR = new Creator<ServiceProviderPartnerDataInfo>() {
        @Override
        public ServiceProviderPartnerDataInfo createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which is where the field order
            // actually matters.
            return new ServiceProviderPartnerDataInfo(in);
        }

        @Override
        public ServiceProviderPartnerDataInfo[] newArray(int size) {
            // Returns an array of nulls with the requested length. Android fills it when reading a
            // typed array of these objects.
            return new ServiceProviderPartnerDataInfo[size];
        }
    };

    /**
     * The title is absent from the all-arguments constructor, so this getter returns null unless
     * Gson, the setter or a parcel supplied it.
     */
    public String getServiceInfoTitle() {
        return serviceInfoTitle;
    }

    public void setServiceInfoTitle(String serviceInfoTitle) {
        this.serviceInfoTitle = serviceInfoTitle;
    }

    /**
     * Returns the stored flag only. Nothing in this class adjusts any amount based on it.
     */
    public boolean isBeneficiaryDeduct() {
        return beneficiaryDeduct;
    }

    public void setBeneficiaryDeduct(boolean beneficiaryDeduct) {
        this.beneficiaryDeduct = beneficiaryDeduct;
    }

    /**
     * Like the title, this returns null when the object came from the all-arguments constructor
     * and the setter was never called.
     */
    public String getPayOutCountryInfo() {
        return payOutCountryInfo;
    }

    public void setPayOutCountryInfo(String payOutCountryInfo) {
        this.payOutCountryInfo = payOutCountryInfo;
    }





    /**
     * Returns the raw long with no conversion to a date type.
     */
    public long getOfferExpirationDate() {
        return offerExpirationDate;
    }

    public void setOfferExpirationDate(long offerExpirationDate) {
        this.offerExpirationDate = offerExpirationDate;
    }

    /****
     * Offer start date for partner
     * @return
     */

    public long getOfferStartDate() {
        return offerStartDate;
    }

    public void setOfferStartDate(long offerStartDate) {
        this.offerStartDate = offerStartDate;
    }

    /***
     * reference number for Bene bank/remittance
     * @return
     */
    public String getBeneBankRemittanceReference() {
        return beneBankRemittanceReference;
    }

    public void setBeneBankRemittanceReference(String beneBankRemittanceReference) {
        this.beneBankRemittanceReference = beneBankRemittanceReference;
    }

    /****
     * Addtional External reference
     * @return
     */

    public String getAddtionalExternalReference() {
        return addtionalExternalReference;
    }

    public void setAddtionalExternalReference(String addtionalExternalReference) {
        this.addtionalExternalReference = addtionalExternalReference;
    }

    /***
     * Partner Transaction Reference
     * @return
     */

    public String getPartnerTransactionReference() {
        return partnerTransactionReference;
    }

    public void setPartnerTransactionReference(String partnerTransactionReference) {
        this.partnerTransactionReference = partnerTransactionReference;
    }

    /**
     * No other field refers to this value, and no method checks it.
     */
    public String getOutGoingTransactionReference() {
        return outGoingTransactionReference;
    }

    public void setOutGoingTransactionReference(String outGoingTransactionReference) {
        this.outGoingTransactionReference = outGoingTransactionReference;
    }

    /**
     * Returns the code string as stored; no method normalises case or checks it against a currency
     * list.
     */
    public String getLocalCurrency() {
        return localCurrency;
    }

    public void setLocalCurrency(String localCurrency) {
        this.localCurrency = localCurrency;
    }

    /****
     * System Settelement Currency
     *
     * @return
     */
    public String getSettlementCurrency() {
        return settlementCurrency;
    }

    public void setSettlementCurrency(String settlementCurrency) {
        this.settlementCurrency = settlementCurrency;
    }

    /**
     * Send Currency of PArtner Agent country
     * @return
     */
    public String getDestinationCurrency() {
        return destinationCurrency;
    }

    public void setDestinationCurrency(String destinationCurrency) {
        this.destinationCurrency = destinationCurrency;
    }

    /***
     * Credited Amount in Destination Currency
     * @return
     */

    public double getCreditedAmountInDestinationCurrency() {
        return creditedAmountInDestinationCurrency;
    }

    public void setCreditedAmountInDestinationCurrency(double creditedAmountInDestinationCurrency) {
        this.creditedAmountInDestinationCurrency = creditedAmountInDestinationCurrency;
    }

    /**
     * Initial Amount in Settlement Currency
     * @return
     */

    public double getInitialAmountInSettlementCurrency() {
        return initialAmountInSettlementCurrency;
    }

    public void setInitialAmountInSettlementCurrency(double initialAmountInSettlementCurrency) {
        this.initialAmountInSettlementCurrency = initialAmountInSettlementCurrency;
    }

    /***
     * Final AMount in Local Currency
     * @return
     */

    public double getFinalAmountInLocalCurrency() {
        return finalAmountInLocalCurrency;
    }

    public void setFinalAmountInLocalCurrency(double finalAmountInLocalCurrency) {
        this.finalAmountInLocalCurrency = finalAmountInLocalCurrency;
    }

    /***
     * Initial Gross AMount in Loacl Currency
     * @return
     */

    public double getInitialGrossAmountInLocalCurrency() {
        return initialGrossAmountInLocalCurrency;
    }

    public void setInitialGrossAmountInLocalCurrency(double initialGrossAmountInLocalCurrency) {
        this.initialGrossAmountInLocalCurrency = initialGrossAmountInLocalCurrency;
    }

    /**
     * Independent of the total charged amount. Reading it does not tell you whether the total
     * already includes it.
     */
    public double getFixChargedAmountInSettlementCurrency() {
        return fixChargedAmountInSettlementCurrency;
    }

    public void setFixChargedAmountInSettlementCurrency(double fixChargedAmountInSettlementCurrency) {
        this.fixChargedAmountInSettlementCurrency = fixChargedAmountInSettlementCurrency;
    }

    /****
     * variable Charged Amount in Setttlement Currency
     * @return
     */
    public double getVariableChargedAmountInSettlementCurrency() {
        return variableChargedAmountInSettlementCurrency;
    }

    public void setVariableChargedAmountInSettlementCurrency(double variableChargedAmountInSettlementCurrency) {
        this.variableChargedAmountInSettlementCurrency = variableChargedAmountInSettlementCurrency;
    }

    /***
     * Variable Discount Amount
     * @return
     */

    public double getVariableDiscountAmount() {
        return variableDiscountAmount;
    }

    /**
     * No sign check is made, so a negative discount is stored as given.
     */
    public void setVariableDiscountAmount(double variableDiscountAmount) {
        this.variableDiscountAmount = variableDiscountAmount;
    }

    /***
     * Promotion Error Message
     * @return
     */
    public String getPromotionErrorMessage() {
        return promotionErrorMessage;
    }

    public void setPromotionErrorMessage(String promotionErrorMessage) {
        this.promotionErrorMessage = promotionErrorMessage;
    }

    /***
     * PRomo code Name
     *
     * @return
     */
    public String getPromotionCode() {
        return promotionCode;
    }

    /**
     * Setting a promotion code does not clear promotionErrorMessage, and changes no amount; both
     * stay as they were.
     */
    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    /***
     * Total Charged Amount in settlemet Currency
     * @return
     */

    public double getTotalChargedAmountInSettlementCurrency() {
        return totalChargedAmountInSettlementCurrency;
    }

    /**
     * Overwrites the total only; the fixed and variable charge fields are left as they were.
     */
    public void setTotalChargedAmountInSettlementCurrency(double totalChargedAmountInSettlementCurrency) {
        this.totalChargedAmountInSettlementCurrency = totalChargedAmountInSettlementCurrency;
    }

    public double getServiceProviderSaleFxRate() {
        return serviceProviderSaleFxRate;
    }

    /**
     * Changing the sale rate does not recompute the credited amount, the margin or any other
     * field.
     */
    public void setServiceProviderSaleFxRate(double serviceProviderSaleFxRate) {
        this.serviceProviderSaleFxRate = serviceProviderSaleFxRate;
    }

    /***
     * Whole Sale Fx Rate
     * @return
     */
    public double getWholeSaleFxRate() {
        return wholeSaleFxRate;
    }

    public void setWholeSaleFxRate(double wholeSaleFxRate) {
        this.wholeSaleFxRate = wholeSaleFxRate;
    }

    /****
     * Transaction Margin
     * @return
     */

    public double getTransactionMargin() {
        return transactionMargin;
    }

    /**
     * Stored as a double, matching how writeToParcel writes it, so fractional values survive a
     * parcel round trip.
     */
    public void setTransactionMargin(double transactionMargin) {
        this.transactionMargin = transactionMargin;
    }

    /*****
     * Delivery TYpe details of Partner
     *
     * @return
     */

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    /***
     *     Partner Agent Reference
     ****/

    public String getPartnerAgentReference() {
        return partnerAgentReference;
    }

    public void setPartnerAgentReference(String partnerAgentReference) {
        this.partnerAgentReference = partnerAgentReference;
    }

    public String getPartnerAgentName() {
        return partnerAgentName;
    }

    public void setPartnerAgentName(String partnerAgentName) {
        this.partnerAgentName = partnerAgentName;
    }


    /**
     * The abbreviation, like the agent name and reference, is free text that comes straight from
     * JSON or a setter.
     */
    public String getPartnerAgentAbbreviation() {
        return partnerAgentAbbreviation;
    }

    public void setPartnerAgentAbbreviation(String partnerAgentAbbreviation) {
        this.partnerAgentAbbreviation = partnerAgentAbbreviation;
    }

    /**
     * The flag is returned as stored; whether the fee is shown is left to the calling code.
     */
    public boolean isRenderPartnerEstimatedReceiveFee() {
        return renderPartnerEstimatedReceiveFee;
    }

    public void setRenderPartnerEstimatedReceiveFee(boolean renderPartnerEstimatedReceiveFee) {
        this.renderPartnerEstimatedReceiveFee = renderPartnerEstimatedReceiveFee;
    }

    /**
     * Returns the fee as a whole number, since the field is a long.
     */
    public long getPartnerEstimatedReceiveFee() {
        return partnerEstimatedReceiveFee;
    }

    public void setPartnerEstimatedReceiveFee(long partnerEstimatedReceiveFee) {
        this.partnerEstimatedReceiveFee = partnerEstimatedReceiveFee;
    }

    /**
     * Returns the taxes as stored; nothing here checks them against
     * renderPartnerEstimatedReceiveTaxes.
     */
    public long getPartnerEstimatedReceiveTaxes() {
        return partnerEstimatedReceiveTaxes;
    }

    public void setPartnerEstimatedReceiveTaxes(long partnerEstimatedReceiveTaxes) {
        this.partnerEstimatedReceiveTaxes = partnerEstimatedReceiveTaxes;
    }

    /**
     * Independent of the taxes value above; either can change without affecting the other.
     */
    public boolean isRenderPartnerEstimatedReceiveTaxes() {
        return renderPartnerEstimatedReceiveTaxes;
    }

    public void setRenderPartnerEstimatedReceiveTaxes(boolean renderPartnerEstimatedReceiveTaxes) {
        this.renderPartnerEstimatedReceiveTaxes = renderPartnerEstimatedReceiveTaxes;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors, which is true here because only
        // numbers, booleans and strings are written.
        return 0;
    }

    /**
     * The flags argument is not used. writeValue tags each value with its type, so the Parcel
     * constructor can read it back with readValue, and a null String is written as a null marker
     * and returns as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with the Parcel constructor: 33 values, starting with the two
        // offer dates and ending with beneficiaryDeduct.
        dest.writeValue(offerExpirationDate);
        dest.writeValue(offerStartDate);
        dest.writeValue(beneBankRemittanceReference);
        dest.writeValue(addtionalExternalReference);
        dest.writeValue(partnerTransactionReference);
        dest.writeValue(outGoingTransactionReference);
        dest.writeValue(localCurrency);
        dest.writeValue(settlementCurrency);
        dest.writeValue(destinationCurrency);
        dest.writeValue(creditedAmountInDestinationCurrency);
        dest.writeValue(initialAmountInSettlementCurrency);
        dest.writeValue(finalAmountInLocalCurrency);
        dest.writeValue(initialGrossAmountInLocalCurrency);
        dest.writeValue(fixChargedAmountInSettlementCurrency);
        dest.writeValue(variableChargedAmountInSettlementCurrency);
        dest.writeValue(variableDiscountAmount);
        dest.writeValue(promotionErrorMessage);
        dest.writeValue(promotionCode);
        dest.writeValue(totalChargedAmountInSettlementCurrency);
        dest.writeValue(serviceProviderSaleFxRate);
        dest.writeValue(wholeSaleFxRate);
        dest.writeValue(transactionMargin);
        dest.writeValue(deliveryType);
        dest.writeValue(partnerAgentReference);
        dest.writeValue(partnerAgentName);
        dest.writeValue(partnerAgentAbbreviation);
        // The title and payout-country text are written here, between the agent abbreviation and
        // the fee flag, matching the read position in the Parcel constructor.
        dest.writeValue(serviceInfoTitle);
        dest.writeValue(payOutCountryInfo);
        dest.writeValue(renderPartnerEstimatedReceiveFee);
        dest.writeValue(partnerEstimatedReceiveFee);
        dest.writeValue(renderPartnerEstimatedReceiveTaxes);
        dest.writeValue(partnerEstimatedReceiveTaxes);
        // This is the last value. A new field is safest appended after it here and after the
        // matching read in the Parcel constructor, so the positions of earlier values stay
        // unchanged.
        dest.writeValue(beneficiaryDeduct);
    }

}
