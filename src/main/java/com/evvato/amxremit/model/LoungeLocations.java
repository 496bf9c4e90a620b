/*
 * Holds only the Departure and Arrival parts of a lounge location, decoded by Gson from the
 * departure and arrival keys and parcelled for Android components.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoungeLocations implements Parcelable {

	@SerializedName("arrival")
	@Expose
	private Arrival arrival;
	@SerializedName("departure")
	@Expose
	private Departure departure;

	/**
	 * Reads departure before arrival, the same order writeToParcel uses and the reverse of the
	 * field declarations. Each is resolved with its own class loader.
	 */
	protected LoungeLocations(Parcel in) {
		departure = (Departure) in.readValue(Departure.class.getClassLoader());
		arrival = (Arrival) in.readValue(Arrival.class.getClassLoader());
	}

	public LoungeLocations() {
	}

	/**
	 * CREATOR is the hook Android uses to rebuild instances; newArray returns an array of nulls of
	 * the given size.
	 */
	public static final Creator<LoungeLocations> CREATOR = new Creator<LoungeLocations>() {
		@Override
		public LoungeLocations createFromParcel(Parcel in) {
			return new LoungeLocations(in);
		}

		@Override
		public LoungeLocations[] newArray(int size) {
			return new LoungeLocations[size];
		}
	};

	public Arrival getArrival() {
		return arrival;
	}

	public Departure getDeparture() {
		return departure;
	}

	public void setArrival(Arrival arrival) {
		this.arrival = arrival;
	}

	public void setDeparture(Departure departure) {
		this.departure = departure;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(departure);
		dest.writeValue(arrival);
	}
}
