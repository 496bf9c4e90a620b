/*
 * Holds the data record for one partner agent as parsed from JSON. It includes offer start and
 * expiry values, several transaction references, three currency codes, amounts in local,
 * settlement and destination currencies, fx rates, promotion details, agent identity, and
 * flag/amount pairs for receive fees and taxes. Each of its 31 fields is bound to a JSON key by
 * @SerializedName. writeToParcel emits all 31 with writeValue, and the Parcel constructor reads
 * them back in the identical order. Inserting, removing or retyping a field on one side only
 * misreads every later slot, typically failing with ClassCastException.
 */
package com.evvato.amxremit.model.moneygram;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceProviderPartnerMultipleAgentDataInfo implements Parcelable {

    /**
     * Held as long, so the JSON values must be whole numbers for Gson to read them; a value such
     * as 1.5 fails to parse.
     */
    @SerializedName("offerExpirationDate")
    @Expose
    private long offerExpirationDate;

    @SerializedName("offerStartDate")
    @Expose
    private long offerStartDate;

    @SerializedName("bene_bank_remittance_reference")
    @Expose
    private String beneBankRemittanceReference;

    /**
     * The JSON key spelling addtional_external_reference differs from the field name; Gson matches
     * only the key, so keep the key when renaming the field.
     */
    @SerializedName("addtional_external_reference")
    @Expose
    private String additionalExternalReference;

    @SerializedName("partnerTransactionReference")
    @Expose
    private String partnerTransactionReference;

    @SerializedName("outGoingTransactionReference")
    @Expose
    private String outGoingTransactionReference;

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
     * Amounts mix types: most are double, but initialAmountInSettlementCurrency,
     * variableChargedAmountInSettlementCurrency and transactionMargin are long.
     */
    @SerializedName("creditedAmountInDestinationCurrency")
    @Expose
    private double creditedAmountInDestinationCurrency;

    /**
     * Because this field is long, it is parcelled with a Long tag, so its cast in the constructor
     * must stay (long). If the field type changes, the field and the cast must change together.
     */
    @SerializedName("initialAmountInSettlementCurrency")
    @Expose
    private long initialAmountInSettlementCurrency;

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
    private long variableChargedAmountInSettlementCurrency;

    @SerializedName("variableDiscountAmount")
    @Expose
    private double variableDiscountAmount;

    /**
     * Value_ has fields bound to the same two keys; this class keeps its own copies, and nothing
     * here keeps them in sync.
     */
    @SerializedName("promotionErrorMessage")
    @Expose
    private String promotionErrorMessage;

    @SerializedName("promotionCode")
    @Expose
    private String promotionCode;

    @SerializedName("totalChargedAmountInSettlementCurrency")
    @Expose
    private double totalChargedAmountInSettlementCurrency;

    @SerializedName("serviceProviderSaleFxRate")
    @Expose
    private double serviceProviderSaleFxRate;

    @SerializedName("wholeSaleFxRate")
    @Expose
    private double wholeSaleFxRate;

    @SerializedName("transactionMargin")
    @Expose
    private long transactionMargin;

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
     * Each render flag is stored beside the amount it names. This class never reads the flag
     * itself, so callers decide how to use each pair.
     */
    @SerializedName("renderPartnerEstimatedReceiveFee")
    @Expose
    private boolean renderPartnerEstimatedReceiveFee;

    @SerializedName("partnerEstimatedReceiveFee")
    @Expose
    private double partnerEstimatedReceiveFee;

    @SerializedName("renderPartnerEstimatedReceiveTaxes")
    @Expose
    private boolean renderPartnerEstimatedReceiveTaxes;

    @SerializedName("partnerEstimatedReceiveTaxes")
    @Expose
    private double partnerEstimatedReceiveTaxes;

    @SerializedName("beneficiaryDeduct")
    @Expose
    private boolean beneficiaryDeduct;

    /**
     * Reads the 31 values in the order writeToParcel wrote them. Each readValue returns the boxed
     * type that was written (String, Long, Double or Boolean), and the cast unboxes it, so a slot
     * read with the wrong type throws.
     */
    protected ServiceProviderPartnerMultipleAgentDataInfo(Parcel in) {
        // Class loaders of primitive classes are null. That is enough here because no field holds
        // a Parcelable that needs a class lookup.
        offerExpirationDate = (long) in.readValue(long.class.getClassLoader());
        offerStartDate = (long) in.readValue(long.class.getClassLoader());
        beneBankRemittanceReference = (String) in.readValue(String.class.getClassLoader());
        additionalExternalReference = (String) in.readValue(String.class.getClassLoader());
        partnerTransactionReference = (String) in.readValue(String.class.getClassLoader());
        outGoingTransactionReference = (String) in.readValue(String.class.getClassLoader());
        localCurrency = (String) in.readValue(String.class.getClassLoader());
        settlementCurrency = (String) in.readValue(String.class.getClassLoader());
        destinationCurrency = (String) in.readValue(String.class.getClassLoader());
        creditedAmountInDestinationCurrency = (double) in.readValue(double.class.getClassLoader());
        initialAmountInSettlementCurrency = (long) in.readValue(long.class.getClassLoader());
        finalAmountInLocalCurrency = (double) in.readValue(double.class.getClassLoader());
        initialGrossAmountInLocalCurrency = (double) in.readValue(double.class.getClassLoader());
        fixChargedAmountInSettlementCurrency = (double) in.readValue(double.class.getClassLoader());
        variableChargedAmountInSettlementCurrency = (long) in.readValue(long.class.getClassLoader());
        variableDiscountAmount = (double) in.readValue(double.class.getClassLoader());
        promotionErrorMessage = (String) in.readValue(String.class.getClassLoader());
        promotionCode = (String) in.readValue(String.class.getClassLoader());
        totalChargedAmountInSettlementCurrency = (double) in.readValue(double.class.getClassLoader());
        serviceProviderSaleFxRate = (double) in.readValue(double.class.getClassLoader());
        wholeSaleFxRate = (double) in.readValue(double.class.getClassLoader());
        transactionMargin = (long) in.readValue(long.class.getClassLoader());
        deliveryType = (String) in.readValue(String.class.getClassLoader());
        partnerAgentReference = (String) in.readValue(String.class.getClassLoader());
        partnerAgentName = (String) in.readValue(String.class.getClassLoader());
        partnerAgentAbbreviation = (String) in.readValue(String.class.getClassLoader());
        // Booleans are written with a Boolean tag and unboxed here. The slot cannot hold null,
        // since a primitive boolean is never null when written.
        renderPartnerEstimatedReceiveFee = (boolean) in.readValue(boolean.class.getClassLoader());
        partnerEstimatedReceiveFee = (double) in.readValue(double.class.getClassLoader());
        renderPartnerEstimatedReceiveTaxes = (boolean) in.readValue(boolean.class.getClassLoader());
        partnerEstimatedReceiveTaxes = (double) in.readValue(double.class.getClassLoader());
        beneficiaryDeduct = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    /**
     * Returns 0 because none of the fields hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(offerExpirationDate);
        dest.writeValue(offerStartDate);
        dest.writeValue(beneBankRemittanceReference);
        dest.writeValue(additionalExternalReference);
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
        dest.writeValue(renderPartnerEstimatedReceiveFee);
        dest.writeValue(partnerEstimatedReceiveFee);
        dest.writeValue(renderPartnerEstimatedReceiveTaxes);
        dest.writeValue(partnerEstimatedReceiveTaxes);
        // Last value written; new fields can be appended after it, and after the matching read in
        // the constructor, without shifting earlier positions.
        dest.writeValue(beneficiaryDeduct);
    }

    /**
     * Android finds this field by the name CREATOR when rebuilding the object from a parcel, so it
     * must stay public, static and named exactly so. The warning suppression covers the lack of
     * direct references to it.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ServiceProviderPartnerMultipleAgentDataInfo> CREATOR = new Parcelable.Creator<ServiceProviderPartnerMultipleAgentDataInfo>() {
        @Override
        public ServiceProviderPartnerMultipleAgentDataInfo createFromParcel(Parcel in) {
            return new ServiceProviderPartnerMultipleAgentDataInfo(in);
        }

        // Returns an array of nulls of the requested size, used when a parcel holds an array of
        // these objects.
        @Override
        public ServiceProviderPartnerMultipleAgentDataInfo[] newArray(int size) {
            return new ServiceProviderPartnerMultipleAgentDataInfo[size];
        }
    };
}
