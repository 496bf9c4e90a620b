/*
 * Holds identifiers, money amounts, an exchange rate, a source-of-funds value and a loyalty flag,
 * which Gson fills from JSON by the serialized name on each field. It can also move between
 * Android components as a Parcelable. Getters and setters give plain access to the fields.
 * writeToParcel and the Parcel constructor share one fixed field order, so an edit to either must
 * be matched in the other.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * this model used for Repeat cart details for beneficiary
 */
public class AlreVikResponse implements Parcelable {
    @Expose
    @SerializedName("additionalBankRuleFiledId")
    private String additionalBankRuleFiledId;
    /**
     * If the JSON value is missing or null, this stays false: it is a primitive, and Gson does not
     * assign a null to a primitive field.
     */
    @Expose
    @SerializedName("availLoyalityPoints")
    private boolean availLoyalityPoints;
    @Expose
    @SerializedName("beneId")
    private String beneId;
    @Expose
    @SerializedName("foreignAmount")
    private String foreignAmount;
    /**
     * This amount, foreignAmount and domXRate are kept as the raw strings received. Code that
     * computes with them must parse them itself and cope with null or non-numeric text.
     */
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

    @Expose
    @SerializedName("settlementAmount")
    private String settlementAmount;

    @Expose
    @SerializedName("remitMode")
    private String remitMode;

    public AlreVikResponse() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel data has no field
     * names, so reading one field out of turn shifts every later value into the wrong field.
     */
    protected AlreVikResponse(Parcel in) {
        additionalBankRuleFiledId = in.readString();
        // The boolean travels as a single byte, written as 1 or 0, so any non-zero byte reads back
        // as true.
        availLoyalityPoints = in.readByte() != 0;
        beneId = in.readString();
        foreignAmount = in.readString();
        localAmount = in.readString();
        sourceOfFund = in.readString();
        srlId = in.readString();
        domXRate = in.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR; Android looks it up by that name to
     * rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<AlreVikResponse> CREATOR = new Creator<AlreVikResponse>() {
        @Override
        public AlreVikResponse createFromParcel(Parcel in) {
            return new AlreVikResponse(in);
        }

        @Override
        public AlreVikResponse[] newArray(int size) {
            return new AlreVikResponse[size];
        }
    };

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
        // Zero means the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract that the Parcel constructor follows. writeString accepts
        // null, and the matching readString returns null for it.
        dest.writeString(additionalBankRuleFiledId);
        dest.writeByte((byte) (availLoyalityPoints ? 1 : 0));
        dest.writeString(beneId);
        dest.writeString(foreignAmount);
        dest.writeString(localAmount);
        dest.writeString(sourceOfFund);
        dest.writeString(srlId);
        dest.writeString(domXRate);
    }
}
