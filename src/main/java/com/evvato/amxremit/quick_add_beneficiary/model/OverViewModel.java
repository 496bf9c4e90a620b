/*
 * Holds one label and value pair and parcels it: label first, then value, and either may be null.
 */
package com.evvato.amxremit.quick_add_beneficiary.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OverViewModel implements Parcelable {
    public String label;
    public String value;

    public OverViewModel(Parcel in) {
        label = in.readString();
        value = in.readString();
    }

    public static final Creator<OverViewModel> CREATOR = new Creator<OverViewModel>() {
        @Override
        public OverViewModel createFromParcel(Parcel in) {
            return new OverViewModel(in);
        }

        @Override
        public OverViewModel[] newArray(int size) {
            return new OverViewModel[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
    }
}
