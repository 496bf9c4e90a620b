package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import wf.a_2;
import wf.c_2;

/**
 * Country-scoped authorization entry. authPercentage is a long, so it holds whole numbers only;
 * 12.5 cannot be stored.
 */
public class HelplineModel implements Parcelable {

    @c_2("applicationCountryId")
    @a_2
    private long applicationCountryId;

    @c_2("authorizationType")
    @a_2
    private String authorizationType;

    @c_2("authId")
    @a_2
    private long authId;

    @c_2("authLimit")
    @a_2
    private long authLimit;

    @c_2("authMessage")
    @a_2
    private String authMessage;

    @c_2("authPercentage")
    @a_2
    private long authPercentage;

    @c_2("authDesc")
    @a_2
    private String authDesc;

    public HelplineModel() {
    }

    /**
     * Arguments follow field order. authId and authLimit are adjacent longs, so swapping them
     * still compiles unnoticed.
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

    /**
     * Reads seven values in the exact order of writeToParcel: country id, type, id, limit,
     * message, percentage, description. The four longs are unboxed from Long objects written by
     * writeValue, which are never null. The three strings may be null.
     */
    protected HelplineModel(Parcel in) {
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
