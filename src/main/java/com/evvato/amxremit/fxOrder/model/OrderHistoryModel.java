/*
 * Holds one order-history record read from JSON, where each field is bound by @SerializedName to
 * the key of the same name, and lets that record travel between Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor move all forty fields in one
 * fixed sequence, so both lists must change together whenever a field is added, removed or
 * reordered. OrderComparator sorts records by idno, highest first, and reads the field through the
 * static idnoOf helper. Apart from the parcel and comparator code, the class is plain getters and
 * setters that check no values.
 */
package com.evvato.amxremit.fxOrder.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Instances come either from Gson, which fills the fields by JSON key, or from CREATOR, which
 * rebuilds them from a Parcel. The only declared constructor takes a Parcel, so the class has no
 * no-argument constructor.
 */
public class OrderHistoryModel implements Parcelable {

    /**
     * Package-private accessor that reads the private idno directly so that OrderComparator can
     * use it. It does no null check, so passing a null model throws NullPointerException.
     */
    static int idnoOf(OrderHistoryModel m){return m.idno;}

    /**
     * Record id under the JSON key idno. It is also the sort key in OrderComparator, where a
     * larger idno sorts earlier.
     */
    @Expose
    @SerializedName("idno")
    private int idno;

    @Expose
    @SerializedName("customerReference")
    private int customerReference;

    @Expose
    @SerializedName("documentNumber")
    private int documentNumber;

    @Expose
    @SerializedName("documentDate")
    private String documentDate;

    @Expose
    @SerializedName("documentFinanceYear")
    private int documentFinanceYear;

    @Expose
    @SerializedName("transactionReferenceNo")
    private String transactionReferenceNo;

    @Expose
    @SerializedName("foreignCurrencyCode")
    private String foreignCurrencyCode;

    /**
     * Stored as a double, while foreignTransactionAmount below is an int. Any value read here
     * keeps its fraction, but the foreign amount holds whole numbers only.
     */
    @Expose
    @SerializedName("exchangeRate")
    private double exchangeRate;

    @Expose
    @SerializedName("foreignTransactionAmount")
    private int foreignTransactionAmount;

    @Expose
    @SerializedName("currencyQuoteName")
    private String currencyQuoteName;

    @Expose
    @SerializedName("transactionStatusDesc")
    private String transactionStatusDesc;

    @Expose
    @SerializedName("transactionTypeDesc")
    private String transactionTypeDesc;


    @Expose
    @SerializedName("collectionDocumentNo")
    private int collectionDocumentNo;

    @Expose
    @SerializedName("collectionDocumentCode")
    private int collectionDocumentCode;

    @Expose
    @SerializedName("collectionDocumentFinYear")
    private int collectionDocumentFinYear;


    @Expose
    @SerializedName("branchDesc")
    private String branchDesc;


    @Expose
    @SerializedName("customerId")
    private int customerId;

    /**
     * The local amount is a double like exchangeRate, so it keeps fractional values. It is written
     * with writeDouble and read with readDouble in the parcel code.
     */
    @Expose
    @SerializedName("localTrnxAmount")
    private double localTrnxAmount;

    @Expose
    @SerializedName("sourceOfIncomeId")
    private int sourceOfIncomeId;

    @Expose
    @SerializedName("purposeOfTrnx")
    private String purposeOfTrnx;

    @Expose
    @SerializedName("documentCode")
    private int documentCode;


    @Expose
    @SerializedName("deliveryDetSeqId")
    private int deliveryDetSeqId;

    @Expose
    @SerializedName("pagDetSeqId")
    private int pagDetSeqId;


    @Expose
    @SerializedName("orderStatus")
    private String orderStatus;

    @Expose
    @SerializedName("orderStatusCode")
    private String orderStatusCode;


    @Expose
    @SerializedName("inventoryId")
    private String inventoryId;

    @Expose
    @SerializedName("deliveryDate")
    private String deliveryDate;

    @Expose
    @SerializedName("deliveryTime")
    private String deliveryTime;

    @Expose
    @SerializedName("customerName")
    private String customerName;

    @Expose
    @SerializedName("deliveryCharges")
    private double deliveryCharges;

    @Expose
    @SerializedName("createdDate")
    private String createdDate;

