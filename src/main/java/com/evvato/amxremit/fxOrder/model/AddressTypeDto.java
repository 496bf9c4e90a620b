/*
 * Holds an address type as an id, name and code that Gson reads from the JSON keys _id, _name and
 * _code, and lets it cross Android component boundaries as a Parcelable. The Parcel constructor
 * reads the three values in the same order writeToParcel writes them, so the two must change
 * together.
 */
package com.evvato.amxremit.fxOrder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressTypeDto implements Parcelable {

    protected AddressTypeDto(Parcel in) {
        // readValue uses the type tag stored with each value, so id returns as whatever boxed type
        // it was written as; the String casts assume name and code were written as a String or
        // null.
        id = in.readValue(Object.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
    }

    public AddressTypeDto() {
    }

    public AddressTypeDto(Object id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    @Expose
    @SerializedName("_id")
    private Object id;
    @Expose
    @SerializedName("_name")
    private String name;
    @Expose
    @SerializedName("_code")
    private String code;

    public String getCode() {
        return code;
    }

    public Object getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type and accepts null, but throws for an id of a
        // type Parcel does not support.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name when unparcelling; it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<AddressTypeDto> CREATOR = new Creator<AddressTypeDto>() {

        @Override
        public AddressTypeDto createFromParcel(Parcel in) {
            return new AddressTypeDto(in);
        }

        @Override
        public AddressTypeDto[] newArray(int size) {
            return new AddressTypeDto[size];
        }
    };

}
