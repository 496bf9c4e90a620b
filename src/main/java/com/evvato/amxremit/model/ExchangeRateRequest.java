/*
 * Collects the inputs for an exchange-rate request, serialized to JSON by Gson under the names in
 * the SerializedName annotations and passable between Android components as a Parcelable. Callers
 * start from the empty constructor and fill it through setters; amounts and the rate are strings,
 * so no number formatting happens here. The Parcel constructor and writeToParcel must keep the
 * same field order, with the loyalty flag sitting second as a single byte.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExchangeRateRequest implements Parcelable {

  /**
   * All eight fields carry Expose, so they serialize even when Gson is set to skip unannotated
   * fields.
   */
  @Expose
  @SerializedName("additionalBankRuleFiledId")
  private String additionalBankRuleFiledId;
  @Expose
  @SerializedName("availLoyalityPoints")
  private boolean availLoyalityPoints;
  @Expose
  @SerializedName("beneId")
  private String beneId;
  @Expose
  @SerializedName("foreignAmount")
  private String foreignAmount;
  @Expose
  @SerializedName("localAmount")
  private String localAmount;
  @Expose
  @SerializedName("sourceOfFund")
  private String sourceOfFund;
  @Expose
  @SerializedName("srlId")
  private String srlId;
  @Expose
  @SerializedName("domXRate")
  private String domXRate;

  protected ExchangeRateRequest(Parcel in) {
    additionalBankRuleFiledId = in.readString();
    // The flag travels as one byte; any nonzero byte reads back as true, and writeToParcel writes
    // only 1 for true or 0 for false.
    availLoyalityPoints = in.readByte() != 0;
    beneId = in.readString();
    foreignAmount = in.readString();
    localAmount = in.readString();
    sourceOfFund = in.readString();
    srlId = in.readString();
    domXRate = in.readString();
  }

  /**
   * Fields start null and the flag false until setters run.
   */
  public ExchangeRateRequest() {
  }

  public String getAdditionalBankRuleFiledId() {
    return additionalBankRuleFiledId;
  }

  public String getBeneId() {
    return beneId;
  }

  public String getDomXRate() {
    return domXRate;
  }

  public String getForeignAmount() {
    return foreignAmount;
  }

  public String getLocalAmount() {
    return localAmount;
  }

  public String getSourceOfFund() {
    return sourceOfFund;
  }

  public String getSrlId() {
    return srlId;
  }

  public boolean isAvailLoyalityPoints() {
    return availLoyalityPoints;
  }

  public void setAdditionalBankRuleFiledId(String additionalBankRuleFiledId) {
    this.additionalBankRuleFiledId = additionalBankRuleFiledId;
  }

  public void setAvailLoyalityPoints(boolean availLoyalityPoints) {
    this.availLoyalityPoints = availLoyalityPoints;
  }

  public void setBeneId(String beneId) {
    this.beneId = beneId;
  }

  public void setDomXRate(String domXRate) {
    this.domXRate = domXRate;
  }

  public void setForeignAmount(String foreignAmount) {
    this.foreignAmount = foreignAmount;
  }

  public void setLocalAmount(String localAmount) {
    this.localAmount = localAmount;
  }

  public void setSourceOfFund(String sourceOfFund) {
    this.sourceOfFund = sourceOfFund;
  }

  public void setSrlId(String srlId) {
    this.srlId = srlId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(additionalBankRuleFiledId);
    // The byte must stay between additionalBankRuleFiledId and beneId, matching the read order in
    // the Parcel constructor.
    dest.writeByte((byte) (availLoyalityPoints ? 1 : 0));
    dest.writeString(beneId);
    dest.writeString(foreignAmount);
    dest.writeString(localAmount);
    dest.writeString(sourceOfFund);
    dest.writeString(srlId);
    dest.writeString(domXRate);
  }

  /**
   * The warning is suppressed because nothing in the code references CREATOR directly; the Android
   * framework looks it up by reflection when unparcelling.
   */
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<ExchangeRateRequest> CREATOR =
      new Parcelable.Creator<ExchangeRateRequest>() {
        @Override
        public ExchangeRateRequest createFromParcel(Parcel in) {
          return new ExchangeRateRequest(in);
        }

        @Override
        public ExchangeRateRequest[] newArray(int size) {
          return new ExchangeRateRequest[size];
        }
      };
}
