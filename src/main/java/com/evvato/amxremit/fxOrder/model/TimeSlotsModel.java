/*
 * Holds one date and the time slots offered for it, filled by Gson from the "date" and "timeSlot"
 * JSON keys. The same object can travel between Android components as a Parcelable, and because it
 * implements DialogObject it can be handed to ItemClickedListener callbacks. writeToParcel and the
 * Parcel constructor must keep the same field order, date first and then the list. If that order
 * changes, unparcelling reads the wrong values.
 */
package com.evvato.amxremit.fxOrder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeSlotsModel implements Parcelable,DialogObject {

    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("timeSlot")
    private List<String> timeSlot = null;

    public TimeSlotsModel(String date, List<String> timeSlots) {
        this.date = date;
        this.timeSlot = timeSlots;
    }

    protected TimeSlotsModel(Parcel in) {
        this.date = ((String) in.readValue((String.class.getClassLoader())));
        // A fresh list is created before readList fills it, so an unparcelled object never holds a
        // null timeSlot.
        this.timeSlot = new ArrayList<>();
        in.readList(this.timeSlot, (java.lang.String.class.getClassLoader()));
    }

    public TimeSlotsModel(){}

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<String> getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(List<String> timeSlot) {
        this.timeSlot = timeSlot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(date);
        dest.writeList(this.timeSlot);
    }

    public static final Parcelable.Creator<TimeSlotsModel> CREATOR = new Parcelable.Creator<TimeSlotsModel>() {

        @Override
        public TimeSlotsModel createFromParcel(Parcel source) {
            return new TimeSlotsModel(source);
        }

        @Override
        public TimeSlotsModel[] newArray(int size) {
            return new TimeSlotsModel[size];
        }

    };

}
