/*
 * Carries no data: Gson fills no fields, writeToParcel writes nothing and the constructor reads
 * nothing, so a parcel round trip gives a blank instance.
 */
package com.evvato.amxremit.model.moneygram;

import android.os.Parcel;
import android.os.Parcelable;

public class AdditionalValidations implements Parcelable {



    /**
     * Must read exactly what writeToParcel writes, in the same order; both are empty now.
     */
    protected AdditionalValidations(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AdditionalValidations> CREATOR = new Parcelable.Creator<AdditionalValidations>() {
        @Override
        public AdditionalValidations createFromParcel(Parcel in) {
            return new AdditionalValidations(in);
        }

        @Override
        public AdditionalValidations[] newArray(int size) {
            return new AdditionalValidations[size];
        }
    };
}
