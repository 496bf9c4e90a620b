/*
 * Wraps one nullable Long timestamp that Gson reads from the JSON key stamp, and parcels it as a
 * single value.
 */
package com.evvato.amxremit.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateTime implements Parcelable {

    @SerializedName("stamp")
    @Expose
    private Long stamp;

    public CreateTime() {}

    /**
     * readValue and writeValue keep the Long boxed, so a null stamp comes back from a Parcel as
     * null rather than as 0.
     */
    protected CreateTime(Parcel in) {
        stamp = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<CreateTime> CREATOR = new Creator<CreateTime>() {
        @Override
        public CreateTime createFromParcel(Parcel in) {
            return new CreateTime(in);
        }

        @Override
        public CreateTime[] newArray(int size) {
            return new CreateTime[size];
        }
    };

    public Long getStamp() {
        return stamp;
    }

    public void setStamp(Long stamp) {
        this.stamp = stamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(stamp);
    }
}
