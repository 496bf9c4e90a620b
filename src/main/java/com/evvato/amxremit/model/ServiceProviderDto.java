/*
 * Carries a service provider response of session ids, amounts, commissions, exchange rates, offer
 * dates, routing codes and a nested price object. Gson or the 13-argument constructor fill it, and
 * callers read it through plain getters and setters. writeToParcel and the Parcel constructor
 * carry every field across an Android Parcel. They share one fixed field order that differs from
 * declaration order, so a field added to one must go into the other at the same position.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Nothing here computes or checks values; each field holds exactly what Gson, a setter or the
 * Parcel put there.
 */
public class ServiceProviderDto implements Parcelable {


    @Expose
    @SerializedName("amgSessionId")
    private long amgSessionId;
    @Expose
    @SerializedName("partnerSessionId")
    private String partnerSessionId;
    /**
     * Typed as Object, so this holds whatever Gson built for the JSON value, and callers must
     * check its runtime type before using it.
     */
    @Expose
    @SerializedName("partnerReferenceNo")
    private Object partnerReferenceNo;
    /**
     * The key "intialAmountInSettlCurr" must stay spelled as it is; only the Java name can change
     * freely.
     */
    @Expose
    @SerializedName("intialAmountInSettlCurr")
    private Object intialAmountInSettlCurr;
    @Expose
    @SerializedName("fixedCommInSettlCurr")
    private double fixedCommInSettlCurr;
    @Expose
    @SerializedName("variableCommInSettlCurr")
    private double variableCommInSettlCurr;
    @Expose
    @SerializedName("settlementCurrency")
    private String settlementCurrency;

    @Expose
    @SerializedName("transactionMargin")
    private double transactionMargin;

    @Expose
    @SerializedName("partnerExchangeRate")
    private double partnerExchangeRate;

    @Expose
    @SerializedName("partnerDiscountValue")
    private double partnerDiscountValue;

    @Expose
    @SerializedName("offerExpirationDate")
    private long offerExpirationDate;

    @Expose
    @SerializedName("offerStartingDate")
    private long offerStartingDate;


    @Expose
    @SerializedName("serviceProviderPriceDTO")
    private ServiceProviderPriceDTO serviceProviderPriceDTO;

    @Expose
    @SerializedName("xmlJsonResponse")
    private String xmlJsonResponse;

    @Expose
    @SerializedName("spRoutingCode")
    private String spRoutingCode;

    @Expose
    @SerializedName("spDeliveryCode")
    private String spDeliveryCode;


    /**
     * Kept as a String rather than a boolean, so callers compare its text; null means the key was
     * absent.
     */
    @Expose
    @SerializedName("isAmiecCommission")
    private String isAmiecCommission;


    @Expose
    @SerializedName("amiecLocalCommCharge")
    private double amiecLocalCommCharge;

    @Expose
    @SerializedName("amiecSettlementCuurrConverRate")
    private double amiecSettlementCuurrConverRate;

    @Expose
    @SerializedName("totChargeAmtInLocalCurrency")
    private double totChargeAmtInLocalCurrency;

    @Expose
    @SerializedName("costPercentage")
    private double costPercentage;

    @Expose
    @SerializedName("totSPChargeAmtInSettelmentCurrency")
    private double totSPChargeAmtInSettelmentCurrency;

    /**
     * A primitive, so a missing key leaves it false rather than null.
     */
    @Expose
    @SerializedName("questionAvailable")
    private boolean questionAvailable;


    /**
     * Gson can use this constructor, so any key missing from the JSON leaves its field at the Java
     * default: 0 for numbers, false for the boolean and null for objects.
     */
    public ServiceProviderDto()
    {

    }


    /**
     * Sets 13 of the 22 fields. The xmlJsonResponse, routing and delivery codes, the "amiec"
     * fields, the totals, costPercentage and questionAvailable keep their defaults until setters
     * fill them.
     */
    public ServiceProviderDto(long amgSessionId, String partnerSessionId, Object partnerReferenceNo, Object amountInSpBankSettlCur,
                               double fixedCommInSettlCurr, double variableCommInSettlCurr, String settlementCurrency, double transactionMargin, double partnerExchangeRate, double partnerDiscountValue, long offerExpirationDate, long offerStartingDate,ServiceProviderPriceDTO serviceProviderPriceDTO) {
        this.amgSessionId = amgSessionId;
        this.partnerSessionId = partnerSessionId;
        this.partnerReferenceNo = partnerReferenceNo;
        // The parameter amountInSpBankSettlCur is stored in intialAmountInSettlCurr.
        this.intialAmountInSettlCurr = amountInSpBankSettlCur;
        this.fixedCommInSettlCurr = fixedCommInSettlCurr;
        this.variableCommInSettlCurr = variableCommInSettlCurr;
        this.settlementCurrency = settlementCurrency;
        this.transactionMargin = transactionMargin;
        this.partnerExchangeRate = partnerExchangeRate;
        this.partnerDiscountValue = partnerDiscountValue;
        this.offerExpirationDate = offerExpirationDate;
        this.offerStartingDate = offerStartingDate;
        this.serviceProviderPriceDTO =serviceProviderPriceDTO;

    }

