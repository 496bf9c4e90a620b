/*
 * Holds an address type as an id of any type, a name and a code, filled by Gson from the JSON keys
 * _id, _name and _code and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor, reached through CREATOR, move the three fields in the same order: id,
 * name, code. A field added later must be written and read at the same position, or every value
 * after it shifts.
 */
package com.evvato.amxremit.fxOrder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressTypeModel implements Parcelable, DialogObject {

    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives, such as a Double for a number or
     * a String. The value must be a type that Parcel.writeValue can write, or parcelling fails.
     */
    @SerializedName("_id")
    @Expose
    private Object id;
    @SerializedName("_name")
    @Expose
    private String name;
    @SerializedName("_code")
    @Expose
    private String code;

    /**
     * readValue restores each value from the type tag that writeValue stored in front of it, so a
     * null name or code comes back as null rather than as an empty string.
     */
    protected AddressTypeModel(Parcel in) {
        id = in.readValue(Object.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
    }

    public AddressTypeModel() {
    }

    public AddressTypeModel(Object id, String name, String code) {
        super();
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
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

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AddressTypeModel> CREATOR = new Parcelable.Creator<AddressTypeModel>() {
        @Override
        public AddressTypeModel createFromParcel(Parcel in) {
            return new AddressTypeModel(in);
        }

        @Override
        public AddressTypeModel[] newArray(int size) {
            return new AddressTypeModel[size];
        }
    };

}
