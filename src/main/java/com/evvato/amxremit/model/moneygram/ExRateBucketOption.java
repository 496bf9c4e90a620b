/*
 * Binds one bucket option from JSON (an id, an entity name and a nested Field) and parcels the
 * three in a fixed order that the constructor mirrors.
 */
package com.evvato.amxremit.model.moneygram;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExRateBucketOption implements Parcelable {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("entityName")
    @Expose
    private String entityName;

    @SerializedName("field")
    @Expose
    private Field field;

    protected ExRateBucketOption(Parcel in) {
        id = (long) in.readValue(long.class.getClassLoader());
        entityName = (String) in.readValue(String.class.getClassLoader());
        // Field is itself Parcelable, so writeValue stores its class name and contents, and
        // readValue rebuilds it through Field.CREATOR, loading the class with Field's class
        // loader. A null field comes back as null.
        field = (Field) in.readValue(Field.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(entityName);
        dest.writeValue(field);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ExRateBucketOption> CREATOR = new Parcelable.Creator<ExRateBucketOption>() {
        @Override
        public ExRateBucketOption createFromParcel(Parcel in) {
            return new ExRateBucketOption(in);
        }

        @Override
        public ExRateBucketOption[] newArray(int size) {
            return new ExRateBucketOption[size];
        }
    };
}
