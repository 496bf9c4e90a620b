/*
 * Models one entry decoded by Gson under keys such as amiecCode, bankId and
 * serviceApplicabilityRuleId, and moves it between Android components as a Parcelable. It also
 * implements DialogObject. Gson writes straight into the fourteen private fields. writeToParcel
 * and the protected Parcel constructor exchange all fourteen values as tagged entries in one fixed
 * order. The eight int fields stay 0 when Gson sees no key for them, so 0 cannot be told apart
 * from a missing value.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListadditionAmiecDatum implements Parcelable, DialogObject {

	@SerializedName("amiecCode")
	@Expose
	private String amiecCode;
	/**
	 * The JSON key is spelled amieceDescription, and the field, getter and setter keep that
	 * spelling so the mapping stays one to one.
	 */
	@SerializedName("amieceDescription")
	@Expose
	private String amieceDescription;
	@SerializedName("applicationCountryId")
	@Expose
	private int applicationCountryId;
	@SerializedName("bankCode")
	@Expose
	private String bankCode;
	@SerializedName("bankDescription")
	@Expose
	private String bankDescription;
	@SerializedName("bankId")
	@Expose
	private int bankId;
	@SerializedName("countryId")
	@Expose
	private int countryId;
	@SerializedName("currencyId")

	@Expose
	private int currencyId;
	@SerializedName("deliveryId")
	@Expose
	private int deliveryId;
	/**
	 * Declared as Object, so Gson stores whatever JSON shape arrives here, and writeToParcel can
	 * only succeed when that runtime type is one Parcel.writeValue accepts.
	 */
	@SerializedName("fieldType")
	@Expose
	private Object fieldType;
	@SerializedName("flexField")
	@Expose
	private String flexField;
	@SerializedName("remittanceId")
	@Expose
	private int remittanceId;
	@SerializedName("serviceApplicabilityRuleId")
	@Expose
	private int serviceApplicabilityRuleId;
	@SerializedName("srlId")
	@Expose
	private int srlId;

	/**
	 * Reads the fourteen values in the exact order writeToParcel emits them, starting with srlId
	 * and flexField rather than in declaration order, so inserting or moving a field means editing
	 * both methods in step. Each int is read back as a boxed Integer and unboxed. int.class has no
	 * class loader, so null is passed, which suffices for Integer.
	 */
	protected ListadditionAmiecDatum(Parcel in) {
		srlId = (Integer) in.readValue(int.class.getClassLoader());
		flexField = (String) in.readValue(String.class.getClassLoader());
		countryId = (Integer) in.readValue(int.class.getClassLoader());
		amiecCode = (String) in.readValue(String.class.getClassLoader());
		amieceDescription = (String) in.readValue(String.class.getClassLoader());
		bankId = (Integer) in.readValue(int.class.getClassLoader());
		bankCode = (String) in.readValue(String.class.getClassLoader());
		bankDescription = (String) in.readValue(String.class.getClassLoader());
		serviceApplicabilityRuleId = (Integer) in.readValue(int.class.getClassLoader());
		applicationCountryId = (Integer) in.readValue(int.class.getClassLoader());
		currencyId = (Integer) in.readValue(int.class.getClassLoader());
		remittanceId = (Integer) in.readValue(int.class.getClassLoader());
		deliveryId = (Integer) in.readValue(int.class.getClassLoader());
		// fieldType is assigned without a cast, so it comes back as whatever type its tag names.
		fieldType = in.readValue(Object.class.getClassLoader());
	}

	public ListadditionAmiecDatum() {
	}

	public static final Creator<ListadditionAmiecDatum> CREATOR = new Creator<ListadditionAmiecDatum>() {
		@Override
		public ListadditionAmiecDatum createFromParcel(Parcel in) {
			return new ListadditionAmiecDatum(in);
		}

		@Override
		public ListadditionAmiecDatum[] newArray(int size) {
			return new ListadditionAmiecDatum[size];
		}
	};

	public String getAmiecCode() {
		return amiecCode;
	}

	public String getAmieceDescription() {
		return amieceDescription;
	}

	public int getApplicationCountryId() {
		return applicationCountryId;
	}

	public String getBankCode() {
		return bankCode;
	}

	public String getBankDescription() {
		return bankDescription;
	}

	public int getBankId() {
		return bankId;
	}

	public int getCountryId() {
		return countryId;
	}

	public int getCurrencyId() {
		return currencyId;
	}

	public int getDeliveryId() {
		return deliveryId;
	}

	public Object getFieldType() {
		return fieldType;
	}

	public String getFlexField() {
		return flexField;
	}

	public int getRemittanceId() {
		return remittanceId;
	}

	public int getServiceApplicabilityRuleId() {
		return serviceApplicabilityRuleId;
	}

	public int getSrlId() {
		return srlId;
	}

	public void setAmiecCode(String amiecCode) {
		this.amiecCode = amiecCode;
	}

	public void setAmieceDescription(String amieceDescription) {
		this.amieceDescription = amieceDescription;
	}

	public void setApplicationCountryId(int applicationCountryId) {
		this.applicationCountryId = applicationCountryId;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public void setBankDescription(String bankDescription) {
		this.bankDescription = bankDescription;
	}

	public void setBankId(int bankId) {
		this.bankId = bankId;
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public void setCurrencyId(int currencyId) {
		this.currencyId = currencyId;
	}

	public void setDeliveryId(int deliveryId) {
		this.deliveryId = deliveryId;
	}

	public void setFieldType(Object fieldType) {
		this.fieldType = fieldType;
	}

	public void setFlexField(String flexField) {
		this.flexField = flexField;
	}

	public void setRemittanceId(int remittanceId) {
		this.remittanceId = remittanceId;
	}

	public void setServiceApplicabilityRuleId(int serviceApplicabilityRuleId) {
		this.serviceApplicabilityRuleId = serviceApplicabilityRuleId;
	}

	public void setSrlId(int srlId) {
		this.srlId = srlId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue boxes each int field to Integer, so it is tagged and read back as an Integer
		// by the constructor.
		dest.writeValue(srlId);
		dest.writeValue(flexField);
		dest.writeValue(countryId);
		dest.writeValue(amiecCode);
		dest.writeValue(amieceDescription);
		dest.writeValue(bankId);
		dest.writeValue(bankCode);
		dest.writeValue(bankDescription);

		// This second group must match the constructor from serviceApplicabilityRuleId through
		// fieldType.
		dest.writeValue(serviceApplicabilityRuleId);
		dest.writeValue(applicationCountryId);
		dest.writeValue(currencyId);
		dest.writeValue(remittanceId);
		dest.writeValue(deliveryId);
		dest.writeValue(fieldType);
	}
}
