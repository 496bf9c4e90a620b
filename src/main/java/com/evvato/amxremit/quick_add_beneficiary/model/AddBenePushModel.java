/*
 * Pairs a field name with the value chosen for it and parcels both. The value is written and read
 * first, then the name, and that order must stay matched in both methods.
 */
package com.evvato.amxremit.quick_add_beneficiary.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddBenePushModel implements Parcelable {
    public AddBenePushValueFieldsModel value;
    public String name;

    /**
     * value may be null; writeParcelable then writes a null marker and readParcelable returns
     * null.
     */
    public AddBenePushModel(AddBenePushValueFieldsModel value, String name) {
        this.value = value;
        this.name = name;
    }

    public AddBenePushModel(Parcel in) {
        value = in.readParcelable(AddBenePushValueFieldsModel.class.getClassLoader());
        name = in.readString();
    }

    public static final Creator<AddBenePushModel> CREATOR = new Creator<AddBenePushModel>() {
        @Override
        public AddBenePushModel createFromParcel(Parcel in) {
            return new AddBenePushModel(in);
        }

        @Override
        public AddBenePushModel[] newArray(int size) {
            return new AddBenePushModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public AddBenePushValueFieldsModel getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(value, flags);
        dest.writeString(name);
    }
}
