/*
 * Represents a system status reply: a timestamp, environment and network strings, a maintenance
 * flag and an optional details object. Gson fills it from the annotated keys, and it is parcelable
 * for passing between components. writeToParcel and the protected constructor share one field
 * order, and on both sides the running API level chooses how the boolean is encoded.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SystemUpdateModel implements Parcelable, DialogObject {

    public static final Creator<SystemUpdateModel> CREATOR = new Creator<SystemUpdateModel>() {
        @Override
        public SystemUpdateModel createFromParcel(Parcel in) {
            return new SystemUpdateModel(in);
        }

        @Override
        public SystemUpdateModel[] newArray(int size) {
            return new SystemUpdateModel[size];
        }
    };
    /**
     * Primitive, so it holds 0 when nothing sets it, and the getter and setter box and unbox it.
     */
    @Expose
    @SerializedName("timestamp")
    private long timestamp;

    @Expose
    @SerializedName("env")
    private String env;

    @Expose
    @SerializedName("network")
    private String network;

    /**
     * Boxed, so it can be null before any value is set; after a Parcel round trip it is never
     * null, because the writer turns null into false through Boolean.TRUE.equals.
     */
    @Expose
    @SerializedName("underMaintenance")
    private Boolean underMaintenance;

    @Expose
    @SerializedName("underMaintenanceDetails")
    private UnderMaintenanceDetailsModel underMaintenanceDetails;

    /**
     * Reads in writeToParcel order; the boolean is read with readBoolean on API level Q or later
     * and as a byte below, and the reader checks the same level as the writer within one device.
     */
    protected SystemUpdateModel(Parcel in) {
        timestamp = in.readLong();
        env = in.readString();
        network = in.readString();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            underMaintenance = in.readBoolean();
        } else {
            underMaintenance = in.readByte() != 0;
        }
        underMaintenanceDetails = in.readParcelable(UnderMaintenanceDetailsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * The argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Boolean getUnderMaintenance() {
        return underMaintenance;
    }

    public void setUnderMaintenance(Boolean underMaintenance) {
        this.underMaintenance = underMaintenance;
    }

    public UnderMaintenanceDetailsModel getUnderMaintenanceDetails() {
        return underMaintenanceDetails;
    }

    public void setUnderMaintenanceDetails(UnderMaintenanceDetailsModel underMaintenanceDetails) {
        this.underMaintenanceDetails = underMaintenanceDetails;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timestamp);
        dest.writeString(env);
        dest.writeString(network);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
            dest.writeBoolean(Boolean.TRUE.equals(underMaintenance));
        else
            dest.writeByte((byte) (Boolean.TRUE.equals(underMaintenance) ? 1 : 0));
        // writeParcelable stores the details class name before its contents so readParcelable can
        // find its creator; a null details object is written as a null marker and read back as
        // null.
        dest.writeParcelable(underMaintenanceDetails, flags);
    }
}
