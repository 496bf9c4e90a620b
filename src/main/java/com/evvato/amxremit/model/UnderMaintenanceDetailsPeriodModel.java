/*
 * Wraps one string, stored under the JSON key str and filled by Gson or setStr. It travels through
 * a Parcel as a single writeString and readString pair via CREATOR, and it also implements
 * DialogObject.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnderMaintenanceDetailsPeriodModel implements Parcelable, DialogObject {
    @Expose
    @SerializedName("str")
    private String str;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.str);
    }

    /**
     * This protected Parcel constructor is the only one declared. A null str written by
     * writeString is read back as null.
     */
    protected UnderMaintenanceDetailsPeriodModel(Parcel in) {
        this.str = in.readString();
    }

    /**
     * Must keep the exact name CREATOR for Parcel to rebuild the object. newArray returns null
     * slots.
     */
    public static final Creator<UnderMaintenanceDetailsPeriodModel> CREATOR = new Creator<UnderMaintenanceDetailsPeriodModel>() {
        public UnderMaintenanceDetailsPeriodModel createFromParcel(Parcel source) {
            return new UnderMaintenanceDetailsPeriodModel(source);
        }

        public UnderMaintenanceDetailsPeriodModel[] newArray(int size) {
            return new UnderMaintenanceDetailsPeriodModel[size];
        }
    };
}