    @Expose
    @SerializedName("sourceOfIncomeDesc")
    private String sourceOfIncomeDesc;

    @Expose
    @SerializedName("travelCountryName")
    private String travelCountryName;

    @Expose
    @SerializedName("travelDateRange")
    private String travelDateRange;


    @Expose
    @SerializedName("localCurrQuoteName")
    private String localCurrQuoteName;

    /**
     * Both multi-value fields are held as raw Strings rather than numbers. This class never splits
     * or parses them, so any conversion is left to the code that reads them.
     */
    @Expose
    @SerializedName("multiAmount")
    private String multiAmount;

    @Expose
    @SerializedName("multiExchangeRate")
    private String multiExchangeRate;



    @Expose
    @SerializedName("deliveryAddress")
    private String deliveryAddress;

    /**
     * These two token fields are parcelled like every other field: they are the last two writes
     * and the last two reads. Their getters and setters just sit lower in the class, after
     * writeToParcel.
     */
    @Expose
    @SerializedName("otpTokenPrefix")
    private String otpTokenPrefix;

    @Expose
    @SerializedName("otpTokenCustomer")
    private String otpTokenCustomer;


    /**
     * Getters return fields exactly as stored. A String getter returns null when the JSON had no
     * such key or a null string was parcelled, and a numeric getter returns 0 in the first case.
     */
    public int getIdno() {
        return idno;
    }

    public int getCustomerReference() {
        return customerReference;
    }

