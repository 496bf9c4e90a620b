/*
 * Carries a country as an Integer id, a name and an untyped code, filled by Gson from the JSON
 * keys _id, _name and _code. It is sent between Android components as a Parcelable. writeToParcel
 * writes id, name and code in that order, and the Parcel constructor, called by CREATOR, must read
 * them in the same order.
 */
package com.evvato.amxremit.fxOrder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryDto implements Parcelable {

    @SerializedName("_id")
    @Expose
    private Integer id;
    @SerializedName("_name")
    @Expose
    private String name;
    /**
     * Kept as Object, so it holds whatever type Gson produced, such as a String or a Double. It
     * must stay a type that Parcel.writeValue supports.
     */
    @SerializedName("_code")
    @Expose
    private Object code;

    /**
     * readValue returns each value with its written type, so id arrives as an Integer or null and
     * code keeps its original type.
     */
    protected CountryDto(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        code = in.readValue(Object.class.getClassLoader());
    }

    public CountryDto() {
    }

    public CountryDto(Integer id, String name, Object code) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(code);
    }

    /**
     * Android looks up this field by name when it rebuilds the object from a Parcel, so it must
     * stay public static even though no code here refers to it.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<CountryDto> CREATOR = new Parcelable.Creator<CountryDto>() {
        @Override
        public CountryDto createFromParcel(Parcel in) {
            return new CountryDto(in);
        }

        @Override
        public CountryDto[] newArray(int size) {
            return new CountryDto[size];
        }
    };

}
