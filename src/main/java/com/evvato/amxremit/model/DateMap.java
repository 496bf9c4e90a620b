/*
 * Holds a date as a string together with an optional Long timestamp. Gson reads them from the keys
 * dtStr and timeStamp, and the object is carried as a Parcelable.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DateMap implements Parcelable {

    @Expose
    @SerializedName("dtStr")
    public String dtStr;

    @Expose
    @SerializedName("timeStamp")
    public Long timeStamp;

    protected DateMap(Parcel in) {
        dtStr = in.readString();
        // A leading byte says whether a timestamp follows. 0 means null, and nothing more is read;
        // any other value means a long comes next.
        if (in.readByte() == 0) {
            timeStamp = null;
        } else {
            timeStamp = in.readLong();
        }
    }

    public static final Creator<DateMap> CREATOR = new Creator<DateMap>() {
        @Override
        public DateMap createFromParcel(Parcel in) {
            return new DateMap(in);
        }

        @Override
        public DateMap[] newArray(int size) {
            return new DateMap[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDtStr() {
        return dtStr;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setDtStr(String dtStr) {
        this.dtStr = dtStr;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dtStr);
        // For example, a null timeStamp writes only the byte 0, while a timeStamp of 1000 writes
        // the byte 1 and then the long 1000. The constructor reads them back in that order.
        if (timeStamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(timeStamp);
        }
    }
}
