/*
 * Bundles a foreign and a domestic CurrencyModel with rates and amounts kept as strings, for
 * passing between Android components as a Parcelable. Its only constructor reads from a Parcel, so
 * instances come from CREATOR and are then changed through setters or the public fields;
 * writeToParcel and that constructor share one field order, with the nested currencies first.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchangeRateModel implements Parcelable{

	public CurrencyModel foreignCurrencyModel;
	public CurrencyModel domesticCurrencyModel;
	public String forXRate;
	public String domXRate;
	public String forAmount;
	public String domAmount;

	protected ExchangeRateModel(Parcel in) {
		// readParcelable needs a class loader that can find CurrencyModel, because writeParcelable
		// stores the class name ahead of the object's own data; a null currency round-trips as
		// null.
		foreignCurrencyModel = in.readParcelable(CurrencyModel.class.getClassLoader());
		domesticCurrencyModel = in.readParcelable(CurrencyModel.class.getClassLoader());
		forXRate = in.readString();
		domXRate = in.readString();
		forAmount = in.readString();
		domAmount = in.readString();
	}

	public String getDomAmount() {
		return domAmount;
	}

	public String getDomXRate() {
		return domXRate;
	}

	public CurrencyModel getDomesticCurrencyModel() {
		return domesticCurrencyModel;
	}

	public String getForAmount() {
		return forAmount;
	}

	public String getForXRate() {
		return forXRate;
	}

	public CurrencyModel getForeignCurrencyModel() {
		return foreignCurrencyModel;
	}

	public void setDomAmount(String domAmount) {
		this.domAmount = domAmount;
	}

	public void setDomXRate(String domXRate) {
		this.domXRate = domXRate;
	}

	public void setDomesticCurrencyModel(CurrencyModel domesticCurrencyModel) {
		this.domesticCurrencyModel = domesticCurrencyModel;
	}

	public void setForAmount(String forAmount) {
		this.forAmount = forAmount;
	}

	public void setForXRate(String forXRate) {
		this.forXRate = forXRate;
	}

	public void setForeignCurrencyModel(CurrencyModel foreignCurrencyModel) {
		this.foreignCurrencyModel = foreignCurrencyModel;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Nested currencies are written with the same flags passed in, and in the same order the
		// constructor reads them back.
		dest.writeParcelable(foreignCurrencyModel, flags);
		dest.writeParcelable(domesticCurrencyModel, flags);
		dest.writeString(forXRate);
		dest.writeString(domXRate);
		dest.writeString(forAmount);
		dest.writeString(domAmount);
	}

	public static final Creator<ExchangeRateModel> CREATOR = new Creator<ExchangeRateModel>() {
		@Override
		public ExchangeRateModel createFromParcel(Parcel in) {
			return new ExchangeRateModel(in);
		}

		@Override
		public ExchangeRateModel[] newArray(int size) {
			return new ExchangeRateModel[size];
		}
	};
}
