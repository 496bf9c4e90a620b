/*
 * Holds one pricing quote for a money transfer: fees, exchange rates, discounts, loyalty points,
 * bonus amounts, routing and error details. It is filled in one of three ways: by Gson from JSON,
 * where each field's @SerializedName key picks its value; by the full constructor; or by CREATOR
 * rebuilding it from a Parcel that writeToParcel produced. The Parcel constructor and
 * writeToParcel share one fixed order of all fields, and the two lists must stay identical. Apart
 * from the string-to-double parse in the full constructor, the accessors and constructors only
 * store and return values, with no checks.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.model.moneygram.MapErrorMessage;
import com.evvato.amxremit.model.purposerOfTransactionModel.BonusAmountDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One instance carries a quote between the JSON layer and Android components, so every declared
 * field has a place in the Parcel order below as well as a JSON key.
 */
public class DynamicPricingModel implements Parcelable {
	
	
	
	
	@Expose @SerializedName ("txnFee")
	private double txnFee;
	@Expose @SerializedName ("totalLoyalityPoints")
	private double totalLoyalityPoints;
	/**
	 * Unlike the other point and amount fields this one is a long, so the Parcel constructor must
	 * cast its value to Long rather than Double.
	 */
	@Expose @SerializedName ("maxLoyalityPointsAvailableForTxn")
	private long maxLoyalityPointsAvailableForTxn;
	
	@Expose @SerializedName ("exRateBreakup")
	private ExRateBreakup exRateBreakup;
	@Expose @SerializedName ("canRedeemLoyalityPoints")
	private boolean canRedeemLoyalityPoints;
	@Expose @SerializedName ("loyalityPointState")
	private String loyalityPointState;
	@Expose @SerializedName ("loyalityAmountAvailableForTxn")
	private double loyalityAmountAvailableForTxn;
	@Expose @SerializedName ("promotionDiscount")
	private double promotionDiscount;
	@Expose @SerializedName ("otherCharges")
	private double otherCharges;
	@Expose @SerializedName ("costExchangeRate")
	private double costExchangeRate;
	@Expose @SerializedName ("discountOnComission")
	private double discountOnComission;
	@Expose @SerializedName ("customerDiscountDetails")
	private CustomerDiscountDetails customerDiscountDetails;
	/**
	 * This is the only field with a fallback when it is read back from a Parcel; see the try block
	 * in the Parcel constructor.
	 */
	@Expose @SerializedName ("couponDiscountPercentStr")
	private String couponDiscountPercentStr;
	@Expose @SerializedName ("discountAvailed")
	private boolean discountAvailed;
	@Expose @SerializedName ("costRateLimitReached")
	private boolean costRateLimitReached;
	@Expose @SerializedName ("trnxRoutingPaths")
	private TrnxRoutingPaths trnxRoutingPaths;
	@Expose @SerializedName ("serviceProviderDto")
	private ServiceProviderDto serviceProviderDto;


	@Expose @SerializedName("mapErrorMessage")
	private MapErrorMessage mapErrorMessage;


    @Expose @SerializedName("bonusAmountDetails")
	private BonusAmountDetails bonusAmountDetails;

	@Expose @SerializedName ("forAmountWithBonusStr")
	private String forAmountWithBonusStr;

	@Expose @SerializedName ("forAmount")
	private double forAmount;

	@Expose @SerializedName ("forBonusAmountStr")
	private String forBonusAmountStr;

	/**
	 * The JSON key keeps the "is" prefix, while the setter is named setFcBonusApplied; only the
	 * annotation decides what Gson reads.
	 */
	@Expose @SerializedName ("isFcBonusApplied")
	private boolean isFcBonusApplied;




