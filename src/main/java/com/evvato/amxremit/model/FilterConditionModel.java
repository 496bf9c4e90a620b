/*
 * Wraps a single condition name, mapped by Gson from "conditionName" and parcelled as one string.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterConditionModel implements Parcelable {

    @SerializedName("conditionName")
    @Expose
    private String conditionName;

    /**
     * Static accessor that returns the CREATOR instance declared below; it creates nothing new.
     */
    public static Creator<FilterConditionModel> getCREATOR() {
        return CREATOR;
    }

    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public FilterConditionModel() {

    }

    protected FilterConditionModel(Parcel in) {
        // Reads the one string writeToParcel wrote; a null name comes back as null.
        conditionName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conditionName);
    }

    public static final Parcelable.Creator<FilterConditionModel> CREATOR = new Parcelable.Creator<FilterConditionModel>() {
        @Override
        public FilterConditionModel createFromParcel(Parcel source) {
            return new FilterConditionModel(source);
        }

        @Override
        public FilterConditionModel[] newArray(int size) {
            return new FilterConditionModel[size];
        }
    };
}
