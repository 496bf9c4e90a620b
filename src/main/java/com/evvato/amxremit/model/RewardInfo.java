/*
 * Holds descriptive text about a provider and its lounges: hours, location, info and policies, a
 * second provider value under the JSON key provider_ar, and a list of LoungeLocation entries. Gson
 * maps all of it from JSON. As a Parcelable, writeToParcel writes the list first with writeList
 * and then each string with writeValue. The Parcel constructor reads them back in that same order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardInfo implements Parcelable {

    /**
     * Gson builds this list from a JSON array and leaves it null when the key is absent, so
     * callers must check for null before iterating.
     */
    @Expose
    @SerializedName("loungeLocations")
    private List<LoungeLocation> loungeLocations;
    @Expose
    @SerializedName("provider")
    private String provider;
    @Expose
    @SerializedName("hoursOfOperation")
    private String hoursOfOperation;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("loungeInfo")
    private String loungeInfo;
    @Expose
    @SerializedName("provider_ar")
    private String providerAr;
    @Expose
    @SerializedName("loungePolicies")
    private String loungePolicies;

    public RewardInfo() {
    }

    public List<LoungeLocation> getLoungeLocations() {
        return loungeLocations;
    }

    public void setLoungeLocations(List<LoungeLocation> loungeLocations) {
        this.loungeLocations = loungeLocations;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getHoursOfOperation() {
        return hoursOfOperation;
    }

    public void setHoursOfOperation(String hoursOfOperation) {
        this.hoursOfOperation = hoursOfOperation;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLoungeInfo() {
        return loungeInfo;
    }

    public void setLoungeInfo(String loungeInfo) {
        this.loungeInfo = loungeInfo;
    }

    public String getProviderAr() {
        return providerAr;
    }

    public void setProviderAr(String providerAr) {
        this.providerAr = providerAr;
    }

    public String getLoungePolicies() {
        return loungePolicies;
    }

    public void setLoungePolicies(String loungePolicies) {
        this.loungePolicies = loungePolicies;
    }


    protected RewardInfo(Parcel in) {
        // readArrayList creates the list itself and yields null for a list written as null
        loungeLocations = in.readArrayList(LoungeLocation.class.getClassLoader());
        provider = (String) in.readValue(String.class.getClassLoader());
        hoursOfOperation = (String) in.readValue(String.class.getClassLoader());
        location = (String) in.readValue(String.class.getClassLoader());
        loungeInfo = (String) in.readValue(String.class.getClassLoader());
        providerAr = (String) in.readValue(String.class.getClassLoader());
        loungePolicies = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<RewardInfo> CREATOR = new Creator<RewardInfo>() {
        @Override
        public RewardInfo createFromParcel(Parcel in) {
            return new RewardInfo(in);
        }

        @Override
        public RewardInfo[] newArray(int size) {
            return new RewardInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeList writes the size and then each element with writeValue, so each LoungeLocation
        // must be a type writeValue accepts. This call must stay first because the constructor
        // reads the list first.
        dest.writeList(loungeLocations);
        dest.writeValue(provider);
        dest.writeValue(hoursOfOperation);
        dest.writeValue(location);
        dest.writeValue(loungeInfo);
        dest.writeValue(providerAr);
        dest.writeValue(loungePolicies);

    }

}