	@Expose @SerializedName ("bankRebateComm")
	private double bankRebateComm;
	@Expose @SerializedName ("youSavedAmount")
	private double youSavedAmount;
	@Expose @SerializedName ("rackExchangeRate")
	private double rackExchangeRate;
	@Expose @SerializedName ("inverseRackExchangeRate")
	private double inverseRackExchangeRate;
	@Expose @SerializedName ("youSavedAmountInFC")
	private double youSavedAmountInFC;
	/**
	 * This is stored as a double even though the name reads like an identifier, so a whole-number
	 * id comes back as, for example, 12.0.
	 */
	@Expose @SerializedName ("corporateMasterId")
	private double corporateMasterId;
	@Expose @SerializedName ("customerChoice")
	private String customerChoice;
	@Expose @SerializedName ("otherChargesStr")
	private String otherChargesStr;
	@Expose @SerializedName ("totalNetTrnxFeesStr")
	private String totalNetTrnxFeesStr;
	@Expose @SerializedName ("uuid")
	private String uuid;
	@Expose @SerializedName ("uuidBucketType")
	private String uuidBucketType;
	@Expose @SerializedName ("bankRebateType")
	private String bankRebateType;
	@Expose @SerializedName ("bankRebateCommStr")
	private String bankRebateCommStr;
	@Expose @SerializedName ("promotionErrorMessage")
	private String promotionErrorMessage;
	@Expose @SerializedName ("promotionDiscountStr")
	private String promotionDiscountStr;
	@Expose @SerializedName ("couponDiscount")
	private String couponDiscount;
	@Expose @SerializedName ("fundAvaliable")
	private String fundAvaliable;
	@Expose @SerializedName ("productAvaliable")
	private String productAvaliable;
	@Expose @SerializedName ("beneDeductFlag")
	private String beneDeductFlag;
	@Expose @SerializedName ("txnFeeStr")
	private String txnFeeStr;
	@Expose @SerializedName ("inverseRackExchangeRateStr")
	private String inverseRackExchangeRateStr;
	@Expose @SerializedName ("diffInBetterRateFcAmount")
	private double diffInBetterRateFcAmount;
	@Expose @SerializedName ("betterRateAmountSlab")
	private double betterRateAmountSlab;
	@Expose @SerializedName ("errorMessage")
	private String errorMessage;
	@Expose @SerializedName ("discountOnComissionFlag")
	private String discountOnComissionFlag;

	/**
	 * This boolean and the string beneDeductFlag are separate JSON keys, and no code here keeps
	 * them in agreement, so callers must choose which one they read.
	 */
	@Expose @SerializedName ("isBeneDeduct")
	private boolean isBeneDeduct;
	@Expose @SerializedName ("betterRateAvailable")
	private boolean betterRateAvailable;


