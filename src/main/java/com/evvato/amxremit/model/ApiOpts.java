/*
 * Holds a type, a field name and a list of Filter entries; Gson reads it from JSON, and it passes
 * between Android components as a Parcelable. The parcel form writes type, fieldName and then the
 * filter list, and the parcel constructor reads them back in the same order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ApiOpts implements Parcelable
{

    public static final Creator<ApiOpts> CREATOR = new Creator<ApiOpts>() {
        @Override
        public ApiOpts createFromParcel(Parcel in) {
            return new ApiOpts(in);
        }

        @Override
        public ApiOpts[] newArray(int size) {
            return new ApiOpts[size];
        }
    };
    @SerializedName(value = "type")
    @Expose
    private String type;
    @SerializedName(value = "fieldName")
    @Expose
    private String fieldName;
    /**
     * Stays null for objects built by the no-arg constructor, so callers must check for null
     * before iterating.
     */
    @SerializedName(value = "filter")
    @Expose
    private List<Filter> filter = null;

    protected ApiOpts(Parcel in) {
        this.type = (String) in.readValue((String.class.getClassLoader()));
        this.fieldName = (String) in.readValue((String.class.getClassLoader()));
        // readList fills an existing list, hence the empty ArrayList; after unparceling, filter is
        // never null, even if null was written.
        this.filter = new ArrayList<>();
        in.readList(this.filter, (Filter.class.getClassLoader()));
    }

    public ApiOpts() {
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getFilter.
     */
    public ApiOpts(String type, String fieldName, List<Filter> filter) {
        super();
        this.type = type;
        this.fieldName = fieldName;
        this.filter = filter;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public List<Filter> getFilter() {
        return filter;
    }

    public void setFilter(List<Filter> filter) {
        this.filter = filter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeValue(fieldName);
        dest.writeList(filter);
    }
}
