/*
 * Describes one special-rate band for a country and currency: a from and a to amount, the special
 * foreign-currency rate, and identifying codes and ids, as parsed by Gson. Unlike the classes that
 * use writeValue, it parcels with typed writeString, writeDouble and writeInt calls, which carry
 * no type tags, so a read out of order can silently produce wrong values. SpecialRateResponse
 * keeps a list of these.
 */
package com.evvato.amxremit.model.specialRates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialRateModel implements Parcelable
{
	@Expose
	@SerializedName("uId")
	private String uId;

	@Expose
	@SerializedName("toamount")
	private double toamount;

	@Expose
	@SerializedName("countryCode")
	private String countryCode;

	@Expose
	@SerializedName("fromAmount")
	private double fromAmount;

	@Expose
	@SerializedName("currencyId")
	private int currencyId;

	@Expose
	@SerializedName("fcSpecialRate")
	private double fcSpecialRate;

	@Expose
	@SerializedName("currencyCode")
	private String currencyCode;

	@Expose
	@SerializedName("countryId")
	private int countryId;

	/**
	 * Reads the eight fields in exactly the order writeToParcel writes them, and readString
	 * returns null where a null string was written.
	 */
	protected SpecialRateModel(Parcel in) {
		uId = in.readString();
		toamount = in.readDouble();
		countryCode = in.readString();
		fromAmount = in.readDouble();
		currencyId = in.readInt();
		fcSpecialRate = in.readDouble();
		currencyCode = in.readString();
		countryId = in.readInt();
	}

	public static final Creator<SpecialRateModel> CREATOR = new Creator<SpecialRateModel>() {
		@Override
		public SpecialRateModel createFromParcel(Parcel in) {
			return new SpecialRateModel(in);
		}

		@Override
		public SpecialRateModel[] newArray(int size) {
			return new SpecialRateModel[size];
		}
	};

	public double getFcSpecialRate() {
		return fcSpecialRate;
	}

	public double getFromAmount() {
		return fromAmount;
	}

	public double getToamount() {
		return toamount;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(uId);
		parcel.writeDouble(toamount);
		parcel.writeString(countryCode);
		parcel.writeDouble(fromAmount);
		parcel.writeInt(currencyId);
		parcel.writeDouble(fcSpecialRate);
		parcel.writeString(currencyCode);
		parcel.writeInt(countryId);
	}

	/**
	 * Builds a debug string that starts with ResultsItem and wraps every value in single quotes,
	 * numbers included.
	 */
	@Override
	public String toString() {
		return
				"ResultsItem{" +
						"uId = '" + uId + '\'' +
						",toamount = '" + toamount + '\'' +
						",countryCode = '" + countryCode + '\'' +
						",fromAmount = '" + fromAmount + '\'' +
						",currencyId = '" + currencyId + '\'' +
						",fcSpecialRate = '" + fcSpecialRate + '\'' +
						",currencyCode = '" + currencyCode + '\'' +
						",countryId = '" + countryId + '\'' +
						"}";
	}
}