	/**
	 * Reads the values back in exactly the order writeToParcel wrote them. Parcel values carry no
	 * field names, so inserting, removing or reordering a line here without the same change there
	 * shifts every later field into the wrong slot.
	 */
	protected DynamicPricingModel(Parcel in) {
    // readValue returns a boxed Double, which is unboxed into the primitive field. writeToParcel
    // always boxes a real number, so the value is non-null for parcels it produced. double.class
    // has a null class loader, which is fine for built-in boxed types.
    txnFee = (Double) in.readValue(double.class.getClassLoader());
    bankRebateComm = (Double) in.readValue(double.class.getClassLoader());
    youSavedAmount = (Double) in.readValue(double.class.getClassLoader());
    rackExchangeRate = (Double) in.readValue(double.class.getClassLoader());
    inverseRackExchangeRate = (Double) in.readValue(double.class.getClassLoader());
    youSavedAmountInFC = (Double) in.readValue(double.class.getClassLoader());
    corporateMasterId = (Double) in.readValue(double.class.getClassLoader());
    customerChoice = (String) in.readValue(String.class.getClassLoader());
    otherChargesStr = (String) in.readValue(String.class.getClassLoader());
    totalNetTrnxFeesStr = (String) in.readValue(String.class.getClassLoader());
    uuid = (String) in.readValue(String.class.getClassLoader());
    uuidBucketType = (String) in.readValue(String.class.getClassLoader());
    bankRebateType = (String) in.readValue(String.class.getClassLoader());
    bankRebateCommStr = (String) in.readValue(String.class.getClassLoader());
    promotionErrorMessage = (String) in.readValue(String.class.getClassLoader());
    promotionDiscountStr = (String) in.readValue(String.class.getClassLoader());
    couponDiscount = (String) in.readValue(String.class.getClassLoader());
    fundAvaliable = (String) in.readValue(String.class.getClassLoader());
    productAvaliable = (String) in.readValue(String.class.getClassLoader());
    beneDeductFlag = (String) in.readValue(String.class.getClassLoader());
    txnFeeStr = (String) in.readValue(String.class.getClassLoader());
    inverseRackExchangeRateStr = (String) in.readValue(String.class.getClassLoader());
    // totalLoyalityPoints is declared near the top but sits here, after the strings, because the
    // write order and not the declaration order is what counts.
    totalLoyalityPoints = (Double) in.readValue(double.class.getClassLoader());
    diffInBetterRateFcAmount = (Double) in.readValue(double.class.getClassLoader());
    betterRateAmountSlab = (Double) in.readValue(double.class.getClassLoader());
    // Written from a long field, so it comes back as a Long. Casting it to Double would throw
    // ClassCastException.
    maxLoyalityPointsAvailableForTxn = (Long) in.readValue(long.class.getClassLoader());
    // Nested objects are read with their own class's loader so readValue can resolve the nested
    // type when it rebuilds the value.
    exRateBreakup = (com.evvato.amxremit.model.ExRateBreakup) in.readValue(com.evvato.amxremit.model.ExRateBreakup.class.getClassLoader());
    canRedeemLoyalityPoints = (Boolean) in.readValue(boolean.class.getClassLoader());
    loyalityPointState = (String) in.readValue(String.class.getClassLoader());
    errorMessage = (String) in.readValue(String.class.getClassLoader());
    discountOnComissionFlag = (String) in.readValue(String.class.getClassLoader());
    loyalityAmountAvailableForTxn = (Double) in.readValue(double.class.getClassLoader());
    promotionDiscount = (Double) in.readValue(double.class.getClassLoader());
    otherCharges = (Double) in.readValue(double.class.getClassLoader());
    costExchangeRate = (Double) in.readValue(double.class.getClassLoader());
    discountOnComission = (Double) in.readValue(double.class.getClassLoader());
    customerDiscountDetails = (com.evvato.amxremit.model.CustomerDiscountDetails) in.readValue(com.evvato.amxremit.model.CustomerDiscountDetails.class.getClassLoader());
    // If reading this value throws NullPointerException, the field becomes the string "0.0" and
    // reading carries on with discountAvailed. A null that was written is read back as null
    // without entering the catch.
    try {
        couponDiscountPercentStr = (String) in.readValue(String.class.getClassLoader());
    } catch (NullPointerException ex) {
        couponDiscountPercentStr = "0.0";
    }
    // Booleans were written boxed, so each comes back as a Boolean and is unboxed here.
    discountAvailed = (Boolean) in.readValue(boolean.class.getClassLoader());
    isBeneDeduct = (Boolean) in.readValue(boolean.class.getClassLoader());
    betterRateAvailable = (Boolean) in.readValue(boolean.class.getClassLoader());
    costRateLimitReached = (Boolean) in.readValue(boolean.class.getClassLoader());
    trnxRoutingPaths = (com.evvato.amxremit.model.TrnxRoutingPaths) in.readValue(com.evvato.amxremit.model.TrnxRoutingPaths.class.getClassLoader());
    serviceProviderDto = (ServiceProviderDto) in.readValue(ServiceProviderDto.class.getClassLoader());
    mapErrorMessage = (MapErrorMessage) in.readValue(MapErrorMessage.class.getClassLoader());
	// The five bonus fields are the last entries on both sides. Putting new fields after them in
	// both methods keeps all earlier positions unchanged.
	bonusAmountDetails=(BonusAmountDetails)in.readValue(BonusAmountDetails.class.getClassLoader());
	forAmountWithBonusStr = (String) in.readValue(String.class.getClassLoader());
	forAmount = (Double) in.readValue(double.class.getClassLoader());
	forBonusAmountStr = (String) in.readValue(String.class.getClassLoader());
	isFcBonusApplied = (Boolean) in.readValue(boolean.class.getClassLoader());
}
	

	/**
	 * Leaves every number at 0, every boolean false and every reference null. Gson can use this
	 * constructor before setting fields from JSON.
	 */
	public DynamicPricingModel()
	{

	}


    /**
     * Sets only the values passed in. Every other field keeps its default, for example uuid stays
     * null and bankRebateComm stays 0.0. forAmount is the one argument taken as text.
     */
    public DynamicPricingModel(double txnFee, double totalLoyalityPoints, long maxLoyalityPointsAvailableForTxn, ExRateBreakup exRateBreakup, boolean canRedeemLoyalityPoints, String loyalityPointState,  double loyalityAmountAvailableForTxn, double discountOnComission, CustomerDiscountDetails customerDiscountDetails, String couponDiscountPercentStr, boolean discountAvailed,boolean costRateLimitReached, TrnxRoutingPaths trnxRoutingPaths
                                   ,double promotionDiscount, MapErrorMessage mapErrorMessage, double otherCharges, double costExchangeRate,BonusAmountDetails bonusAmountDetails
								  ,String forAmountWithBonusStr,String forAmountStr,String forBonusAmountStr,boolean isFcBonusApplied)
                                
