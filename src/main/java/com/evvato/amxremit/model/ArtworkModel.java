/*
 * Carries the settings of one artwork item as Gson-mapped strings that travel between Android
 * components as a Parcelable: an image URL, expiry fields, artwork type, frequency, a min and max
 * time and a language. Every field is kept as a raw String, even those that look like flags, dates
 * or times, so parsing and comparison are left to whatever reads them. writeToParcel and the
 * parcel constructor handle the nine strings in one fixed order, so any change to one must be made
 * to the other.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ArtworkModel implements Parcelable {

    public static final Creator<ArtworkModel> CREATOR = new Creator<ArtworkModel>() {
        @Override
        public ArtworkModel createFromParcel(Parcel in) {
            return new ArtworkModel(in);
        }

        @Override
        public ArtworkModel[] newArray(int size) {
            return new ArtworkModel[size];
        }
    };
    @SerializedName(value = "image_url")
    @Expose
    private String imageUrl;
    /**
     * Kept as text, not a boolean; whatever value the server sends is stored as is.
     */
    @SerializedName(value = "isExpired")
    @Expose
    private String isExpired;
    @SerializedName(value = "expiry")
    @Expose
    private String expiry;
    @SerializedName(value = "expiryDate")
    @Expose
    private String expiryDate;
    @SerializedName(value = "artworkType")
    @Expose
    private String artworkType;
    @SerializedName(value = "frequency")
    @Expose
    private String frequency;
    @SerializedName(value = "minTime")
    @Expose
    private String minTime;
    @SerializedName(value = "maxTime")
    @Expose
    private String maxTime;
    @SerializedName(value = "lang")
    @Expose
    private String lang;

    /**
     * This is the only constructor, and it is protected, so code outside the package and its
     * subclasses cannot create an instance directly; readString returns null for a string written
     * as null.
     */
    protected ArtworkModel(Parcel in) {
        this.imageUrl = in.readString();
        this.isExpired = in.readString();
        this.expiry = in.readString();
        this.expiryDate = in.readString();
        this.artworkType = in.readString();
        this.frequency = in.readString();
        this.minTime = in.readString();
        this.maxTime = in.readString();
        this.lang = in.readString();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(String isExpired) {
        this.isExpired = isExpired;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getArtworkType() {
        return artworkType;
    }

    public void setArtworkType(String artworkType) {
        this.artworkType = artworkType;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getMinTime() {
        return minTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order runs from imageUrl to lang, matching the constructor. Because all nine fields
        // are strings, a mismatch would not fail; it would silently move values between fields.
        dest.writeString(imageUrl);
        dest.writeString(isExpired);
        dest.writeString(expiry);
        dest.writeString(expiryDate);
        dest.writeString(artworkType);
        dest.writeString(frequency);
        dest.writeString(minTime);
        dest.writeString(maxTime);
        dest.writeString(lang);
    }
}
