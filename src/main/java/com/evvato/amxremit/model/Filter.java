/*
 * Gson reads and writes the two strings under the same keys, and Android passes the object between
 * components as a Parcelable. The parcel carries fieldName and then value, and the Parcel
 * constructor must read them back in that order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One filter of a field's lookup call (ApiOpts): the name of the form field it depends on and the
 * value picked there, which the form fills in before the lookup is sent.
 */
public class Filter implements Parcelable {

    @Expose
    @SerializedName("fieldName")
    private String fieldName;
    @Expose
    @SerializedName("value")
    private String value;

    /**
     * Used by Gson when it builds a filter from JSON.
     */
    public Filter() {
    }

    /**
     * Builds a filter directly, without a JSON round trip. Either argument may be null, and
     * writeString carries a null through the parcel unchanged.
     */
    public Filter(String fieldName, String value) {
        this.fieldName = fieldName;
        this.value = value;
    }

    protected Filter(Parcel in) {
        fieldName = in.readString();
        value = in.readString();
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fieldName);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
