/*
 * A Gson model that also travels between screens as a Parcelable. The parcel constructor reads the
 * string and then the long, in exactly the order writeToParcel writes them, so the two must change
 * together.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * When a routing path's transfer is expected to arrive: the text shown to the customer
 * (deliveryDuration) and the completion time used to find the fastest path (completionTT, smaller
 * is sooner).
 */
public class EstimatedDeliveryDetails implements Parcelable {

    @Expose
    @SerializedName("deliveryDuration")
    private String deliveryDuration;
    /**
     * A primitive, so when the JSON omits it the value stays 0, and 0 orders before any positive
     * time when paths are compared by it.
     */
    @Expose
    @SerializedName("completionTT")
    private long completionTT;

    /**
     * No-arg constructor for Gson, which then fills the fields by reflection.
     */
    public EstimatedDeliveryDetails() {
    }

    protected EstimatedDeliveryDetails(Parcel in) {
        deliveryDuration = in.readString();
        completionTT = in.readLong();
    }

    public String getDeliveryDuration() {
        return deliveryDuration;
    }

    public void setDeliveryDuration(String deliveryDuration) {
        this.deliveryDuration = deliveryDuration;
    }

    public long getCompletionTT() {
        return completionTT;
    }

    public void setCompletionTT(long completionTT) {
        this.completionTT = completionTT;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deliveryDuration);
        dest.writeLong(completionTT);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EstimatedDeliveryDetails> CREATOR = new Creator<EstimatedDeliveryDetails>() {
        @Override
        public EstimatedDeliveryDetails createFromParcel(Parcel in) {
            return new EstimatedDeliveryDetails(in);
        }

        @Override
        public EstimatedDeliveryDetails[] newArray(int size) {
            return new EstimatedDeliveryDetails[size];
        }
    };
}
