/*
 * Describes an area by its own id, a second id under the key govendateId, and two display names,
 * fullName and arFullName. Gson maps it from JSON, and it travels between Android components as a
 * Parcelable. writeToParcel writes areaId, govendateId, fullName and arFullName in that order. The
 * Parcel constructor, called through CREATOR, reads them back in the same order.
 */
package com.evvato.amxremit.fxOrder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AreaModel implements Parcelable, DialogObject {

    @SerializedName("areaId")
    @Expose
    private long areaId;
    @SerializedName("govendateId")
    @Expose
    private long govendateId;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("arFullName")
    @Expose
    private String arFullName;

    /**
     * writeValue boxes each long into a Long with a type tag, so readValue returns a Long and the
     * (long) cast unboxes it. Because the fields are primitives, a parcel written by this class
     * never carries a null into that cast.
     */
    protected AreaModel(Parcel in) {
        areaId = (long) in.readValue(long.class.getClassLoader());
        govendateId = (long) in.readValue(long.class.getClassLoader());
        fullName = (String) in.readValue(String.class.getClassLoader());
        arFullName = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves both ids at 0 and both names null until setters or Gson fill them.
     */
    public AreaModel() {
    }

    public AreaModel(long areaId, long govendateId, String fullName, String arFullName) {
        super();
        this.areaId = areaId;
        this.govendateId = govendateId;
        this.fullName = fullName;
        this.arFullName = arFullName;
    }

    public String getArFullName() {
        return arFullName;
    }

    public long getAreaId() {
        return areaId;
    }

    public String getFullName() {
        return fullName;
    }

    public long getGovendateId() {
        return govendateId;
    }

    public void setArFullName(String arFullName) {
        this.arFullName = arFullName;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGovendateId(long govendateId) {
        this.govendateId = govendateId;
    }

    /**
     * The order here must match the reading constructor. Swapping areaId and govendateId would
     * swap the two ids on the receiving side without any error, because both are Longs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(areaId);
        dest.writeValue(govendateId);
        dest.writeValue(fullName);
        dest.writeValue(arFullName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AreaModel> CREATOR = new Parcelable.Creator<AreaModel>() {
        @Override
        public AreaModel createFromParcel(Parcel in) {
            return new AreaModel(in);
        }

        @Override
        public AreaModel[] newArray(int size) {
            return new AreaModel[size];
        }
    };

}
