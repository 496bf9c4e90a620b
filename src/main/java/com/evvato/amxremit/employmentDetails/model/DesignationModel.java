/*
 * Holds one designation (id, name and code), which Gson reads from the JSON keys _id, _name and
 * _code. It travels between components as a Parcelable and also implements DialogObject. Reading
 * from and writing to a Parcel follow the same id, name, code order.
 */
package com.evvato.amxremit.employmentDetails.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DesignationModel implements Parcelable, DialogObject {
    /**
     * Rebuilds designations from a Parcel through the protected constructor.
     */
    public static final Creator<DesignationModel> CREATOR = new Creator<DesignationModel>() {
        @Override
        public DesignationModel createFromParcel(Parcel in) {
            return new DesignationModel(in);
        }

        @Override
        public DesignationModel[] newArray(int size) {
            return new DesignationModel[size];
        }
    };
    @Expose
    @SerializedName("_id")
    private long designationId;
    @Expose
    @SerializedName("_name")
    private String designationName;

    @Expose
    @SerializedName("_code")
    private String designationCode;

    protected DesignationModel(Parcel in) {
        // The id comes back from readValue as a boxed Long and the cast unboxes it; the read order
        // must match writeToParcel.
        designationId = (long) in.readValue(long.class.getClassLoader());
        designationName = (String) in.readValue(String.class.getClassLoader());
        designationCode = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes the long and tags each value with its type, so null names or codes
        // survive the round trip.
        dest.writeValue(designationId);
        dest.writeValue(designationName);
        dest.writeValue(designationCode);
    }

    public long getDesignationId() {
        return designationId;
    }

    public String getDesignationName() {
        return designationName;
    }
}
