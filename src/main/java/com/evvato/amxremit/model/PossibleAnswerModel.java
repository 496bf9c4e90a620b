/*
 * Holds one answer option as three strings, type, optionKey and optionValue. Gson maps these by
 * @SerializedName, and the object travels between components as a Parcelable, with writeToParcel
 * and the Parcel constructor keeping the same field order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PossibleAnswerModel implements Parcelable {

    public static final Creator<PossibleAnswerModel> CREATOR = new Creator<PossibleAnswerModel>() {
        @Override
        public PossibleAnswerModel createFromParcel(Parcel in) {
            return new PossibleAnswerModel(in);
        }

        @Override
        public PossibleAnswerModel[] newArray(int size) {
            return new PossibleAnswerModel[size];
        }
    };
    @SerializedName("type")
    private String type;
    @SerializedName("optionKey")
    private String optionKey;
    @SerializedName("optionValue")
    private String optionValue;

    /**
     * Reads the strings in the order writeToParcel wrote them. readString returns null wherever
     * writeString was given null.
     */
    protected PossibleAnswerModel(Parcel in) {
        type = in.readString();
        optionKey = in.readString();
        optionValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOptionKey() {
        return optionKey;
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    /**
     * Writes type, optionKey and optionValue in that order, which the Parcel constructor mirrors;
     * flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(optionKey);
        dest.writeString(optionValue);
    }
}
