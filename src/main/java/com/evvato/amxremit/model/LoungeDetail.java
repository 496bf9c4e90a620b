/*
 * Records one lounge entry, with its id, expiry text and a RewardInfo, decoded by Gson and carried
 * between Android components as a Parcelable. LoungeDetails holds a list of these and reads them
 * back through LoungeDetail's class loader. Parceling writes the six fields in declaration order,
 * and the Parcel constructor reads them in that same order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoungeDetail implements Parcelable {

	@SerializedName("id")
	@Expose
	private String id;
	/**
	 * expiredOn is kept as the raw JSON string; no date parsing happens here.
	 */
	@SerializedName("expiredOn")
	@Expose
	private String expiredOn;
	/**
	 * redeemOn, rewardpool and cardId are untyped Object fields, so Gson fills them with whatever
	 * JSON shape arrives, and parceling works only for runtime types Parcel.writeValue accepts.
	 */
	@SerializedName("redeemOn")
	@Expose
	private Object redeemOn;
	@SerializedName("rewardpool")
	@Expose
	private Object rewardpool;
	@SerializedName("cardId")
	@Expose
	private Object cardId;
	@SerializedName("rewardInfo")
	@Expose
	private RewardInfo rewardInfo;

	/**
	 * The three Object fields are read without a cast, so each comes back as the type its tag
	 * names.
	 */
	protected LoungeDetail(Parcel in) {
		id = (String) in.readValue(String.class.getClassLoader());
		expiredOn = (String) in.readValue(String.class.getClassLoader());
		redeemOn = in.readValue(Object.class.getClassLoader());
		rewardpool = in.readValue(Object.class.getClassLoader());
		cardId = in.readValue(Object.class.getClassLoader());
		rewardInfo = (RewardInfo) in.readValue(RewardInfo.class.getClassLoader());
	}

	public LoungeDetail() {
	}

	public static final Creator<LoungeDetail> CREATOR = new Creator<LoungeDetail>() {
		@Override
		public LoungeDetail createFromParcel(Parcel in) {
			return new LoungeDetail(in);
		}

		@Override
		public LoungeDetail[] newArray(int size) {
			return new LoungeDetail[size];
		}
	};

	public Object getCardId() {
		return cardId;
	}

	public String getExpiredOn() {
		return expiredOn;
	}

	public String getId() {
		return id;
	}

	public Object getRedeemOn() {
		return redeemOn;
	}

	public RewardInfo getRewardInfo() {
		return rewardInfo;
	}

	public Object getRewardpool() {
		return rewardpool;
	}

	public void setCardId(Object cardId) {
		this.cardId = cardId;
	}

	public void setExpiredOn(String expiredOn) {
		this.expiredOn = expiredOn;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRedeemOn(Object redeemOn) {
		this.redeemOn = redeemOn;
	}

	public void setRewardInfo(RewardInfo rewardInfo) {
		this.rewardInfo = rewardInfo;
	}

	public void setRewardpool(Object rewardpool) {
		this.rewardpool = rewardpool;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(id);
		dest.writeValue(expiredOn);
		dest.writeValue(redeemOn);
		dest.writeValue(rewardpool);
		dest.writeValue(cardId);
		dest.writeValue(rewardInfo);
	}
}
