/*
 * Holds one income range (lower and upper bounds, id, name and code) mapped from JSON by Gson and
 * passed between components as a Parcelable; it also implements DialogObject. Only the two bounds
 * have getters. The Parcel constructor and writeToParcel use the same five-field order: from, to,
 * id, name, code.
 */
package com.evvato.amxremit.employmentDetails.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IncomeRangeModel implements Parcelable, DialogObject {
    public static final Creator<IncomeRangeModel> CREATOR = new Creator<IncomeRangeModel>() {
        @Override
        public IncomeRangeModel createFromParcel(Parcel in) {
            return new IncomeRangeModel(in);
        }

        @Override
        public IncomeRangeModel[] newArray(int size) {
            return new IncomeRangeModel[size];
        }
    };
    @Expose
    @SerializedName("incomeRangeFrom")
    private long incomeRangeFrom;
    @Expose
    @SerializedName("incomeRangeTo")
    private long incomeRangeTo;

    /**
     * Id, name and code use the shared _id, _name and _code JSON keys, the same ones
     * DesignationModel uses.
     */
    @Expose
    @SerializedName("_id")
    private long incomeRangeId;
    @Expose
    @SerializedName("_name")
    private String incomeRangeName;

    @Expose
    @SerializedName("_code")
    private String incomeRangeCode;

    protected IncomeRangeModel(Parcel in) {
        // Reads in write order; each long comes back boxed from readValue and the cast unboxes it.
        incomeRangeFrom = (long) in.readValue(long.class.getClassLoader());
        incomeRangeTo = (long) in.readValue(long.class.getClassLoader());
        incomeRangeId = (long) in.readValue(long.class.getClassLoader());
        incomeRangeName = (String) in.readValue(String.class.getClassLoader());
        incomeRangeCode = (String) in.readValue(String.class.getClassLoader());
    }

    public long getIncomeRangeFrom() {
        return incomeRangeFrom;
    }

    public long getIncomeRangeTo() {
        return incomeRangeTo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be mirrored in the Parcel constructor, or values end up in
        // the wrong fields.
        dest.writeValue(incomeRangeFrom);
        dest.writeValue(incomeRangeTo);
        dest.writeValue(incomeRangeId);
        dest.writeValue(incomeRangeName);
        dest.writeValue(incomeRangeCode);
    }
}