    public long getAmgSessionId() {
        return amgSessionId;
    }

    public void setAmgSessionId(long amgSessionId) {
        this.amgSessionId = amgSessionId;
    }

    public String getPartnerSessionId() {
        return partnerSessionId;
    }

    public void setPartnerSessionId(String partnerSessionId) {
        this.partnerSessionId = partnerSessionId;
    }

    public String getSettlementCurrency() {
        return settlementCurrency;
    }

    public void setSettlementCurrency(String settlementCurrency) {
        this.settlementCurrency = settlementCurrency;
    }


    public Object getPartnerReferenceNo() {
        return partnerReferenceNo;
    }

    public void setPartnerReferenceNo(Object partnerReferenceNo) {
        this.partnerReferenceNo = partnerReferenceNo;
    }

    /**
     * The result may be null or any type Gson produced, so it needs a type check before a cast.
     */
    public Object getIntialAmountInSettlCurr() {
        return intialAmountInSettlCurr;
    }

    public void setIntialAmountInSettlCurr(Object intialAmountInSettlCurr) {
        this.intialAmountInSettlCurr = intialAmountInSettlCurr;
    }

    public double getFixedCommInSettlCurr() {
        return fixedCommInSettlCurr;
    }

    public void setFixedCommInSettlCurr(double fixedCommInSettlCurr) {
        this.fixedCommInSettlCurr = fixedCommInSettlCurr;
    }

    public double getVariableCommInSettlCurr() {
        return variableCommInSettlCurr;
    }

    public void setVariableCommInSettlCurr(double variableCommInSettlCurr) {
        this.variableCommInSettlCurr = variableCommInSettlCurr;
    }


    public String getXmlJsonResponse() {
        return xmlJsonResponse;
    }

