/*
 * Holds one triple of code, value and component data id that Gson maps from the annotated keys and
 * that can travel in a Parcel; its only declared constructor reads from a Parcel.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TitleModel implements Parcelable, DialogObject {
    public static final Creator<TitleModel> CREATOR = new Creator<TitleModel>() {
        @Override
        public TitleModel createFromParcel(Parcel in) {
            return new TitleModel(in);
        }

        @Override
        public TitleModel[] newArray(int size) {
            return new TitleModel[size];
        }
    };
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("componentDataId")
    private String componentDataId;

    protected TitleModel(Parcel in) {
        // Reads the three Strings in the same order writeToParcel writes them; since all are
        // Strings, a changed order on one side swaps values silently instead of failing.
        code = in.readString();
        value = in.readString();
        componentDataId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getComponentDataId() {
        return componentDataId;
    }

    public void setComponentDataId(String componentDataId) {
        this.componentDataId = componentDataId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString handles null, so missing fields come back as null.
        dest.writeString(code);
        dest.writeString(value);
        dest.writeString(componentDataId);
    }
}
