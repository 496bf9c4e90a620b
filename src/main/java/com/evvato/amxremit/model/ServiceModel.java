/*
 * Holds one service group, with a numeric master id and a long and a short description. Gson maps
 * it from JSON, and it is passed between Android components as a Parcelable through writeToParcel
 * and the matching Parcel constructor.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceModel implements Parcelable {
    @Expose
    @SerializedName("serviceGroupDesc")
    private String serviceGroupDesc;
    /**
     * This is a primitive int, so a missing JSON value leaves it at 0, and the field cannot
     * represent an absent id.
     */
    @Expose
    @SerializedName("serviceGroupMasterId")
    private int serviceGroupMasterId;
    @Expose
    @SerializedName("serviceGroupShortDesc")
    private String serviceGroupShortDesc;

    /**
     * Reads the int before the two strings, mirroring writeToParcel. readInt and readString
     * consume different encodings, so swapping the order corrupts every value read after the swap.
     */
    protected ServiceModel(Parcel in) {
        serviceGroupMasterId = in.readInt();
        serviceGroupDesc = in.readString();
        serviceGroupShortDesc = in.readString();
    }

    public ServiceModel() {
    }

    public static final Creator<ServiceModel> CREATOR = new Creator<ServiceModel>() {
        @Override
        public ServiceModel createFromParcel(Parcel in) {
            return new ServiceModel(in);
        }

        @Override
        public ServiceModel[] newArray(int size) {
            return new ServiceModel[size];
        }
    };

    public String getServiceGroupDesc() {
        return serviceGroupDesc;
    }

    public int getServiceGroupMasterId() {
        return serviceGroupMasterId;
    }

    public String getServiceGroupShortDesc() {
        return serviceGroupShortDesc;
    }

    public void setServiceGroupDesc(String serviceGroupDesc) {
        this.serviceGroupDesc = serviceGroupDesc;
    }

    public void setServiceGroupMasterId(int serviceGroupMasterId) {
        this.serviceGroupMasterId = serviceGroupMasterId;
    }

    public void setServiceGroupShortDesc(String serviceGroupShortDesc) {
        this.serviceGroupShortDesc = serviceGroupShortDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt stores the id with no null marker, which works only because the field is a
        // primitive and can never be null.
        dest.writeInt(serviceGroupMasterId);
        dest.writeString(serviceGroupDesc);
        dest.writeString(serviceGroupShortDesc);
    }
}
