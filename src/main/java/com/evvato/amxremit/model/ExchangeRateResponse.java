/*
 * Holds an exchange-rate quote parsed by Gson from JSON, pairing fee and loyalty-point details
 * with a nested ExRateBreakup of the amounts. It can be passed between Android components as a
 * Parcelable, with the nested breakup written through writeParcelable and read back using its own
 * class loader. The Parcel constructor and writeToParcel share one field order that must be
 * changed together.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExchangeRateResponse implements Parcelable {

  @Expose
  @SerializedName("txnFee")
  private String txnFee;
  @Expose
  @SerializedName("totalLoyalityPoints")
  private String totalLoyalityPoints;
  @Expose
  @SerializedName("maxLoyalityPointsAvailableForTxn")
  private String maxLoyalityPointsAvailableForTxn;
  /**
   * Public as well as reachable through its getter and setter, so code may replace the nested
   * breakup either way; Gson leaves it null when the JSON has no such key.
   */
  @Expose 
  @SerializedName("exRateBreakup")
  public ExRateBreakup exRateBreakup;
  @Expose
  @SerializedName("canRedeemLoyalityPoints")
  private boolean canRedeemLoyalityPoints;
  @Expose
  @SerializedName("loyalityPointState")
  private String loyalityPointState;

  /**
   * The only constructor, so outside the package and subclasses instances come from CREATOR; the
   * nested breakup is read fourth, after the three strings, to match writeToParcel.
   */
  protected ExchangeRateResponse(Parcel in) {
    txnFee = in.readString();
    totalLoyalityPoints = in.readString();
    maxLoyalityPointsAvailableForTxn = in.readString();
    exRateBreakup = in.readParcelable(ExRateBreakup.class.getClassLoader());
    // One byte per flag: nonzero reads as true, and writeToParcel writes 1 or 0.
    canRedeemLoyalityPoints = in.readByte() != 0;
    loyalityPointState = in.readString();
  }

  public ExRateBreakup getExRateBreakup() {
    return exRateBreakup;
  }

  public String getLoyalityPointState() {
    return loyalityPointState;
  }

  public String getMaxLoyalityPointsAvailableForTxn() {
    return maxLoyalityPointsAvailableForTxn;
  }

  public String getTotalLoyalityPoints() {
    return totalLoyalityPoints;
  }

  public String getTxnFee() {
    return txnFee;
  }

  public boolean isCanRedeemLoyalityPoints() {
    return canRedeemLoyalityPoints;
  }

  public void setCanRedeemLoyalityPoints(boolean canRedeemLoyalityPoints) {
    this.canRedeemLoyalityPoints = canRedeemLoyalityPoints;
  }

  public void setExRateBreakup(ExRateBreakup exRateBreakup) {
    this.exRateBreakup = exRateBreakup;
  }

  public void setLoyalityPointState(String loyalityPointState) {
    this.loyalityPointState = loyalityPointState;
  }

  public void setMaxLoyalityPointsAvailableForTxn(String maxLoyalityPointsAvailableForTxn) {
    this.maxLoyalityPointsAvailableForTxn = maxLoyalityPointsAvailableForTxn;
  }

  public void setTotalLoyalityPoints(String totalLoyalityPoints) {
    this.totalLoyalityPoints = totalLoyalityPoints;
  }

  public void setTxnFee(String txnFee) {
    this.txnFee = txnFee;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(txnFee);
    dest.writeString(totalLoyalityPoints);
    dest.writeString(maxLoyalityPointsAvailableForTxn);
    // writeParcelable stores the breakup's class name before its fields, which is why the read
    // side must supply a class loader; a null breakup is written as a null marker.
    dest.writeParcelable(exRateBreakup, flags);
    dest.writeByte((byte) (canRedeemLoyalityPoints ? 1 : 0));
    dest.writeString(loyalityPointState);
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<ExchangeRateResponse> CREATOR =
      new Parcelable.Creator<ExchangeRateResponse>() {
        @Override
        public ExchangeRateResponse createFromParcel(Parcel in) {
          return new ExchangeRateResponse(in);
        }

        @Override
        public ExchangeRateResponse[] newArray(int size) {
          return new ExchangeRateResponse[size];
        }
      };
}
