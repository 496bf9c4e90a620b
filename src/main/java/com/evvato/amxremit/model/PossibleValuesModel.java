/*
 * Holds one selectable value as an id, a display label and a nested ValueModel, which Gson fills
 * from the keys id, optLable and value. It implements DialogObject and is parcelled so it can be
 * handed between components. The nested ValueModel is written with writeParcelable and rebuilt
 * with readParcelable, so it must itself be Parcelable.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PossibleValuesModel implements Parcelable, DialogObject {

    public static final Creator<PossibleValuesModel> CREATOR = new Creator<PossibleValuesModel>() {
        @Override
        public PossibleValuesModel createFromParcel(Parcel in) {
            return new PossibleValuesModel(in);
        }

        @Override
        public PossibleValuesModel[] newArray(int size) {
            return new PossibleValuesModel[size];
        }
    };
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("optLable")
    private String optLable;
    /**
     * The JSON key "value" fills the field valueModel, so renaming the field leaves the wire key
     * unchanged.
     */
    @Expose
    @SerializedName("value")
    private ValueModel valueModel;

    public PossibleValuesModel() {
    }

    protected PossibleValuesModel(Parcel in) {
        id = in.readString();
        optLable = in.readString();
        // ValueModel's class loader lets readParcelable locate that class's CREATOR, and a null
        // written by writeToParcel comes back as null.
        valueModel = in.readParcelable(ValueModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOptLable() {
        return optLable;
    }

    public void setOptLable(String optLable) {
        this.optLable = optLable;
    }

    public ValueModel getValueModel() {
        return valueModel;
    }

    public void setValueModel(ValueModel valueModel) {
        this.valueModel = valueModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(optLable);
        dest.writeParcelable(valueModel, flags);
    }
}
