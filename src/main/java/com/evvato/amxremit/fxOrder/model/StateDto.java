/*
 * Lets Gson fill one state item from JSON keys beginning with an underscore. CREATOR and the
 * Parcel constructor rebuild it from what writeToParcel wrote, in the same sequence.
 */
package com.evvato.amxremit.fxOrder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * State reference item passed as a Parcelable, with values in the order id, name, code. id is a
 * boxed Integer, so it may stay null through a round trip.
 */
public class StateDto implements Parcelable {

    @SerializedName("_id")
    @Expose
    private Integer id;
    @SerializedName("_name")
    @Expose
    private String name;
    /**
     * Being an Object, it carries whatever JSON type arrived, such as a String or a Double for a
     * number.
     */
    @SerializedName("_code")
    @Expose
    private Object code;

    /**
     * The order must mirror writeToParcel. code is Object, so it comes back with whatever runtime
     * type was written.
     */
    protected StateDto(Parcel in) {
        // Relies on the parcel matching writeToParcel exactly; a changed order or type throws a
        // ClassCastException on these casts.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        code = in.readValue(Object.class.getClassLoader());
    }

    /**
     * Used when Gson creates the object and sets fields afterwards; fields missing from the JSON
     * stay null.
     */
    public StateDto() {
    }

    public StateDto(Integer id, String name, Object code) {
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
        // Returns 0: no field is a file descriptor.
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
        // writeValue tags each entry with its type, which lets the reader restore null or any
        // supported type in this same order.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(code);
    }

    /**
     * The platform locates this field by the name CREATOR when recreating a StateDto, so it must
     * stay public and static.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<StateDto> CREATOR = new Parcelable.Creator<StateDto>() {
        @Override
        public StateDto createFromParcel(Parcel in) {
            return new StateDto(in);
        }

        @Override
        public StateDto[] newArray(int size) {
            // Returns a typed array of the requested length for parcelled arrays of this class.
            return new StateDto[size];
        }
    };

}
