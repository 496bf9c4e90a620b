/*
 * Wraps a list of LoungeDetail entries together with the remaining visit count, decoded by Gson
 * from loungeDetails and visitLeft, and parcels both for Android components.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoungeDetails implements Parcelable {

	@SerializedName("loungeDetails")
	@Expose
	private List<LoungeDetail> loungeDetails;
	/**
	 * A boxed Integer rather than an int, so an absent visitLeft key leaves it null instead of 0.
	 */
	@SerializedName("visitLeft")
	@Expose
	private Integer visitLeft;

	/**
	 * Reads visitLeft first and the list second, matching writeToParcel. The list is created empty
	 * because readList adds into an existing list, and LoungeDetail's class loader lets each
	 * element be rebuilt.
	 */
	protected LoungeDetails(Parcel in) {
		visitLeft = (Integer) in.readValue(Integer.class.getClassLoader());
		loungeDetails = new ArrayList<>();
		in.readList(loungeDetails, LoungeDetail.class.getClassLoader());
	}

	public LoungeDetails() {
	}


	public static final Creator<LoungeDetails> CREATOR = new Creator<LoungeDetails>() {
		@Override
		public LoungeDetails createFromParcel(Parcel in) {
			return new LoungeDetails(in);
		}

		@Override
		public LoungeDetails[] newArray(int size) {
			return new LoungeDetails[size];
		}
	};

	public List<LoungeDetail> getLoungeDetails() {
		return loungeDetails;
	}

	public Integer getVisitLeft() {
		return visitLeft;
	}

	public void setLoungeDetails(List<LoungeDetail> loungeDetails) {
		this.loungeDetails = loungeDetails;
	}

	public void setVisitLeft(Integer visitLeft) {
		this.visitLeft = visitLeft;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(visitLeft);
		dest.writeList(loungeDetails);
	}
}