    public int getDocumentNumber() {
        return documentNumber;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public int getDocumentFinanceYear() {
        return documentFinanceYear;
    }

    public String getTransactionReferenceNo() {
        return transactionReferenceNo;
    }

    public String getForeignCurrencyCode() {
        return foreignCurrencyCode;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public int getForeignTransactionAmount() {
        return foreignTransactionAmount;
    }

    public String getCurrencyQuoteName() {
        return currencyQuoteName;
    }

    public String getTransactionStatusDesc() {
        return transactionStatusDesc;
    }

    public String getTransactionTypeDesc() {
        return transactionTypeDesc;
    }

    public int getCollectionDocumentNo() {
        return collectionDocumentNo;
    }

    public int getCollectionDocumentCode() {
        return collectionDocumentCode;
    }

    public int getCollectionDocumentFinYear() {
        return collectionDocumentFinYear;
    }

    public String getBranchDesc() {
        return branchDesc;
    }

    public int getCustomerId() {
        return customerId;
    }

    public double getLocalTrnxAmount() {
        return localTrnxAmount;
    }

    public int getSourceOfIncomeId() {
        return sourceOfIncomeId;
    }

    public String getPurposeOfTrnx() {
        return purposeOfTrnx;
    }

    public int getDocumentCode() {
        return documentCode;
    }

    public int getDeliveryDetSeqId() {
        return deliveryDetSeqId;
    }

    public int getPagDetSeqId() {
        return pagDetSeqId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusCode() {
        return orderStatusCode;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public double getDeliveryCharges() {
        return deliveryCharges;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getSourceOfIncomeDesc() {
        return sourceOfIncomeDesc;
    }

    public String getTravelCountryName() {
        return travelCountryName;
    }

    public String getTravelDateRange() {
        return travelDateRange;
    }

    public String getLocalCurrQuoteName() {
        return localCurrQuoteName;
    }

    public String getMultiAmount() {
        return multiAmount;
    }

    public String getMultiExchangeRate() {
        return multiExchangeRate;
    }





    /**
     * Setters store the value as given, with no validation. A null, negative or zero value passes
     * unchanged to the getters and to the next writeToParcel call.
     */
    public void setIdno(int idno) {
        this.idno = idno;
    }

    public void setCustomerReference(int customerReference) {
        this.customerReference = customerReference;
    }

    public void setDocumentNumber(int documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public void setDocumentFinanceYear(int documentFinanceYear) {
        this.documentFinanceYear = documentFinanceYear;
    }

    public void setTransactionReferenceNo(String transactionReferenceNo) {
        this.transactionReferenceNo = transactionReferenceNo;
    }

    public void setForeignCurrencyCode(String foreignCurrencyCode) {
        this.foreignCurrencyCode = foreignCurrencyCode;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setForeignTransactionAmount(int foreignTransactionAmount) {
        this.foreignTransactionAmount = foreignTransactionAmount;
    }

    public void setCurrencyQuoteName(String currencyQuoteName) {
        this.currencyQuoteName = currencyQuoteName;
    }

    public void setTransactionStatusDesc(String transactionStatusDesc) {
        this.transactionStatusDesc = transactionStatusDesc;
    }

    public void setTransactionTypeDesc(String transactionTypeDesc) {
        this.transactionTypeDesc = transactionTypeDesc;
    }

    public void setCollectionDocumentNo(int collectionDocumentNo) {
        this.collectionDocumentNo = collectionDocumentNo;
    }

    public void setCollectionDocumentCode(int collectionDocumentCode) {
        this.collectionDocumentCode = collectionDocumentCode;
    }

    public void setCollectionDocumentFinYear(int collectionDocumentFinYear) {
        this.collectionDocumentFinYear = collectionDocumentFinYear;
    }

    public void setBranchDesc(String branchDesc) {
        this.branchDesc = branchDesc;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setLocalTrnxAmount(double localTrnxAmount) {
        this.localTrnxAmount = localTrnxAmount;
    }

    public void setSourceOfIncomeId(int sourceOfIncomeId) {
        this.sourceOfIncomeId = sourceOfIncomeId;
    }

    public void setPurposeOfTrnx(String purposeOfTrnx) {
        this.purposeOfTrnx = purposeOfTrnx;
    }

    public void setDocumentCode(int documentCode) {
        this.documentCode = documentCode;
    }

    public void setDeliveryDetSeqId(int deliveryDetSeqId) {
        this.deliveryDetSeqId = deliveryDetSeqId;
    }

    public void setPagDetSeqId(int pagDetSeqId) {
        this.pagDetSeqId = pagDetSeqId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusCode(String orderStatusCode) {
        this.orderStatusCode = orderStatusCode;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDeliveryCharges(double deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setSourceOfIncomeDesc(String sourceOfIncomeDesc) {
        this.sourceOfIncomeDesc = sourceOfIncomeDesc;
    }

    public void setTravelCountryName(String travelCountryName) {
        this.travelCountryName = travelCountryName;
    }

    public void setTravelDateRange(String travelDateRange) {
        this.travelDateRange = travelDateRange;
    }

    public void setLocalCurrQuoteName(String localCurrQuoteName) {
        this.localCurrQuoteName = localCurrQuoteName;
    }

    public void setMultiAmount(String multiAmount) {
        this.multiAmount = multiAmount;
    }

    public void setMultiExchangeRate(String multiExchangeRate) {
        this.multiExchangeRate = multiExchangeRate;
    }




    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }


    /**
     * Fills the fields in exactly the order writeToParcel wrote them, because a Parcel holds only
     * values and no field names. Swapping two reads, or reading an int where a String was written,
     * would shift every later field onto the wrong data with no error raised.
     */
    protected OrderHistoryModel(Parcel in) {
        idno = in.readInt();
        customerReference = in.readInt();
        documentNumber = in.readInt();
        // readString returns null when writeString was given null, so the String fields keep their
        // nulls across a round trip.
        documentDate = in.readString();
        documentFinanceYear = in.readInt();
        transactionReferenceNo = in.readString();
        foreignCurrencyCode = in.readString();
        // The double fields use readDouble to match writeDouble. Reading one with readInt would
        // consume the wrong width and misalign every read after it.
        exchangeRate = in.readDouble();
        foreignTransactionAmount = in.readInt();
        currencyQuoteName = in.readString();
        transactionStatusDesc = in.readString();
        transactionTypeDesc = in.readString();
        collectionDocumentNo = in.readInt();
        collectionDocumentCode = in.readInt();
        collectionDocumentFinYear = in.readInt();
        branchDesc = in.readString();
        customerId = in.readInt();
        localTrnxAmount = in.readDouble();
        sourceOfIncomeId = in.readInt();
        purposeOfTrnx = in.readString();
        documentCode = in.readInt();
        deliveryDetSeqId = in.readInt();
        pagDetSeqId = in.readInt();
        orderStatus = in.readString();
        orderStatusCode = in.readString();
        inventoryId = in.readString();
        deliveryDate = in.readString();
        deliveryTime = in.readString();
        customerName = in.readString();
        deliveryCharges = in.readDouble();
        createdDate = in.readString();
        sourceOfIncomeDesc = in.readString();
        travelCountryName = in.readString();
        travelDateRange = in.readString();
        localCurrQuoteName = in.readString();
        multiAmount = in.readString();
        multiExchangeRate = in.readString();
        deliveryAddress = in.readString();
        // The two token fields are read last because they are written last. A new field must go at
        // the same position here and in writeToParcel.
        otpTokenPrefix = in.readString();
        otpTokenCustomer = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR when it unparcels the
     * class. createFromParcel hands the Parcel to the constructor above, and newArray only
     * allocates an array of the requested size, with every slot null.
     */
    public static final Creator<OrderHistoryModel> CREATOR = new Creator<OrderHistoryModel>() {
        @Override
        public OrderHistoryModel createFromParcel(Parcel in) {
            return new OrderHistoryModel(in);
        }

        @Override
        public OrderHistoryModel[] newArray(int size) {
            return new OrderHistoryModel[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ints, doubles and Strings in the same sequence the Parcel constructor reads them.
     * flags is never consulted, since no nested Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idno);
        dest.writeInt(customerReference);
        dest.writeInt(documentNumber);
        dest.writeString(documentDate);
        dest.writeInt(documentFinanceYear);
        dest.writeString(transactionReferenceNo);
        dest.writeString(foreignCurrencyCode);
        dest.writeDouble(exchangeRate);
        dest.writeInt(foreignTransactionAmount);
        dest.writeString(currencyQuoteName);
        dest.writeString(transactionStatusDesc);
        dest.writeString(transactionTypeDesc);
        dest.writeInt(collectionDocumentNo);
        dest.writeInt(collectionDocumentCode);
        dest.writeInt(collectionDocumentFinYear);
        dest.writeString(branchDesc);
        dest.writeInt(customerId);
        dest.writeDouble(localTrnxAmount);
        dest.writeInt(sourceOfIncomeId);
        dest.writeString(purposeOfTrnx);
        dest.writeInt(documentCode);
        dest.writeInt(deliveryDetSeqId);
        dest.writeInt(pagDetSeqId);
        dest.writeString(orderStatus);
        dest.writeString(orderStatusCode);
        dest.writeString(inventoryId);
        dest.writeString(deliveryDate);
        dest.writeString(deliveryTime);
        dest.writeString(customerName);
        dest.writeDouble(deliveryCharges);
        dest.writeString(createdDate);
        dest.writeString(sourceOfIncomeDesc);
        dest.writeString(travelCountryName);
        dest.writeString(travelDateRange);
        dest.writeString(localCurrQuoteName);
        dest.writeString(multiAmount);
        dest.writeString(multiExchangeRate);
        dest.writeString(deliveryAddress);
        // Appended after deliveryAddress, matching the read order in the constructor.
        dest.writeString(otpTokenPrefix);
        dest.writeString(otpTokenCustomer);
    }

    public String getOtpTokenPrefix() {
        return otpTokenPrefix;
    }

    public void setOtpTokenPrefix(String otpTokenPrefix) {
        this.otpTokenPrefix = otpTokenPrefix;
    }

    public String getOtpTokenCustomer() {
        return otpTokenCustomer;
    }

    public void setOtpTokenCustomer(String otpTokenCustomer) {
        this.otpTokenCustomer = otpTokenCustomer;
    }


    /**
     * Orders records by descending idno because compare places rhs's idno as the first argument,
     * which reverses the natural order. For example, with lhs idno 5 and rhs idno 9 the result is
     * Double.compare(9.0, 5.0) = 1, so lhs goes after rhs and the record with idno 9 comes first.
     * Equal ids return 0, so their relative order depends on the sort used.
     */
    public static class OrderComparator implements Comparator<OrderHistoryModel>
    {
        @Override
        public int compare(OrderHistoryModel lhs, OrderHistoryModel rhs) {
            // Every int converts to a double exactly, so boxing to Double keeps the ordering that
            // comparing the ints directly would give. A null model in the list would throw inside
            // idnoOf.
            return Double.compare(
                    Double.valueOf(OrderHistoryModel.idnoOf(rhs)),
                    Double.valueOf(OrderHistoryModel.idnoOf(lhs))
            );
        }
    }

}
