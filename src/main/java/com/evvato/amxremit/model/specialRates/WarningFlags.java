/*
 * Wraps a single integer warning value from the special-rates reply, which is parcelled with
 * writeInt, read back with readInt, and printed in quotes by toString.
 */
package com.evvato.amxremit.model.specialRates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WarningFlags implements Parcelable
{
	@Expose
	@SerializedName("value")
	private int value;

	/**
	 * Reads the single int that writeToParcel wrote, and SpecialRateResponse reaches this
	 * constructor through readParcelable and CREATOR.
	 */
	protected WarningFlags(Parcel in) {
		value = in.readInt();
	}

	public static final Creator<WarningFlags> CREATOR = new Creator<WarningFlags>() {
		@Override
		public WarningFlags createFromParcel(Parcel in) {
			return new WarningFlags(in);
		}

		@Override
		public WarningFlags[] newArray(int size) {
			return new WarningFlags[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public String toString() {
		return
				"WarningFlags{" +
						"value = '" + value + '\'' +
						"}";
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(value);
	}
}
