/*
 * Pairs a validation key with a Params object and passes both across Android components as a
 * Parcelable. The values come from Gson through the key and params JSON entries or from the
 * two-argument constructor.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveValidation implements Parcelable {

	@SerializedName("key")
	@Expose
	private String key;
	@SerializedName("params")
	@Expose
	private Params params;

	/**
	 * Reads key then params, mirroring writeToParcel. params is resolved through the Params class
	 * loader because writeValue tags it with its own runtime type.
	 */
	protected LiveValidation(Parcel in) {
		key = (String) in.readValue(String.class.getClassLoader());
		params = (Params) in.readValue(Params.class.getClassLoader());
	}

	public LiveValidation() {
	}

	public LiveValidation(String key, Params params) {
		super();
		this.key = key;
		this.params = params;
	}

	public static final Creator<LiveValidation> CREATOR = new Creator<LiveValidation>() {
		@Override
		public LiveValidation createFromParcel(Parcel in) {
			return new LiveValidation(in);
		}

		@Override
		public LiveValidation[] newArray(int size) {
			return new LiveValidation[size];
		}
	};

	public String getKey() {
		return key;
	}

	public Params getParams() {
		return params;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setParams(Params params) {
		this.params = params;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(key);
		dest.writeValue(params);
	}
}