    {
        this.txnFee=txnFee;
        this.totalLoyalityPoints=totalLoyalityPoints;
        this.maxLoyalityPointsAvailableForTxn=maxLoyalityPointsAvailableForTxn;
        this.exRateBreakup=exRateBreakup;
        this.canRedeemLoyalityPoints=canRedeemLoyalityPoints;
        this.loyalityPointState=loyalityPointState;
        this.loyalityAmountAvailableForTxn=loyalityAmountAvailableForTxn;
        this.promotionDiscount=promotionDiscount;
        this.otherCharges=otherCharges;
        this.costExchangeRate=costExchangeRate;
        this.discountOnComission=discountOnComission;
        this.customerDiscountDetails=customerDiscountDetails;
        this.couponDiscountPercentStr=couponDiscountPercentStr;
        this.discountAvailed=discountAvailed;
        this.costRateLimitReached=costRateLimitReached;
        this.trnxRoutingPaths=trnxRoutingPaths;
        this.serviceProviderDto=serviceProviderDto;
        this.mapErrorMessage=mapErrorMessage;
        this.bonusAmountDetails=bonusAmountDetails;
        this.forAmountWithBonusStr=forAmountWithBonusStr;
        // Double.parseDouble turns "125.50" into 125.5 and ignores surrounding whitespace. A null
        // argument throws NullPointerException and text such as "abc" throws
        // NumberFormatException, so construction fails in both cases.
        this.forAmount=Double.parseDouble(forAmountStr);
		this.forBonusAmountStr=forBonusAmountStr;
		this.isFcBonusApplied=isFcBonusApplied;
    }


	/**
	 * The accessors from here on store and return fields directly with no checks. A value set
	 * through them survives a Parcel round trip because writeToParcel reads the same fields.
	 */
	public double getInverseRackExchangeRate() {
		return inverseRackExchangeRate;
	}
	public void setInverseRackExchangeRate(double inverseRackExchangeRate) {
		this.inverseRackExchangeRate = inverseRackExchangeRate;
	}
	public double getTxnFee() {
		return txnFee;
	}

	public void setTxnFee(double txnFee) {
		this.txnFee = txnFee;
	}

	public double getTotalLoyalityPoints() {
		return totalLoyalityPoints;
	}

	public void setTotalLoyalityPoints(double totalLoyalityPoints) {
		this.totalLoyalityPoints = totalLoyalityPoints;
	}

	public long getMaxLoyalityPointsAvailableForTxn() {
		return maxLoyalityPointsAvailableForTxn;
	}

	public void setMaxLoyalityPointsAvailableForTxn(long maxLoyalityPointsAvailableForTxn) {
		this.maxLoyalityPointsAvailableForTxn = maxLoyalityPointsAvailableForTxn;
	}

	public ExRateBreakup getExRateBreakup() {
		return exRateBreakup;
	}

	public void setExRateBreakup(ExRateBreakup exRateBreakup) {
		this.exRateBreakup = exRateBreakup;
	}

	/**
	 * Gson reads and writes the fields and not these accessors, so renaming a getter or setter
	 * does not change the JSON.
	 */
	public boolean isCanRedeemLoyalityPoints() {
		return canRedeemLoyalityPoints;
	}

	public void setCanRedeemLoyalityPoints(boolean canRedeemLoyalityPoints) {
		this.canRedeemLoyalityPoints = canRedeemLoyalityPoints;
	}

	public String getLoyalityPointState() {
		return loyalityPointState;
	}

	public void setLoyalityPointState(String loyalityPointState) {
		this.loyalityPointState = loyalityPointState;
	}

	public double getLoyalityAmountAvailableForTxn() {
		return loyalityAmountAvailableForTxn;
	}

	public void setLoyalityAmountAvailableForTxn(double loyalityAmountAvailableForTxn) {
		this.loyalityAmountAvailableForTxn = loyalityAmountAvailableForTxn;
	}

	public double getPromotionDiscount() {
		return promotionDiscount;
	}

	public void setPromotionDiscount(double promotionDiscount) {
		this.promotionDiscount = promotionDiscount;
	}

