/*
 * Holds an id, name and code that Gson maps from the JSON keys _id, _name and _code, and lets the
 * trio travel between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in the same order: id, then name, then code.
 */
package com.evvato.amxremit.fxOrder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressDto implements Parcelable {

    protected AddressDto(Parcel in) {
        // readValue restores whatever type tag writeValue stored, so id comes back as the boxed
        // type it was written with; the String casts below rely on name and code having been
        // written as a String or null.
        id = in.readValue(Object.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
    }

    public AddressDto() {
    }

    public AddressDto(Object id, String name, String code) {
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
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a parcel;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<AddressDto> CREATOR = new Creator<AddressDto>() {

        @Override
        public AddressDto createFromParcel(Parcel in) {
            return new AddressDto(in);
        }

        @Override
        public AddressDto[] newArray(int size) {
            return new AddressDto[size];
        }
    };

}
