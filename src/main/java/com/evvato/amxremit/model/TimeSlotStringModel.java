/*
 * Wraps one time-slot String so it can be passed as a Parcelable and used wherever a DialogObject
 * is expected; it has no Gson annotations and is built from the String directly.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

public class TimeSlotStringModel implements Parcelable, DialogObject {

    public static final Creator<TimeSlotStringModel> CREATOR = new Creator<TimeSlotStringModel>() {
        @Override
        public TimeSlotStringModel createFromParcel(Parcel in) {
            return new TimeSlotStringModel(in);
        }

        @Override
        public TimeSlotStringModel[] newArray(int size) {
            return new TimeSlotStringModel[size];
        }
    };
    private String timeSlot;

    public TimeSlotStringModel(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    protected TimeSlotStringModel(Parcel in) {
        timeSlot = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString keep a null slot as null after the round trip.
        dest.writeString(timeSlot);
    }
}
