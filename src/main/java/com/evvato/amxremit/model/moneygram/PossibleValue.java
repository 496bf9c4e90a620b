/*
 * One selectable option in a Field's possibleValues list: an id, a label, a nested Value and a
 * package description, parcelled in that order. Field reads and writes these as a typed list, so
 * CREATOR here is called directly rather than looked up by class name.
 */
package com.evvato.amxremit.model.moneygram;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PossibleValue implements Parcelable {

    @SerializedName("id")
    @Expose
    private long id;

    /**
     * The JSON key is spelled optLable while the field is optLabel; Gson matches only the key
     * string.
     */
    @SerializedName("optLable")
    @Expose
    private String optLabel;

    @SerializedName("value")
    @Expose
    private Value value;

    @SerializedName("packageDescription")
    @Expose
    private String packageDescription;

    protected PossibleValue(Parcel in) {
        id = (long) in.readValue(long.class.getClassLoader());
        optLabel = (String) in.readValue(String.class.getClassLoader());
        // Value is read with its own class loader so that readValue can find Value.CREATOR.
        value = (Value) in.readValue(Value.class.getClassLoader());
        packageDescription = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(optLabel);
        dest.writeValue(value);
        dest.writeValue(packageDescription);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<PossibleValue> CREATOR = new Parcelable.Creator<PossibleValue>() {
        @Override
        public PossibleValue createFromParcel(Parcel in) {
            return new PossibleValue(in);
        }

        @Override
        public PossibleValue[] newArray(int size) {
            return new PossibleValue[size];
        }
    };
}
