/*
 * Built only from a Parcel, since there is no other constructor, with public fields that the
 * getters also expose. The parcel holds name, order and last in that order, and the constructor
 * and writeToParcel must keep to it.
 */
package com.evvato.amxremit.quick_add_beneficiary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One section of the quick add-beneficiary form, as the section-meta request lists them: its
 * name (sent with the section's pushes), its 1-based order and whether it is the last one.
 */
public class AddBeneSectionsModel implements Parcelable {
    /**
     * Public and mutable, so code can change these fields directly, and the getters then return
     * the changed values.
     */
    public String name;
    public int order;
    /**
     * last is carried as a single byte in the parcel.
     */
    public boolean last;

    public AddBeneSectionsModel(Parcel in) {
        name = in.readString();
        order = in.readInt();
        last = in.readByte() != 0;
    }

    public static final Creator<AddBeneSectionsModel> CREATOR = new Creator<AddBeneSectionsModel>() {
        @Override
        public AddBeneSectionsModel createFromParcel(Parcel in) {
            return new AddBeneSectionsModel(in);
        }

        @Override
        public AddBeneSectionsModel[] newArray(int size) {
            return new AddBeneSectionsModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public boolean isLast() {
        return last;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(order);
        // Any nonzero byte reads back as true, and only 1 and 0 are ever written.
        dest.writeByte((byte) (last ? 1 : 0));
    }
}
