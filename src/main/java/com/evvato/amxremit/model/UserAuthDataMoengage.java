/*
 * Holds three strings, the authentication type, account status and last login time, under
 * capitalized JSON keys for Gson. writeToParcel writes them to a Parcel and the Parcel constructor
 * reads them back in the same order through CREATOR.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAuthDataMoengage implements Parcelable {
    /**
     * The SerializedName key, not the field name, decides which JSON property Gson reads, so the
     * capitalized field names can be renamed without changing what is parsed.
     */
    @Expose
    @SerializedName("AuthenticationType")
    private String AuthenticationType;
    @Expose
    @SerializedName("AccountStatus")
    private String AccountStatus;
    @Expose
    @SerializedName("LastLoginTime")
    private String LastLoginTime;

    public String getAccountStatus() {
        return AccountStatus;
    }

    public String getAuthenticationType() {
        return AuthenticationType;
    }

    /**
     * Returned as the raw JSON string. Nothing here parses it as a time or checks its format.
     */
    public String getLastLoginTime() {
        return LastLoginTime;
    }

    /**
     * These setters can omit this. because each lower-case parameter name differs from its
     * capitalized field, so nothing is shadowed.
     */
    public void setAccountStatus(String accountStatus) {
        AccountStatus = accountStatus;
    }

    public void setAuthenticationType(String authenticationType) {
        AuthenticationType = authenticationType;
    }

    public void setLastLoginTime(String lastLoginTime) {
        LastLoginTime = lastLoginTime;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AuthenticationType);
        dest.writeString(this.AccountStatus);
        dest.writeString(this.LastLoginTime);
    }

    public UserAuthDataMoengage() {
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them. Since all three are strings,
     * a reordered read would silently swap values instead of failing.
     */
    protected UserAuthDataMoengage(Parcel in) {
        this.AuthenticationType = in.readString();
        this.AccountStatus = in.readString();
        this.LastLoginTime = in.readString();
    }

    /**
     * Parcel finds this field by the name CREATOR. newArray returns an array of nulls.
     */
    public static final Creator<UserAuthDataMoengage> CREATOR = new Creator<UserAuthDataMoengage>() {
        @Override
        public UserAuthDataMoengage createFromParcel(Parcel source) {
            return new UserAuthDataMoengage(source);
        }

        @Override
        public UserAuthDataMoengage[] newArray(int size) {
            return new UserAuthDataMoengage[size];
        }
    };
}
