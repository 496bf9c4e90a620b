/*
 * Holds one cart entry as received from a JSON service: Gson fills the annotated fields by their
 * serialized names, and the getters and setters pass values through unchanged, with no validation
 * or derived values. The object also crosses Android component boundaries as a Parcelable.
 * writeToParcel writes every field in a fixed order, CREATOR hands the Parcel to the protected
 * constructor, and that constructor reads the fields back in the same order. A field that is added
 * or moved must change in both places together, or every later field is read into the wrong slot.
 * CartComparator sorts entries by application id, highest first.
 */
package com.evvato.amxremit.fxOrder.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingCartModel implements Parcelable
{

	/**
	 * Gson maps the JSON key applicationId to this field. The Long wrapper lets the key be absent
	 * or null, which leaves the field null. This id is the only value CartComparator sorts on.
	 */
	@Expose
	@SerializedName("applicationId")
	private Long applicationId;
	@Expose
	@SerializedName("companyId")
	private Long companyId;
	@Expose
	@SerializedName("documentFinanceYear")
	private Long documentFinanceYear;
	/**
	 * Typed as Object, so Gson stores whatever JSON value arrives. By default a number becomes a
	 * Double, text a String, and an object or array a map or list, never a Long. The same holds
	 * for every Object field below.
	 */
	@Expose
	@SerializedName("documentId")
	private Object documentId;
	/**
	 * Kept as a String rather than a Boolean, and the class never interprets its value.
	 */
	@Expose
	@SerializedName("isActive")
	private String isActive;
	@Expose
	@SerializedName("appIdHashValue")
	private String appIdHashValue;
	@Expose
	@SerializedName("remittanceApplicationId")
	private Object remittanceApplicationId;
	/**
	 * The foreign amount is a whole-number Long while the local amounts are Double, so a
	 * fractional JSON number here makes Gson fail with a syntax error instead of rounding.
	 */
	@Expose
	@SerializedName("foreignTranxAmount")
	private Long foreignTranxAmount;
	@Expose
	@SerializedName("localTranxAmount")
	private Double localTranxAmount;
	@Expose
	@SerializedName("localCommisionAmount")
	private Object localCommisionAmount;
	@Expose
	@SerializedName("localChargeAmount")
	private Object localChargeAmount;
	@Expose
	@SerializedName("localDeliveryAmount")
	private Object localDeliveryAmount;
	/**
	 * Stored as received: nothing in this class computes it from the transaction, commission,
	 * charge or delivery amounts.
	 */
	@Expose
	@SerializedName("localNetTranxAmount")
	private Double localNetTranxAmount;
	@Expose
	@SerializedName("applicationType")
	private String applicationType;
	@Expose
	@SerializedName("customerId")
	private Long customerId;
	@Expose
	@SerializedName("exchangeRateApplied")
	private Double exchangeRateApplied;
	@Expose
	@SerializedName("documentNo")
	private Long documentNo;
	@Expose
	@SerializedName("foreignCurrency")
	private Long foreignCurrency;
	@Expose
	@SerializedName("localCurrency")
	private Long localCurrency;
	@Expose
	@SerializedName("spldeal")
	private Object spldeal;
	@Expose
	@SerializedName("applicationTypeDesc")
	private String applicationTypeDesc;
	@Expose
	@SerializedName("customerSignature")
	private Object customerSignature;
	@Expose
	@SerializedName("sourceofincome")
	private String sourceofincome;
	@Expose
	@SerializedName("instruction")
	private Object instruction;
	@Expose
	@SerializedName("sourceOfIncomeDesc")
	private String sourceOfIncomeDesc;
	@Expose
	@SerializedName("remittanceDescription")
	private Object remittanceDescription;
	@Expose
	@SerializedName("deliveryDescription")
	private Object deliveryDescription;
	@Expose
	@SerializedName("foreignCurrencyDesc")
	private String foreignCurrencyDesc;
	@Expose
	@SerializedName("amtbCouponEncashed")
	private Object amtbCouponEncashed;
	@Expose
	@SerializedName("denominationType")
	private Object denominationType;
	@Expose
	@SerializedName("denominationTypeDesc")
	private String denominationTypeDesc;
	@Expose
	@SerializedName("applicationCountryId")
	private Long applicationCountryId;
	@Expose
	@SerializedName("pgPaymentId")
	private Object pgPaymentId;
	@Expose
	@SerializedName("pgPaymentSeqDtlId")
	private Object pgPaymentSeqDtlId;
	@Expose
	@SerializedName("deliveryDetSeqId")
	private Object deliveryDetSeqId;
	/**
	 * The travel dates are plain Long values passed through as received, with no unit conversion
	 * and no check that start precedes end.
	 */
	@Expose
	@SerializedName("travelStartDate")
	private Long travelStartDate;
	@Expose
	@SerializedName("travelEndDate")
	private Long travelEndDate;
	@Expose
	@SerializedName("travelCountryId")
	private Long travelCountryId;
	@Expose
	@SerializedName("travelCountryName")
	private String travelCountryName;
	/**
	 * An id held as a String, unlike the Long ids above; Gson's String adapter also accepts a JSON
	 * number token and keeps it as text.
	 */
	@Expose
	@SerializedName("purposeOftrnxId")
	private String purposeOftrnxId;
	@Expose
	@SerializedName("purposeOftrnxDesc")
	private String purposeOftrnxDesc;
	@Expose
	@SerializedName("quoteName")
	private String quoteName;
	/**
	 * A rate field separate from exchangeRateApplied; the class never relates or reconciles the
	 * two.
	 */
	@Expose
	@SerializedName("forXRate")
	private Double forXRate;
	@Expose
	@SerializedName("beneStateName")
	private Object beneStateName;
	@Expose
	@SerializedName("beneDistrictName")
	private Object beneDistrictName;
	@Expose
	@SerializedName("beneCityName")
	private Object beneCityName;
	@SerializedName("isUpiBene")
	private Boolean isUpiBene = false;

	/**
	 * No-argument constructor, which Gson uses to create instances before setting fields
	 * reflectively; isUpiBene still starts false here.
	 */
	public ShoppingCartModel()
	{

	}

	/**
	 * Sets every field except isUpiBene from the argument of the same name, in field-declaration
	 * order; isUpiBene keeps its default false, so callers set it afterwards with setUpiBene. Many
	 * neighbouring parameters share a type (Object, Long, String), so a swapped argument compiles
	 * without error; match positions carefully.
	 */
	public ShoppingCartModel(
			Long applicationId, Long companyId, Long documentFinanceYear, Object documentId, String isActive, String appIdHashValue, Object remittanceApplicationId,
			Long foreignTranxAmount, Double localTranxAmount, Object localCommisionAmount, Object localChargeAmount, Object localDeliveryAmount, Double localNetTranxAmount,
			String applicationType, Long customerId, Double exchangeRateApplied, Long documentNo, Long foreignCurrency, Long localCurrency, Object spldeal, String applicationTypeDesc,
			Object customerSignature, String sourceofincome, Object instruction, String sourceOfIncomeDesc, Object remittanceDescription, Object deliveryDescription, String foreignCurrencyDesc,
			Object amtbCouponEncashed, Object denominationType, String denominationTypeDesc, Long applicationCountryId, Object pgPaymentId, Object pgPaymentSeqDtlId,
			Object deliveryDetSeqId, Long travelStartDate, Long travelEndDate, Long travelCountryId, String travelCountryName, String purposeOftrnxId, String purposeOftrnxDesc,
			String quoteName, Double forXRate, Object beneStateName, Object beneDistrictName, Object beneCityName)
	{
		super();
		this.applicationId = applicationId;
		this.companyId = companyId;
		this.documentFinanceYear = documentFinanceYear;
		this.documentId = documentId;
		this.isActive = isActive;
		this.appIdHashValue = appIdHashValue;
		this.remittanceApplicationId = remittanceApplicationId;
		this.foreignTranxAmount = foreignTranxAmount;
		this.localTranxAmount = localTranxAmount;
		this.localCommisionAmount = localCommisionAmount;
		this.localChargeAmount = localChargeAmount;
		this.localDeliveryAmount = localDeliveryAmount;
		this.localNetTranxAmount = localNetTranxAmount;
		this.applicationType = applicationType;
		this.customerId = customerId;
		this.exchangeRateApplied = exchangeRateApplied;
		this.documentNo = documentNo;
		this.foreignCurrency = foreignCurrency;
		this.localCurrency = localCurrency;
		this.spldeal = spldeal;
		this.applicationTypeDesc = applicationTypeDesc;
		this.customerSignature = customerSignature;
		this.sourceofincome = sourceofincome;
		this.instruction = instruction;
		this.sourceOfIncomeDesc = sourceOfIncomeDesc;
		this.remittanceDescription = remittanceDescription;
		this.deliveryDescription = deliveryDescription;
		this.foreignCurrencyDesc = foreignCurrencyDesc;
		this.amtbCouponEncashed = amtbCouponEncashed;
		this.denominationType = denominationType;
		this.denominationTypeDesc = denominationTypeDesc;
		this.applicationCountryId = applicationCountryId;
		this.pgPaymentId = pgPaymentId;
		this.pgPaymentSeqDtlId = pgPaymentSeqDtlId;
		this.deliveryDetSeqId = deliveryDetSeqId;
		this.travelStartDate = travelStartDate;
		this.travelEndDate = travelEndDate;
		this.travelCountryId = travelCountryId;
		this.travelCountryName = travelCountryName;
		this.purposeOftrnxId = purposeOftrnxId;
		this.purposeOftrnxDesc = purposeOftrnxDesc;
		this.quoteName = quoteName;
		this.forXRate = forXRate;
		this.beneStateName = beneStateName;
		this.beneDistrictName = beneDistrictName;
		this.beneCityName = beneCityName;
	}

	/**
	 * Rebuilds a model from a Parcel filled by writeToParcel. Parcel entries carry only a type tag
	 * and no field name, so each read must match the write at the same position. readValue returns
	 * null for any entry written as null, so every wrapper and Object field round-trips a null.
	 */
	protected ShoppingCartModel(Parcel in)
	{
		// For the Long, Double and String fields the class loader argument is not consulted;
		// readValue decodes these from their type tag alone.
		applicationId = (Long) in.readValue(Long.class.getClassLoader());
		companyId = (Long) in.readValue(Long.class.getClassLoader());
		documentFinanceYear = (Long) in.readValue(Long.class.getClassLoader());
		// An Object field comes back as whatever type writeValue tagged it with; a Double written
		// for it returns as a Double, a String as a String.
		documentId = in.readValue(Object.class.getClassLoader());
		isActive = (String) in.readValue(String.class.getClassLoader());
		appIdHashValue = (String) in.readValue(String.class.getClassLoader());
		remittanceApplicationId = in.readValue(Object.class.getClassLoader());
		foreignTranxAmount = (Long) in.readValue(Long.class.getClassLoader());
		localTranxAmount = (Double) in.readValue(Double.class.getClassLoader());
		localCommisionAmount = in.readValue(Object.class.getClassLoader());
		localChargeAmount = in.readValue(Object.class.getClassLoader());
		localDeliveryAmount = in.readValue(Object.class.getClassLoader());
		localNetTranxAmount = (Double) in.readValue(Double.class.getClassLoader());
		applicationType = (String) in.readValue(String.class.getClassLoader());
		customerId = (Long) in.readValue(Long.class.getClassLoader());
		exchangeRateApplied = (Double) in.readValue(Double.class.getClassLoader());
		documentNo = (Long) in.readValue(Long.class.getClassLoader());
		foreignCurrency = (Long) in.readValue(Long.class.getClassLoader());
		localCurrency = (Long) in.readValue(Long.class.getClassLoader());
		spldeal = in.readValue(Object.class.getClassLoader());
		applicationTypeDesc = (String) in.readValue(String.class.getClassLoader());
		customerSignature = in.readValue(Object.class.getClassLoader());
		sourceofincome = (String) in.readValue(String.class.getClassLoader());
		instruction = in.readValue(Object.class.getClassLoader());
		sourceOfIncomeDesc = (String) in.readValue(String.class.getClassLoader());
		remittanceDescription = in.readValue(Object.class.getClassLoader());
		deliveryDescription = in.readValue(Object.class.getClassLoader());
		foreignCurrencyDesc = (String) in.readValue(String.class.getClassLoader());
		amtbCouponEncashed = in.readValue(Object.class.getClassLoader());
		denominationType = in.readValue(Object.class.getClassLoader());
		denominationTypeDesc = (String) in.readValue(String.class.getClassLoader());
		applicationCountryId = (Long) in.readValue(Long.class.getClassLoader());
		pgPaymentId = in.readValue(Object.class.getClassLoader());
		pgPaymentSeqDtlId = in.readValue(Object.class.getClassLoader());
		deliveryDetSeqId = in.readValue(Object.class.getClassLoader());
		travelStartDate = (Long) in.readValue(Long.class.getClassLoader());
		travelEndDate = (Long) in.readValue(Long.class.getClassLoader());
		travelCountryId = (Long) in.readValue(Long.class.getClassLoader());
		travelCountryName = (String) in.readValue(String.class.getClassLoader());
		purposeOftrnxId = (String) in.readValue(String.class.getClassLoader());
		purposeOftrnxDesc = (String) in.readValue(String.class.getClassLoader());
		quoteName = (String) in.readValue(String.class.getClassLoader());
		forXRate = (Double) in.readValue(Double.class.getClassLoader());
		beneStateName = in.readValue(Object.class.getClassLoader());
		beneDistrictName = in.readValue(Object.class.getClassLoader());
		beneCityName = in.readValue(Object.class.getClassLoader());
		// Read last because writeToParcel writes it last; the value is cast to Boolean and unboxed
		// with booleanValue(), so this slot must hold a non-null Boolean or the unboxing throws
		// NullPointerException.
		this.isUpiBene = ((Boolean) in.readValue(boolean.class.getClassLoader())).booleanValue();
	}

	/**
	 * Object-typed getters return the raw value Gson or the Parcel supplied, so callers must check
	 * its runtime type before casting.
	 */
	public Object getAmtbCouponEncashed()
	{
		return amtbCouponEncashed;
	}

	public String getAppIdHashValue()
	{
		return appIdHashValue;
	}

	public Long getApplicationCountryId()
	{
		return applicationCountryId;
	}

	/**
	 * Returns the boxed id, which may be null when the JSON omitted it.
	 */
	public Long getApplicationId()
	{
		return applicationId;
	}

	public String getApplicationType()
	{
		return applicationType;
	}

	public String getApplicationTypeDesc()
	{
		return applicationTypeDesc;
	}

	public Object getBeneCityName()
	{
		return beneCityName;
	}

	public Object getBeneDistrictName()
	{
		return beneDistrictName;
	}

	public Object getBeneStateName()
	{
		return beneStateName;
	}

	public Long getCompanyId()
	{
		return companyId;
	}

	public Long getCustomerId()
	{
		return customerId;
	}

	public Object getCustomerSignature()
	{
		return customerSignature;
	}

	public Object getDeliveryDescription()
	{
		return deliveryDescription;
	}

	public Object getDeliveryDetSeqId()
	{
		return deliveryDetSeqId;
	}

	public Object getDenominationType()
	{
		return denominationType;
	}

	public String getDenominationTypeDesc()
	{
		return denominationTypeDesc;
	}

	public Long getDocumentFinanceYear()
	{
		return documentFinanceYear;
	}

	public Object getDocumentId()
	{
		return documentId;
	}

	public Long getDocumentNo()
	{
		return documentNo;
	}

	public Double getExchangeRateApplied()
	{
		return exchangeRateApplied;
	}

	public Double getForXRate()
	{
		return forXRate;
	}

	public Long getForeignCurrency()
	{
		return foreignCurrency;
	}

	public String getForeignCurrencyDesc()
	{
		return foreignCurrencyDesc;
	}

	public Long getForeignTranxAmount()
	{
		return foreignTranxAmount;
	}

	public Object getInstruction()
	{
		return instruction;
	}

	public String getIsActive()
	{
		return isActive;
	}

	/**
	 * Unboxes the field into a primitive. The matching setter is named setUpiBene, not
	 * setIsUpiBene.
	 */
	public boolean getIsUpiBene()
	{
		return isUpiBene;
	}

	public Object getLocalChargeAmount()
	{
		return localChargeAmount;
	}

	public Object getLocalCommisionAmount()
	{
		return localCommisionAmount;
	}

	public Long getLocalCurrency()
	{
		return localCurrency;
	}

	public Object getLocalDeliveryAmount()
	{
		return localDeliveryAmount;
	}

	/**
	 * Returns the stored net amount as received; it is not recomputed from the other local
	 * amounts.
	 */
	public Double getLocalNetTranxAmount()
	{
		return localNetTranxAmount;
	}

	public Double getLocalTranxAmount()
	{
		return localTranxAmount;
	}

	public Object getPgPaymentId()
	{
		return pgPaymentId;
	}

	public Object getPgPaymentSeqDtlId()
	{
		return pgPaymentSeqDtlId;
	}

	public String getPurposeOftrnxDesc()
	{
		return purposeOftrnxDesc;
	}

	public String getPurposeOftrnxId()
	{
		return purposeOftrnxId;
	}

	public String getQuoteName()
	{
		return quoteName;
	}

	public Object getRemittanceApplicationId()
	{
		return remittanceApplicationId;
	}

	public Object getRemittanceDescription()
	{
		return remittanceDescription;
	}

	public String getSourceOfIncomeDesc()
	{
		return sourceOfIncomeDesc;
	}

	public String getSourceofincome()
	{
		return sourceofincome;
	}

	public Object getSpldeal()
	{
		return spldeal;
	}

	public Long getTravelCountryId()
	{
		return travelCountryId;
	}

	public String getTravelCountryName()
	{
		return travelCountryName;
	}

	public Long getTravelEndDate()
	{
		return travelEndDate;
	}

	public Long getTravelStartDate()
	{
		return travelStartDate;
	}

	/**
	 * Setters store the reference as given, with no null, type or range check; the new value takes
	 * effect on the next writeToParcel or Gson serialization.
	 */
	public void setAmtbCouponEncashed(Object amtbCouponEncashed)
	{
		this.amtbCouponEncashed = amtbCouponEncashed;
	}

	public void setAppIdHashValue(String appIdHashValue)
	{
		this.appIdHashValue = appIdHashValue;
	}

	public void setApplicationCountryId(Long applicationCountryId)
	{
		this.applicationCountryId = applicationCountryId;
	}

	public void setApplicationId(Long applicationId)
	{
		this.applicationId = applicationId;
	}

	public void setApplicationType(String applicationType)
	{
		this.applicationType = applicationType;
	}

	public void setApplicationTypeDesc(String applicationTypeDesc)
	{
		this.applicationTypeDesc = applicationTypeDesc;
	}

	public void setBeneCityName(Object beneCityName)
	{
		this.beneCityName = beneCityName;
	}

	public void setBeneDistrictName(Object beneDistrictName)
	{
		this.beneDistrictName = beneDistrictName;
	}

	public void setBeneStateName(Object beneStateName)
	{
		this.beneStateName = beneStateName;
	}

	public void setCompanyId(Long companyId)
	{
		this.companyId = companyId;
	}

	public void setCustomerId(Long customerId)
	{
		this.customerId = customerId;
	}

	public void setCustomerSignature(Object customerSignature)
	{
		this.customerSignature = customerSignature;
	}

	public void setDeliveryDescription(Object deliveryDescription)
	{
		this.deliveryDescription = deliveryDescription;
	}

	public void setDeliveryDetSeqId(Object deliveryDetSeqId)
	{
		this.deliveryDetSeqId = deliveryDetSeqId;
	}

	public void setDenominationType(Object denominationType)
	{
		this.denominationType = denominationType;
	}

	public void setDenominationTypeDesc(String denominationTypeDesc)
	{
		this.denominationTypeDesc = denominationTypeDesc;
	}

	public void setDocumentFinanceYear(Long documentFinanceYear)
	{
		this.documentFinanceYear = documentFinanceYear;
	}

	public void setDocumentId(Object documentId)
	{
		this.documentId = documentId;
	}

	public void setDocumentNo(Long documentNo)
	{
		this.documentNo = documentNo;
	}

	public void setExchangeRateApplied(Double exchangeRateApplied)
	{
		this.exchangeRateApplied = exchangeRateApplied;
	}

	public void setForXRate(Double forXRate)
	{
		this.forXRate = forXRate;
	}

	public void setForeignCurrency(Long foreignCurrency)
	{
		this.foreignCurrency = foreignCurrency;
	}

	public void setForeignCurrencyDesc(String foreignCurrencyDesc)
	{
		this.foreignCurrencyDesc = foreignCurrencyDesc;
	}

	/**
	 * Accepts only a whole-number Long, matching the field's JSON mapping.
	 */
	public void setForeignTranxAmount(Long foreignTranxAmount)
	{
		this.foreignTranxAmount = foreignTranxAmount;
	}

	public void setInstruction(Object instruction)
	{
		this.instruction = instruction;
	}

	public void setIsActive(String isActive)
	{
		this.isActive = isActive;
	}

	public void setLocalChargeAmount(Object localChargeAmount)
	{
		this.localChargeAmount = localChargeAmount;
	}

	public void setLocalCommisionAmount(Object localCommisionAmount)
	{
		this.localCommisionAmount = localCommisionAmount;
	}

	public void setLocalCurrency(Long localCurrency)
	{
		this.localCurrency = localCurrency;
	}

	public void setLocalDeliveryAmount(Object localDeliveryAmount)
	{
		this.localDeliveryAmount = localDeliveryAmount;
	}

	/**
	 * Setting this leaves the other local amounts untouched, and setting those never updates this
	 * one, so keeping them consistent is the caller's job.
	 */
	public void setLocalNetTranxAmount(Double localNetTranxAmount)
	{
		this.localNetTranxAmount = localNetTranxAmount;
	}

	public void setLocalTranxAmount(Double localTranxAmount)
	{
		this.localTranxAmount = localTranxAmount;
	}

	public void setPgPaymentId(Object pgPaymentId)
	{
		this.pgPaymentId = pgPaymentId;
	}

	public void setPgPaymentSeqDtlId(Object pgPaymentSeqDtlId)
	{
		this.pgPaymentSeqDtlId = pgPaymentSeqDtlId;
	}

	public void setPurposeOftrnxDesc(String purposeOftrnxDesc)
	{
		this.purposeOftrnxDesc = purposeOftrnxDesc;
	}

	public void setPurposeOftrnxId(String purposeOftrnxId)
	{
		this.purposeOftrnxId = purposeOftrnxId;
	}

	public void setQuoteName(String quoteName)
	{
		this.quoteName = quoteName;
	}

	public void setRemittanceApplicationId(Object remittanceApplicationId)
	{
		this.remittanceApplicationId = remittanceApplicationId;
	}

	public void setRemittanceDescription(Object remittanceDescription)
	{
		this.remittanceDescription = remittanceDescription;
	}

	public void setSourceOfIncomeDesc(String sourceOfIncomeDesc)
	{
		this.sourceOfIncomeDesc = sourceOfIncomeDesc;
	}

	public void setSourceofincome(String sourceofincome)
	{
		this.sourceofincome = sourceofincome;
	}

	public void setSpldeal(Object spldeal)
	{
		this.spldeal = spldeal;
	}

	public void setTravelCountryId(Long travelCountryId)
	{
		this.travelCountryId = travelCountryId;
	}

	public void setTravelCountryName(String travelCountryName)
	{
		this.travelCountryName = travelCountryName;
	}

	public void setTravelEndDate(Long travelEndDate)
	{
		this.travelEndDate = travelEndDate;
	}

	public void setTravelStartDate(Long travelStartDate)
	{
		this.travelStartDate = travelStartDate;
	}

	/**
	 * Takes a primitive, so this setter can never store null. In this class only Gson, the Parcel
	 * constructor and this method change the flag.
	 */
	public void setUpiBene(boolean upiBene)
	{
		isUpiBene = upiBene;
	}

	/**
	 * Returns 0, declaring that the written contents hold no file descriptors.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Writes every field with writeValue, which prefixes each value with a type tag and accepts
	 * null, so the protected constructor can read them back with readValue in exactly this order.
	 * The flags argument is not consulted.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeValue(applicationId);
		dest.writeValue(companyId);
		dest.writeValue(documentFinanceYear);
		dest.writeValue(documentId);
		dest.writeValue(isActive);
		dest.writeValue(appIdHashValue);
		dest.writeValue(remittanceApplicationId);
		dest.writeValue(foreignTranxAmount);
		dest.writeValue(localTranxAmount);
		dest.writeValue(localCommisionAmount);
		dest.writeValue(localChargeAmount);
		dest.writeValue(localDeliveryAmount);
		dest.writeValue(localNetTranxAmount);
		dest.writeValue(applicationType);
		dest.writeValue(customerId);
		dest.writeValue(exchangeRateApplied);
		dest.writeValue(documentNo);
		dest.writeValue(foreignCurrency);
		dest.writeValue(localCurrency);
		dest.writeValue(spldeal);
		dest.writeValue(applicationTypeDesc);
		dest.writeValue(customerSignature);
		dest.writeValue(sourceofincome);
		dest.writeValue(instruction);
		dest.writeValue(sourceOfIncomeDesc);
		dest.writeValue(remittanceDescription);
		dest.writeValue(deliveryDescription);
		dest.writeValue(foreignCurrencyDesc);
		dest.writeValue(amtbCouponEncashed);
		dest.writeValue(denominationType);
		dest.writeValue(denominationTypeDesc);
		dest.writeValue(applicationCountryId);
		dest.writeValue(pgPaymentId);
		dest.writeValue(pgPaymentSeqDtlId);
		dest.writeValue(deliveryDetSeqId);
		dest.writeValue(travelStartDate);
		dest.writeValue(travelEndDate);
		dest.writeValue(travelCountryId);
		dest.writeValue(travelCountryName);
		dest.writeValue(purposeOftrnxId);
		dest.writeValue(purposeOftrnxDesc);
		dest.writeValue(quoteName);
		dest.writeValue(forXRate);
		dest.writeValue(beneStateName);
		dest.writeValue(beneDistrictName);
		dest.writeValue(beneCityName);
		// Autoboxed to Boolean on write; the read side unboxes it again as the final entry.
		dest.writeValue(isUpiBene);
	}

	/**
	 * Android looks up this public static field by name to rebuild models from a Parcel, for
	 * example from an Intent extra or a Bundle.
	 */
	public static final Parcelable.Creator<ShoppingCartModel> CREATOR = new Parcelable.Creator<ShoppingCartModel>()
	{

		// Delegates to the protected constructor, which consumes the Parcel entries written by
		// writeToParcel.
		@Override
		public ShoppingCartModel createFromParcel(Parcel in)
		{
			return new ShoppingCartModel(in);
		}

		// Supplies a correctly typed array when a Parcel holds an array of these models; its
		// elements start null.
		@Override
		public ShoppingCartModel[] newArray(int size)
		{
			return new ShoppingCartModel[size];
		}

	};

	/**
	 * Orders models by applicationId, highest first. Example: with ids 5 and 9, compare(model5,
	 * model9) is Double.compare(9, 5) = 1, so the id-9 model sorts before the id-5 model.
	 */
	public static class CartComparator implements Comparator<ShoppingCartModel>
	{
		@Override
		public int compare(ShoppingCartModel o1, ShoppingCartModel o2)
		{

			// The arguments are swapped, o2 before o1, to reverse ascending order. Each Long is
			// unboxed and widened to double, so both ids must be non-null or unboxing throws
			// NullPointerException. Equal ids return 0, and Collections.sort, being stable, keeps
			// such entries in their original order.
			return Double.compare(applicationIdOf(o2), applicationIdOf(o1));
		}
	}

	/**
	 * Package-private static accessor that reads the private field directly. It returns the boxed
	 * Long, possibly null, and the comparator unboxes it.
	 */
	static Long applicationIdOf(ShoppingCartModel cartModel)
	{
		return cartModel.applicationId;

	}

}
