/*
 * Describes one lounge location: labels and provider names in two language variants, logo and
 * banner file ids, and nested Departure and Arrival objects, decoded by Gson and parcelled for
 * Android components. Gson fills the nine fields from keys such as label_ar and provider_ar.
 * writeToParcel and the Parcel constructor exchange them in one shared order that does not follow
 * declaration order. The nested types are unparceled with their own class loaders.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoungeLocation implements Parcelable {

	@SerializedName("arrival")
	@Expose
	private Arrival arrival;
	/**
	 * File ids here are boxed Integer, unlike Info where they are String, so an absent key stays
	 * null.
	 */
	@SerializedName("bannerFileId")
	@Expose
	private Integer bannerFileId;
	@SerializedName("departure")
	@Expose
	private Departure departure;
	@SerializedName("label")
	@Expose
	private String label;
	/**
	 * labelAr receives the label_ar key; providerAr below works the same way for provider_ar.
	 */
	@SerializedName("label_ar")
	@Expose
	private String labelAr;
	@SerializedName("logoFileId")
	@Expose
	private Integer logoFileId;
	@SerializedName("logoFileType")
	@Expose
	private String logoFileType;
	@SerializedName("provider")
	@Expose
	private String provider;
	@SerializedName("provider_ar")
	@Expose
	private String providerAr;

	/**
	 * The order is label, labelAr, provider, providerAr, logoFileId, bannerFileId, logoFileType,
	 * departure, arrival, exactly as writeToParcel writes it. A mismatch would put values into the
	 * wrong fields or fail the casts.
	 */
	protected LoungeLocation(Parcel in) {
		label = (String) in.readValue(String.class.getClassLoader());
		labelAr = (String) in.readValue(String.class.getClassLoader());
		provider = (String) in.readValue(String.class.getClassLoader());
		providerAr = (String) in.readValue(String.class.getClassLoader());
		logoFileId = (Integer) in.readValue(Integer.class.getClassLoader());
		bannerFileId = (Integer) in.readValue(Integer.class.getClassLoader());
		logoFileType = (String) in.readValue(String.class.getClassLoader());
		departure = (Departure) in.readValue(Departure.class.getClassLoader());
		arrival = (Arrival) in.readValue(Arrival.class.getClassLoader());
	}

	public LoungeLocation() {
	}

	public static final Creator<LoungeLocation> CREATOR = new Creator<LoungeLocation>() {
		@Override
		public LoungeLocation createFromParcel(Parcel in) {
			return new LoungeLocation(in);
		}

		@Override
		public LoungeLocation[] newArray(int size) {
			return new LoungeLocation[size];
		}
	};

	public Arrival getArrival() {
		return arrival;
	}

	public Integer getBannerFileId() {
		return bannerFileId;
	}

	public Departure getDeparture() {
		return departure;
	}

	public String getLabel() {
		return label;
	}

	public String getLabelAr() {
		return labelAr;
	}

	public Integer getLogoFileId() {
		return logoFileId;
	}

	public String getLogoFileType() {
		return logoFileType;
	}

	public String getProvider() {
		return provider;
	}

	public String getProviderAr() {
		return providerAr;
	}

	public void setArrival(Arrival arrival) {
		this.arrival = arrival;
	}

	public void setBannerFileId(Integer bannerFileId) {
		this.bannerFileId = bannerFileId;
	}

	public void setDeparture(Departure departure) {
		this.departure = departure;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLabelAr(String labelAr) {
		this.labelAr = labelAr;
	}

	public void setLogoFileId(Integer logoFileId) {
		this.logoFileId = logoFileId;
	}

	public void setLogoFileType(String logoFileType) {
		this.logoFileType = logoFileType;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public void setProviderAr(String providerAr) {
		this.providerAr = providerAr;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(label);
		dest.writeValue(labelAr);
		dest.writeValue(provider);
		dest.writeValue(providerAr);
		dest.writeValue(logoFileId);
		dest.writeValue(bannerFileId);
		dest.writeValue(logoFileType);
		// Departure and Arrival are written with writeValue, so each is tagged with its runtime
		// type and read back with that class's loader.
		dest.writeValue(departure);
		dest.writeValue(arrival);
	}
}
