/*
 * Holds a district as an Integer id, a name and a code of any type, mapped by Gson from the JSON
 * keys _id, _name and _code and passed between Android components as a Parcelable. The fields go
 * out through writeToParcel and come back through the Parcel constructor, reached via CREATOR, in
 * the same order: id, name, code.
 */
package com.evvato.amxremit.fxOrder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistrictDto implements Parcelable {

    @SerializedName("_id")
    @Expose
    private Integer id;
    @SerializedName("_name")
    @Expose
    private String name;
    /**
     * An Object field, so Gson keeps the raw JSON value, for example a Double for a number.
     * Parcelling works only while that type is one Parcel.writeValue can write.
     */
    @SerializedName("_code")
    @Expose
    private Object code;

    /**
     * The reads mirror writeToParcel. A String or null name is restored exactly, and a null id
     * stays null because the field is a boxed Integer.
     */
    protected DistrictDto(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        code = in.readValue(Object.class.getClassLoader());
    }

    public DistrictDto() {
    }

    public DistrictDto(Integer id, String name, Object code) {
        super();
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public Object getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changing this order without changing the Parcel constructor would hand the wrong value to
     * each cast there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(code);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<DistrictDto> CREATOR = new Parcelable.Creator<DistrictDto>() {
        @Override
        public DistrictDto createFromParcel(Parcel in) {
            return new DistrictDto(in);
        }

        @Override
        public DistrictDto[] newArray(int size) {
            return new DistrictDto[size];
        }
    };

}
