/*
 * Holds the numeric breakdown of an exchange-rate quote, filled by Gson from the JSON keys named
 * in the SerializedName annotations and moved between Android components as a Parcelable. The
 * Parcel constructor reads the fifteen fields in exactly the order writeToParcel writes them, and
 * each read uses the same primitive width as its write, so adding or reordering a field means
 * changing both methods together. Amounts and rates are doubles or floats, decimal counts and
 * delivery charges are ints, and some values also arrive pre-formatted as strings.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExRateBreakup implements Parcelable {
	/**
	 * Expose only matters when Gson is built with excludeFieldsWithoutExposeAnnotation; every
	 * field here carries it, so in either setup all fifteen map to their JSON keys.
	 */
	@SerializedName("domAmount")
	@Expose
	private double domAmount;
	@SerializedName("netAmount")
	@Expose
	private double netAmount;
	@SerializedName("domXRate")
	@Expose
	private double domXRate;
	@SerializedName("domXRateStr")
	@Expose
	private String domXRateStr;
	/**
	 * Stored as a primitive float although the getter returns Float and one setter takes Float, so
	 * the value is boxed and unboxed on each access and the field itself can never be null.
	 */
	@SerializedName("netAmountWithoutLoyality")
	@Expose
	private float netAmountWithoutLoyality;
	@SerializedName("lcDecimalNumber")
	@Expose
	private int lcDecimalNumber;
	@SerializedName("fcDecimalNumber")
	@Expose
	private int fcDecimalNumber;
	@SerializedName("deliveryCharges")
	@Expose
	private int deliveryCharges;
	@SerializedName("forXRate")
	@Expose
	private float forXRate;
	@SerializedName("baseRate")
	@Expose
	private float baseRate;
	@SerializedName("forAmount")
	@Expose
	private double forAmount;
	@SerializedName("forBonusAmount")
	@Expose
	private double forBonusAmount;
	@SerializedName("forAmountWithBonus")
	@Expose
	private double forAmountWithBonus;
	@SerializedName("forBonusAmountStr")
	@Expose
	private String forBonusAmountStr;
	@SerializedName("forAmountWithBonusStr")
	@Expose
	private String forAmountWithBonusStr;

	/**
	 * Overload taking the boxed type; passing a null Float throws NullPointerException on
	 * unboxing, while a plain float argument picks the primitive overload further down.
	 */
	public void setNetAmountWithoutLoyality(Float netAmountWithoutLoyality) {
		this.netAmountWithoutLoyality = netAmountWithoutLoyality ;
	}


	/**
	 * Doubles go through readDouble and floats through readFloat because Parcel stores them at
	 * different widths; reading a double slot as a float would shift every later field.
	 */
	protected ExRateBreakup(Parcel in) {
		domAmount = in.readDouble();
		netAmount = in.readDouble();
		domXRate = in.readDouble();
		domXRateStr = in.readString();
		netAmountWithoutLoyality = in.readFloat();
		lcDecimalNumber = in.readInt();
		fcDecimalNumber = in.readInt();
		deliveryCharges = in.readInt();
		forXRate = in.readFloat();
		baseRate = in.readFloat();
		forAmount = in.readDouble();
		forBonusAmount = in.readDouble();
		forAmountWithBonus = in.readDouble();
		forBonusAmountStr = in.readString();
		forAmountWithBonusStr = in.readString();
	}
	
	
	/**
	 * Public no-argument constructor lets Gson and callers create an empty instance whose numbers
	 * start at zero and whose strings start as null.
	 */
	public ExRateBreakup() {
		super();
	}

	public float getBaseRate() {
		return baseRate;
	}

	public int getDeliveryCharges() {
		return deliveryCharges;
	}

	public double getDomAmount() {
		return domAmount;
	}

	public double getDomXRate() {
		return domXRate;
	}

	public String getDomXRateStr() {
		return domXRateStr;
	}

	public int getFcDecimalNumber() {
		return fcDecimalNumber;
	}

	public double getForAmount() {
		return forAmount;
	}

	public double getForAmountWithBonus() {
		return forAmountWithBonus;
	}

	public String getForAmountWithBonusStr() {
		return forAmountWithBonusStr;
	}

	public double getForBonusAmount() {
		return forBonusAmount;
	}

	public String getForBonusAmountStr() {
		return forBonusAmountStr;
	}

	public float getForXRate() {
		return forXRate;
	}

	public int getLcDecimalNumber() {
		return lcDecimalNumber;
	}

	public double getNetAmount() {
		return netAmount;
	}

	/**
	 * Returns the primitive field autoboxed, so the result is never null.
	 */
	public Float getNetAmountWithoutLoyality() {
		return netAmountWithoutLoyality;
	}

	public void setBaseRate(float baseRate) {
		this.baseRate = baseRate;
	}

	public void setDeliveryCharges(int deliveryCharges) {
		this.deliveryCharges = deliveryCharges;
	}

	public void setDomAmount(double domAmount) {
		this.domAmount = domAmount;
	}

	public void setDomXRate(double domXRate) {
		this.domXRate = domXRate;
	}

	public void setDomXRateStr(String domXRateStr) {
		this.domXRateStr = domXRateStr;
	}

	public void setFcDecimalNumber(int fcDecimalNumber) {
		this.fcDecimalNumber = fcDecimalNumber;
	}

	public void setForAmount(double forAmount) {
		this.forAmount = forAmount;
	}

	public void setForAmountWithBonus(double forAmountWithBonus) {
		this.forAmountWithBonus = forAmountWithBonus;
	}

	public void setForAmountWithBonusStr(String forAmountWithBonusStr) {
		this.forAmountWithBonusStr = forAmountWithBonusStr;
	}

	public void setForBonusAmount(double forBonusAmount) {
		this.forBonusAmount = forBonusAmount;
	}

	public void setForBonusAmountStr(String forBonusAmountStr) {
		this.forBonusAmountStr = forBonusAmountStr;
	}

	public void setForXRate(float forXRate) {
		this.forXRate = forXRate;
	}

	public void setLcDecimalNumber(int lcDecimalNumber) {
		this.lcDecimalNumber = lcDecimalNumber;
	}

	public void setNetAmount(double netAmount) {
		this.netAmount = netAmount;
	}

	public void setNetAmountWithoutLoyality(float netAmountWithoutLoyality) {
		this.netAmountWithoutLoyality = netAmountWithoutLoyality;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Must mirror the Parcel constructor field by field; null strings are written as null and come
	 * back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(domAmount);
		dest.writeDouble(netAmount);
		dest.writeDouble(domXRate);
		dest.writeString(domXRateStr);
		dest.writeFloat(netAmountWithoutLoyality);
		dest.writeInt(lcDecimalNumber);
		dest.writeInt(fcDecimalNumber);
		dest.writeInt(deliveryCharges);
		dest.writeFloat(forXRate);
		dest.writeFloat(baseRate);
		dest.writeDouble(forAmount);
		dest.writeDouble(forBonusAmount);
		dest.writeDouble(forAmountWithBonus);
		dest.writeString(forBonusAmountStr);
		dest.writeString(forAmountWithBonusStr);
	}

	public static final Creator<ExRateBreakup> CREATOR = new Creator<ExRateBreakup>() {
		@Override
		public ExRateBreakup createFromParcel(Parcel in) {
			return new ExRateBreakup(in);
		}

		@Override
		public ExRateBreakup[] newArray(int size) {
			return new ExRateBreakup[size];
		}
	};
}
