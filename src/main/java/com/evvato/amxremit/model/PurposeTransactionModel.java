/*
 * Wraps the list of Dto entries that Gson reads from the JSON key dto, and parcels it with
 * writeList/readList. Each element must therefore be a type that Parcel.writeValue accepts.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurposeTransactionModel implements Parcelable {

    public static final Creator<PurposeTransactionModel> CREATOR = new Creator<PurposeTransactionModel>() {
        @Override
        public PurposeTransactionModel createFromParcel(Parcel in) {
            return new PurposeTransactionModel(in);
        }

        @Override
        public PurposeTransactionModel[] newArray(int size) {
            return new PurposeTransactionModel[size];
        }
    };
    /**
     * Stays null until Gson or setDto fills it, so getDto can return null on a freshly built
     * instance.
     */
    @Expose
    @SerializedName("dto")
    private List<Dto> dto = null;

    protected PurposeTransactionModel(Parcel in) {
        // A fresh ArrayList receives the elements. A list written as null reads back as this empty
        // list, not as null.
        dto = new ArrayList<>();
        in.readList(dto, Dto.class.getClassLoader());
    }

    public PurposeTransactionModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Dto> getDto() {
        return dto;
    }

    public void setDto(List<Dto> dto) {
        this.dto = dto;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(dto);
    }
}