	public double getOtherCharges() {
		return otherCharges;
	}

	public void setOtherCharges(double otherCharges) {
		this.otherCharges = otherCharges;
	}

	public double getCostExchangeRate() {
		return costExchangeRate;
	}

	public void setCostExchangeRate(double costExchangeRate) {
		this.costExchangeRate = costExchangeRate;
	}

	public double getDiscountOnComission() {
		return discountOnComission;
	}

	public void setDiscountOnComission(double discountOnComission) {
		this.discountOnComission = discountOnComission;
	}

	public CustomerDiscountDetails getCustomerDiscountDetails() {
		return customerDiscountDetails;
	}

	public void setCustomerDiscountDetails(CustomerDiscountDetails customerDiscountDetails) {
		this.customerDiscountDetails = customerDiscountDetails;
	}

	/**
	 * Returns whatever was parsed or set, which can be null, or "0.0" after the fallback in the
	 * Parcel constructor.
	 */
	public String getCouponDiscountPercentStr() {
		return couponDiscountPercentStr;
	}

	public void setCouponDiscountPercentStr(String couponDiscountPercentStr) {
		this.couponDiscountPercentStr = couponDiscountPercentStr;
	}

	public boolean isDiscountAvailed() {
		return discountAvailed;
	}

	public void setDiscountAvailed(boolean discountAvailed) {
		this.discountAvailed = discountAvailed;
	}

	public boolean isCostRateLimitReached() {
		return costRateLimitReached;
	}

	public void setCostRateLimitReached(boolean costRateLimitReached) {
		this.costRateLimitReached = costRateLimitReached;
	}
	public TrnxRoutingPaths getTrnxRoutingPaths() {
		return trnxRoutingPaths;
	}
	public void setTrnxRoutingPaths(TrnxRoutingPaths trnxRoutingPaths) {
		this.trnxRoutingPaths = trnxRoutingPaths;
	}
	
	
	
	public ServiceProviderDto getServiceProviderDto() {
		return serviceProviderDto;
	}
	public void setServiceProviderDto(ServiceProviderDto serviceProviderDto) {
		this.serviceProviderDto = serviceProviderDto;
	}

	/**
	 * The setters in this group are declared apart from their getters, which appear after
	 * getTotalNetTrnxFeesStr.
	 */
	public void setBankRebateComm(double bankRebateComm) {
		this.bankRebateComm = bankRebateComm;
	}

	public void setYouSavedAmount(double youSavedAmount) {
		this.youSavedAmount = youSavedAmount;
	}

	public void setRackExchangeRate(double rackExchangeRate) {
		this.rackExchangeRate = rackExchangeRate;
	}

	public void setYouSavedAmountInFC(double youSavedAmountInFC) {
		this.youSavedAmountInFC = youSavedAmountInFC;
	}

	public void setCorporateMasterId(double corporateMasterId) {
		this.corporateMasterId = corporateMasterId;
	}

	public void setCustomerChoice(String customerChoice) {
		this.customerChoice = customerChoice;
	}

	public void setOtherChargesStr(String otherChargesStr) {
		this.otherChargesStr = otherChargesStr;
	}

	public void setTotalNetTrnxFeesStr(String totalNetTrnxFeesStr) {
		this.totalNetTrnxFeesStr = totalNetTrnxFeesStr;
	}

	/**
	 * uuid and uuidBucketType are both plain strings taken from JSON, and nothing here relates one
	 * to the other.
	 */
	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getUuidBucketType() {
		return uuidBucketType;
	}

	public void setUuidBucketType(String uuidBucketType) {
		this.uuidBucketType = uuidBucketType;
	}

	public String getBankRebateType() {
		return bankRebateType;
	}

	public void setBankRebateType(String bankRebateType) {
		this.bankRebateType = bankRebateType;
	}

	public String getBankRebateCommStr() {
		return bankRebateCommStr;
	}

	public void setBankRebateCommStr(String bankRebateCommStr) {
		this.bankRebateCommStr = bankRebateCommStr;
	}

	public String getPromotionErrorMessage() {
		return promotionErrorMessage;
	}

	public void setPromotionErrorMessage(String promotionErrorMessage) {
		this.promotionErrorMessage = promotionErrorMessage;
	}

	public String getPromotionDiscountStr() {
		return promotionDiscountStr;
	}

