/*
 * Carries one state or province record, with every field kept as a String, including the
 * numeric-looking ids. Gson maps it from the annotated keys, and it is sent across components as a
 * Parcelable. Parceling goes through writeToParcel and the protected constructor, which handle the
 * six fields in one shared order; the public no-argument constructor leaves all fields null.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateModel implements Parcelable, DialogObject {
    /**
     * Delegates unparceling to the protected constructor and sizes arrays for typed array reads.
     */
    public static final Creator<StateModel> CREATOR = new Creator<StateModel>() {
        @Override
        public StateModel createFromParcel(Parcel in) {
            return new StateModel(in);
        }

        @Override
        public StateModel[] newArray(int size) {
            return new StateModel[size];
        }
    };
    @Expose
    @SerializedName("stateId")
    private String stateId;
    @Expose
    @SerializedName("stateIdStr")
    private String stateIdStr;
    @Expose
    @SerializedName("countryId")
    private String countryId;
    @Expose
    @SerializedName("languageId")
    private String languageId;
    @Expose
    @SerializedName("stateCode")
    private String stateCode;
    @Expose
    @SerializedName("stateName")
    private String stateName;

    protected StateModel(Parcel in) {
        // Reads stateId, stateIdStr, countryId, languageId, stateCode and stateName in the order
        // writeToParcel writes them. Since all six are Strings, a swapped pair would not throw but
        // would silently exchange values, for example stateCode landing in stateName.
        stateId = (String) in.readValue(String.class.getClassLoader());
        stateIdStr = (String) in.readValue(String.class.getClassLoader());
        countryId = (String) in.readValue(String.class.getClassLoader());
        languageId = (String) in.readValue(String.class.getClassLoader());
        stateCode = (String) in.readValue(String.class.getClassLoader());
        stateName = (String) in.readValue(String.class.getClassLoader());
    }

    public StateModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStateIdStr() {
        return stateIdStr;
    }

    public void setStateIdStr(String stateIdStr) {
        this.stateIdStr = stateIdStr;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue stores a String tag or a null tag, so null fields survive the round trip
        // as null.
        dest.writeValue(stateId);
        dest.writeValue(stateIdStr);
        dest.writeValue(countryId);
        dest.writeValue(languageId);
        dest.writeValue(stateCode);
        dest.writeValue(stateName);
    }
}
