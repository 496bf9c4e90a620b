/*
 * Holds one promotional info record decoded from JSON by Gson and passed between Android
 * components as a Parcelable. Gson fills the seven private fields through their @SerializedName
 * keys. writeToParcel and the protected Parcel constructor move the same seven values in one fixed
 * sequence that both sides must share. The getters and setters do no checks, so any field may be
 * null.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info implements Parcelable {

	@SerializedName("bannerFileId")
	@Expose
	private String bannerFileId;
	@SerializedName("discount")
	@Expose
	private String discount;
	@SerializedName("logoFileId")
	@Expose
	private String logoFileId;
	@SerializedName("tagLine")
	@Expose
	private String tagLine;
	/**
	 * The JSON key tagLine_ar is mapped to tagLinear, so the getter and setter use that name
	 * rather than the key.
	 */
	@SerializedName("tagLine_ar")
	@Expose
	private String tagLinear;
	@SerializedName("tc")
	@Expose
	private List<String> tc;
	@SerializedName("tc_ar")
	@Expose
	private List<String> tcar;

	/**
	 * Reads values in the order writeToParcel wrote them: tagLine, tagLinear, tc, tcar, discount,
	 * logoFileId, bannerFileId. That differs from the field declaration order. Changing one side
	 * without the other shifts every later value into the wrong field.
	 */
	protected Info(Parcel in) {
		tagLine = (String) in.readValue(String.class.getClassLoader());
		tagLinear = (String) in.readValue(String.class.getClassLoader());
		// readList appends into an existing list, so an empty ArrayList is created first for each
		// of tc and tcar.
		tc = new ArrayList<>();
		in.readList(tc, String.class.getClassLoader());
		tcar = new ArrayList<>();
		in.readList(tcar, String.class.getClassLoader());
		discount = (String) in.readValue(String.class.getClassLoader());
		logoFileId = (String) in.readValue(String.class.getClassLoader());
		bannerFileId = (String) in.readValue(String.class.getClassLoader());
	}

	public Info() {
	}

	public static final Creator<Info> CREATOR = new Creator<Info>() {
		@Override
		public Info createFromParcel(Parcel in) {
			return new Info(in);
		}

		@Override
		public Info[] newArray(int size) {
			return new Info[size];
		}
	};

	public String getBannerFileId() {
		return bannerFileId;
	}

	public String getDiscount() {
		return discount;
	}

	public String getLogoFileId() {
		return logoFileId;
	}

	public String getTagLine() {
		return tagLine;
	}

	public String getTagLinear() {
		return tagLinear;
	}

	public List<String> getTc() {
		return tc;
	}

	public List<String> getTcar() {
		return tcar;
	}

	public void setBannerFileId(String bannerFileId) {
		this.bannerFileId = bannerFileId;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setLogoFileId(String logoFileId) {
		this.logoFileId = logoFileId;
	}

	public void setTagLine(String tagLine) {
		this.tagLine = tagLine;
	}

	public void setTagLinear(String tagLinear) {
		this.tagLinear = tagLinear;
	}

	public void setTc(List<String> tc) {
		this.tc = tc;
	}

	public void setTcar(List<String> tcar) {
		this.tcar = tcar;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(tagLine);
		dest.writeValue(tagLinear);
		dest.writeList(tc);
		dest.writeList(tcar);
		dest.writeValue(discount);
		dest.writeValue(logoFileId);
		dest.writeValue(bannerFileId);
	}
}