	public void setPromotionDiscountStr(String promotionDiscountStr) {
		this.promotionDiscountStr = promotionDiscountStr;
	}

	public String getCouponDiscount() {
		return couponDiscount;
	}

	public void setCouponDiscount(String couponDiscount) {
		this.couponDiscount = couponDiscount;
	}

	public String getFundAvaliable() {
		return fundAvaliable;
	}

	public void setFundAvaliable(String fundAvaliable) {
		this.fundAvaliable = fundAvaliable;
	}

	public String getProductAvaliable() {
		return productAvaliable;
	}

	public void setProductAvaliable(String productAvaliable) {
		this.productAvaliable = productAvaliable;
	}

	public String getTxnFeeStr() {
		return txnFeeStr;
	}

	public void setTxnFeeStr(String txnFeeStr) {
		this.txnFeeStr = txnFeeStr;
	}

	public String getInverseRackExchangeRateStr() {
		return inverseRackExchangeRateStr;
	}

	public void setInverseRackExchangeRateStr(String inverseRackExchangeRateStr) {
		this.inverseRackExchangeRateStr = inverseRackExchangeRateStr;
	}

	public void setDiffInBetterRateFcAmount(double diffInBetterRateFcAmount) {
		this.diffInBetterRateFcAmount = diffInBetterRateFcAmount;
	}

