/*
 * Describes one source-of-income entry (id, language id, two descriptions and a local name) that
 * Gson maps from the annotated JSON keys and that can be carried through a Parcel. The protected
 * constructor reads back exactly the five values writeToParcel writes, in the same order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SourceIncomeModel implements Parcelable, DialogObject {
    public static final Creator<SourceIncomeModel> CREATOR = new Creator<SourceIncomeModel>() {
        @Override
        public SourceIncomeModel createFromParcel(Parcel in) {
            return new SourceIncomeModel(in);
        }

        @Override
        public SourceIncomeModel[] newArray(int size) {
            return new SourceIncomeModel[size];
        }
    };
    @Expose
    @SerializedName("sourceofIncomeId")
    private int sourceofIncomeId;
    @Expose
    @SerializedName("languageId")
    private int languageId;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("shortDesc")
    private String shortDesc;
    @Expose
    @SerializedName("_local_name")
    private String _local_name;

    protected SourceIncomeModel(Parcel in) {
        // Each value is read as an Object and cast, and the int fields come back as Integer and
        // are unboxed. This order must line up with writeToParcel, or a String would reach an int
        // cast and throw ClassCastException. int.class.getClassLoader() is null, which does not
        // matter for Integer and String values.
        sourceofIncomeId = (int) in.readValue(int.class.getClassLoader());
        languageId = (int) in.readValue(int.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        shortDesc = (String) in.readValue(String.class.getClassLoader());
        _local_name = (String) in.readValue(String.class.getClassLoader());
    }

    public SourceIncomeModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public int getSourceofIncomeId() {
        return sourceofIncomeId;
    }

    public void setSourceofIncomeId(int sourceofIncomeId) {
        this.sourceofIncomeId = sourceofIncomeId;
    }

    public String get_local_name() {
        return _local_name;
    }

    public void set_local_name(String _local_name) {
        this._local_name = _local_name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue autoboxes the two ints to Integer and tags each value with its type; a null
        // String is written as a null tag and read back as null.
        dest.writeValue(sourceofIncomeId);
        dest.writeValue(languageId);
        dest.writeValue(description);
        dest.writeValue(shortDesc);
        dest.writeValue(_local_name);
    }
}