    public void setXmlJsonResponse(String xmlJsonResponse) {
        this.xmlJsonResponse = xmlJsonResponse;
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, since a Parcel has no field
     * names; a swap would put one field's value into another or fail a cast.
     */
    protected ServiceProviderDto(Parcel in) {
        // writeValue boxed the long into a Long, and the cast unboxes it.
        // long.class.getClassLoader() is null for a primitive class, which leaves readValue to its
        // default loader for boxed types.
        amgSessionId =  ((long) in.readValue(long.class.getClassLoader()));
        partnerSessionId = (String) in.readValue(String.class.getClassLoader());
        // readValue returns an object of the same runtime type that writeValue recorded, so no
        // cast is needed for the Object fields.
        partnerReferenceNo = in.readValue(Object.class.getClassLoader());
        intialAmountInSettlCurr = in.readValue(Object.class.getClassLoader());
        fixedCommInSettlCurr = (double) in.readValue(double.class.getClassLoader());
        variableCommInSettlCurr = (double) in.readValue(double.class.getClassLoader());
        settlementCurrency = (String) in.readValue(String.class.getClassLoader());
        xmlJsonResponse = (String) in.readValue(String.class.getClassLoader());
        spRoutingCode = (String) in.readValue(String.class.getClassLoader());
        spDeliveryCode = (String) in.readValue(String.class.getClassLoader());

        // Here the Parcel order leaves declaration order: isAmiecCommission comes before
        // transactionMargin, as it does in writeToParcel.
        isAmiecCommission = (String) in.readValue(String.class.getClassLoader());
        transactionMargin =  (double) in.readValue(double.class.getClassLoader());
        partnerExchangeRate =  (double) in.readValue(double.class.getClassLoader());
        amiecLocalCommCharge =  (double) in.readValue(double.class.getClassLoader());
        amiecSettlementCuurrConverRate =  (double) in.readValue(double.class.getClassLoader());
        totChargeAmtInLocalCurrency =  (double) in.readValue(double.class.getClassLoader());
        costPercentage =  (double) in.readValue(double.class.getClassLoader());
        totSPChargeAmtInSettelmentCurrency =  (double) in.readValue(double.class.getClassLoader());

        // partnerDiscountValue and the two offer dates follow the totals here, not the exchange
        // rate as in the field list.
        partnerDiscountValue =  (double) in.readValue(double.class.getClassLoader());
        offerExpirationDate =  (long) in.readValue(long.class.getClassLoader());
        offerStartingDate =  (long) in.readValue(long.class.getClassLoader());

        questionAvailable =  (boolean) in.readValue(boolean.class.getClassLoader());
        // Read last because it was written last; the class loader is passed so readValue can
        // resolve the nested object's class.
        serviceProviderPriceDTO =  (ServiceProviderPriceDTO) in.readValue(ServiceProviderPriceDTO.class.getClassLoader());

    }

    /**
     * Each writeValue stores a type tag before the value so readValue can rebuild it. Primitives
     * are boxed first, and the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(amgSessionId);
        dest.writeValue(partnerSessionId);
        dest.writeValue(partnerReferenceNo);
        dest.writeValue(intialAmountInSettlCurr);
        dest.writeValue(fixedCommInSettlCurr);
        dest.writeValue(variableCommInSettlCurr);
        dest.writeValue(settlementCurrency);
        dest.writeValue(xmlJsonResponse);
        dest.writeValue(spRoutingCode);
        dest.writeValue(spDeliveryCode);

        dest.writeValue(isAmiecCommission);
        dest.writeValue(transactionMargin);
        dest.writeValue(partnerExchangeRate);
        dest.writeValue(amiecLocalCommCharge);
        dest.writeValue(amiecSettlementCuurrConverRate);
        dest.writeValue(totChargeAmtInLocalCurrency);
        dest.writeValue(costPercentage);
        dest.writeValue(totSPChargeAmtInSettelmentCurrency);
        dest.writeValue(partnerDiscountValue);
        dest.writeValue(offerExpirationDate);
        dest.writeValue(offerStartingDate);

        // Written as a Boolean and unboxed by the matching read.
        dest.writeValue(questionAvailable);
        dest.writeValue(serviceProviderPriceDTO);
    }

    /**
     * Returning 0 declares that the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel; createFromParcel
     * hands off to the protected constructor.
     */
    public static final Parcelable.Creator<ServiceProviderDto> CREATOR = new Parcelable.Creator<ServiceProviderDto>() {
        @Override
        public ServiceProviderDto createFromParcel(Parcel in) {
            return new ServiceProviderDto(in);
        }

        @Override
        public ServiceProviderDto[] newArray(int size) {
            return new ServiceProviderDto[size];
        }
    };

    public String getSpRoutingCode() {
        return spRoutingCode;
    }

    public void setSpRoutingCode(String spRoutingCode) {
        this.spRoutingCode = spRoutingCode;
    }

    public String getSpDeliveryCode() {
        return spDeliveryCode;
    }

    public void setSpDeliveryCode(String spDeliveryCode) {
        this.spDeliveryCode = spDeliveryCode;
    }

    public double getTransactionMargin() {
        return transactionMargin;
    }

    public void setTransactionMargin(double transactionMargin) {
        this.transactionMargin = transactionMargin;
    }

    public double getPartnerExchangeRate() {
        return partnerExchangeRate;
    }

    public void setPartnerExchangeRate(double partnerExchangeRate) {
        this.partnerExchangeRate = partnerExchangeRate;
    }

    public double getPartnerDiscountValue() {
        return partnerDiscountValue;
    }

    public void setPartnerDiscountValue(double partnerDiscountValue) {
        this.partnerDiscountValue = partnerDiscountValue;
    }

    public long getOfferExpirationDate() {
        return offerExpirationDate;
    }

    public void setOfferExpirationDate(long offerExpirationDate) {
        this.offerExpirationDate = offerExpirationDate;
    }

    public long getOfferStartingDate() {
        return offerStartingDate;
    }

    public void setOfferStartingDate(long offerStartingDate) {
        this.offerStartingDate = offerStartingDate;
    }

    public ServiceProviderPriceDTO getServiceProviderPriceDTO() {
        return serviceProviderPriceDTO;
    }

    public void setServiceProviderPriceDTO(ServiceProviderPriceDTO serviceProviderPriceDTO) {
        this.serviceProviderPriceDTO = serviceProviderPriceDTO;
    }

    /**
     * Returns the raw String flag; the code applies no true/false mapping.
     */
    public String getIsAmiecCommission() {
        return isAmiecCommission;
    }

    public void setIsAmiecCommission(String isAmiecCommission) {
        this.isAmiecCommission = isAmiecCommission;
    }

    public double getAmiecLocalCommCharge() {
        return amiecLocalCommCharge;
    }

    public void setAmiecLocalCommCharge(double amiecLocalCommCharge) {
        this.amiecLocalCommCharge = amiecLocalCommCharge;
    }

    public double getAmiecSettlementCuurrConverRate() {
        return amiecSettlementCuurrConverRate;
    }

    public void setAmiecSettlementCuurrConverRate(double amiecSettlementCuurrConverRate) {
        this.amiecSettlementCuurrConverRate = amiecSettlementCuurrConverRate;
    }

    public double getTotChargeAmtInLocalCurrency() {
        return totChargeAmtInLocalCurrency;
    }

    public void setTotChargeAmtInLocalCurrency(double totChargeAmtInLocalCurrency) {
        this.totChargeAmtInLocalCurrency = totChargeAmtInLocalCurrency;
    }

    public double getCostPercentage() {
        return costPercentage;
    }

    public void setCostPercentage(double costPercentage) {
        this.costPercentage = costPercentage;
    }

    public double getTotSPChargeAmtInSettelmentCurrency() {
        return totSPChargeAmtInSettelmentCurrency;
    }

    public void setTotSPChargeAmtInSettelmentCurrency(double totSPChargeAmtInSettelmentCurrency) {
        this.totSPChargeAmtInSettelmentCurrency = totSPChargeAmtInSettelmentCurrency;
    }

    /**
     * False both when the JSON said false and when the key was absent.
     */
    public boolean isQuestionAvailable() {
        return questionAvailable;
    }

    public void setQuestionAvailable(boolean questionAvailable) {
        this.questionAvailable = questionAvailable;
    }
}