	public void setBetterRateAmountSlab(double betterRateAmountSlab) {
		this.betterRateAmountSlab = betterRateAmountSlab;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getDiscountOnComissionFlag() {
		return discountOnComissionFlag;
	}

	public void setDiscountOnComissionFlag(String discountOnComissionFlag) {
		this.discountOnComissionFlag = discountOnComissionFlag;
	}

	public String getTotalNetTrnxFeesStr() {
		return totalNetTrnxFeesStr;
	}

	/**
	 * Only the flag is stored. diffInBetterRateFcAmount and betterRateAmountSlab are set and read
	 * separately, and nothing here ties them to it.
	 */
	public boolean isBetterRateAvailable() {
		return betterRateAvailable;
	}

	public void setBetterRateAvailable(boolean betterRateAvailable) {
		this.betterRateAvailable = betterRateAvailable;
	}
	public String getBeneDeductFlag() {
		return beneDeductFlag;
	}

	public double getBankRebateComm() {
		return bankRebateComm;
	}

	public double getYouSavedAmount() {
		return youSavedAmount;
	}

	public double getRackExchangeRate() {
		return rackExchangeRate;
	}

	public double getYouSavedAmountInFC() {
		return youSavedAmountInFC;
	}

	public double getCorporateMasterId() {
		return corporateMasterId;
	}

	public String getCustomerChoice() {
		return customerChoice;
	}

	public String getOtherChargesStr() {
		return otherChargesStr;
	}

	/**
	 * The getter for the isBeneDeduct field drops the doubled prefix, and its setter is
	 * setBeneDeduct.
	 */
	public boolean isBeneDeduct() {
		return isBeneDeduct;
	}

	public void setBeneDeductFlag(String beneDeductFlag) {
		this.beneDeductFlag = beneDeductFlag;
	}

	public void setBeneDeduct(boolean beneDeduct) {
		isBeneDeduct = beneDeduct;
	}

	public double getDiffInBetterRateFcAmount() {
		return diffInBetterRateFcAmount;
	}

	public double getBetterRateAmountSlab() {
		return betterRateAmountSlab;
	}

	public MapErrorMessage getMapErrorMessage() {
		return mapErrorMessage;
	}

	public void setMapErrorMessage(MapErrorMessage mapErrorMessage) {
		this.mapErrorMessage = mapErrorMessage;
	}

	/**
	 * 0 means the parcel holds no special objects such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes every field in the order the Parcel constructor reads them; flags is not used.
	 * writeValue records a type tag with each value, which is how readValue knows how to rebuild
	 * numbers, strings, booleans and nested objects.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(txnFee);
        dest.writeValue(bankRebateComm);
        dest.writeValue(youSavedAmount);
        dest.writeValue(rackExchangeRate);
        dest.writeValue(inverseRackExchangeRate);
        dest.writeValue(youSavedAmountInFC);
        dest.writeValue(corporateMasterId);
        dest.writeValue(customerChoice);
        dest.writeValue(otherChargesStr);
        dest.writeValue(totalNetTrnxFeesStr);
        dest.writeValue(uuid);
        dest.writeValue(uuidBucketType);
        dest.writeValue(bankRebateType);
        dest.writeValue(bankRebateCommStr);
        dest.writeValue(promotionErrorMessage);
        dest.writeValue(promotionDiscountStr);
        dest.writeValue(couponDiscount);
        dest.writeValue(fundAvaliable);
        dest.writeValue(productAvaliable);
        dest.writeValue(beneDeductFlag);
        dest.writeValue(txnFeeStr);
        dest.writeValue(inverseRackExchangeRateStr);
        // This position must match the totalLoyalityPoints read in the Parcel constructor, between
        // the strings and the slab amount.
        dest.writeValue(totalLoyalityPoints);
        dest.writeValue(diffInBetterRateFcAmount);
        dest.writeValue(betterRateAmountSlab);
        // Written as a boxed Long, which is why the reader casts it to Long.
        dest.writeValue(maxLoyalityPointsAvailableForTxn);
        dest.writeValue(exRateBreakup);
        dest.writeValue(canRedeemLoyalityPoints);
        dest.writeValue(loyalityPointState);
        dest.writeValue(errorMessage);
        dest.writeValue(discountOnComissionFlag);
        dest.writeValue(loyalityAmountAvailableForTxn);
        dest.writeValue(promotionDiscount);
        dest.writeValue(otherCharges);
        dest.writeValue(costExchangeRate);
        dest.writeValue(discountOnComission);
        dest.writeValue(customerDiscountDetails);
        // A null coupon string is written as a null value and read back as null. It does not
        // become "0.0".
        dest.writeValue(couponDiscountPercentStr);
        dest.writeValue(discountAvailed);
        dest.writeValue(isBeneDeduct);
        dest.writeValue(betterRateAvailable);
        dest.writeValue(costRateLimitReached);
        dest.writeValue(trnxRoutingPaths);
        dest.writeValue(serviceProviderDto);
        dest.writeValue(mapErrorMessage);
		// The bonus fields are written last, mirroring the end of the Parcel constructor. New
		// fields belong after isFcBonusApplied on both sides.
		dest.writeValue(bonusAmountDetails);
		dest.writeValue(forAmountWithBonusStr);
		dest.writeValue(forAmount);
		dest.writeValue(forBonusAmountStr);
		dest.writeValue(isFcBonusApplied);

	}


	/**
	 * Android looks this field up by name when it unparcels the class, so it must stay public,
	 * static and named CREATOR even though nothing here refers to it.
	 */
	@SuppressWarnings("unused")
    public static final Creator<DynamicPricingModel> CREATOR = new Creator<DynamicPricingModel>() {
        @Override
        public DynamicPricingModel createFromParcel(Parcel in) {
            // Hands the parcel to the private-order constructor above, which depends on
            // writeToParcel's order.
            return new DynamicPricingModel(in);
        }

        @Override
        public DynamicPricingModel[] newArray(int size) {
            // Returns an array of the given size with every slot null, for the framework to fill.
            return new DynamicPricingModel[size];
        }
    };

	public BonusAmountDetails getBonusAmountDetails() {
		return bonusAmountDetails;
	}

	public void setBonusAmountDetails(BonusAmountDetails bonusAmountDetails) {
		this.bonusAmountDetails = bonusAmountDetails;
	}


	public String getForAmountWithBonusStr() {
		return forAmountWithBonusStr;
	}

	public void setForAmountWithBonusStr(String forAmountWithBonusStr) {
		this.forAmountWithBonusStr = forAmountWithBonusStr;
	}

	/**
	 * Boxes the primitive field, so the result is never null and defaults to 0.0.
	 */
	public Double getForAmount() {
		return forAmount;
	}

	/**
	 * Unboxes the argument into a primitive, so passing null throws NullPointerException.
	 */
	public void setForAmount(Double forAmount) {
		this.forAmount = forAmount;
	}


	public String getForBonusAmountStr() {
		return forBonusAmountStr;
	}

	public void setForBonusAmountStr(String forBonusAmountStr) {
		this.forBonusAmountStr = forBonusAmountStr;
	}



	public boolean isFcBonusApplied() {
		return isFcBonusApplied;
	}

	/**
	 * The setter drops the "is" prefix of the field, matching setBeneDeduct above.
	 */
	public void setFcBonusApplied(boolean fcBonusApplied) {
		isFcBonusApplied = fcBonusApplied;
	}
}
