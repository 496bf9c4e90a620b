/*
 * Holds one authorization record for an application country: type, id, limit, percentage and two
 * text fields, filled by Gson from matching JSON keys or by the seven-argument constructor.
 * writeToParcel and the Parcel constructor move all seven fields through writeValue and readValue
 * in one fixed order. CREATOR hands Android that constructor when it rebuilds instances.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HelplineModel implements Parcelable {

    @SerializedName("applicationCountryId")
    @Expose
    private long applicationCountryId;

    @SerializedName("authorizationType")
    @Expose
    private String authorizationType;

    @SerializedName("authId")
    @Expose
    private long authId;

    @SerializedName("authLimit")
    @Expose
    private long authLimit;

    @SerializedName("authMessage")
    @Expose
    private String authMessage;

    /**
     * A long, so this holds whole-number percentages only.
     */
    @SerializedName("authPercentage")
    @Expose
    private long authPercentage;

    @SerializedName("authDesc")
    @Expose
    private String authDesc;

    public HelplineModel() {
    }

    /**
     * Four parameters are longs, with Strings placed between some of them, so argument order
     * matters: swapping authLimit and authPercentage, for example, still compiles.
     */
    public HelplineModel(long applicationCountryId, String authorizationType, long authId, long authLimit, String authMessage, long authPercentage, String authDesc) {
        this.applicationCountryId = applicationCountryId;
        this.authorizationType = authorizationType;
        this.authId = authId;
        this.authLimit = authLimit;
        this.authMessage = authMessage;
        this.authPercentage = authPercentage;
        this.authDesc = authDesc;
    }

    protected HelplineModel(Parcel in) {
        // Each long read unboxes the Long that writeValue stored, so a read out of order would
        // meet a String and fail with a ClassCastException at the cast.
        applicationCountryId = (long) in.readValue(long.class.getClassLoader());
        authorizationType = (String) in.readValue(String.class.getClassLoader());
        authId = (long) in.readValue(long.class.getClassLoader());
        authLimit = (long) in.readValue(long.class.getClassLoader());
        authMessage = (String) in.readValue(String.class.getClassLoader());
        authPercentage = (long) in.readValue(long.class.getClassLoader());
        authDesc = (String) in.readValue(String.class.getClassLoader());
    }

    public long getApplicationCountryId() {
        return applicationCountryId;
    }

    public String getAuthDesc() {
        return authDesc;
    }

    public long getAuthId() {
        return authId;
    }

    public long getAuthLimit() {
        return authLimit;
    }

    public String getAuthMessage() {
        return authMessage;
    }

    public long getAuthPercentage() {
        return authPercentage;
    }

    public String getAuthorizationType() {
        return authorizationType;
    }

    public void setApplicationCountryId(long applicationCountryId) {
        this.applicationCountryId = applicationCountryId;
    }

    public void setAuthDesc(String authDesc) {
        this.authDesc = authDesc;
    }

    public void setAuthId(long authId) {
        this.authId = authId;
    }

    public void setAuthLimit(long authLimit) {
        this.authLimit = authLimit;
    }

    public void setAuthMessage(String authMessage) {
        this.authMessage = authMessage;
    }

    public void setAuthPercentage(long authPercentage) {
        this.authPercentage = authPercentage;
    }

    public void setAuthorizationType(String authorizationType) {
        this.authorizationType = authorizationType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven values in the order the Parcel constructor reads them; a new field must be added
        // at the same place in both methods.
        dest.writeValue(applicationCountryId);
        dest.writeValue(authorizationType);
        dest.writeValue(authId);
        dest.writeValue(authLimit);
        dest.writeValue(authMessage);
        dest.writeValue(authPercentage);
        dest.writeValue(authDesc);
    }

    public static final Parcelable.Creator<HelplineModel> CREATOR = new Parcelable.Creator<HelplineModel>() {
        @Override
        public HelplineModel createFromParcel(Parcel source) {
            return new HelplineModel(source);
        }

        @Override
        public HelplineModel[] newArray(int size) {
            return new HelplineModel[size];
        }
    };
}
