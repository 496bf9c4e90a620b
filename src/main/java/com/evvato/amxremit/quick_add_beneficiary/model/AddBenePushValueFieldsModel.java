/*
 * Holds a value picked or entered for a field and parcels it: id, code, display name, empty flag,
 * an optional compare value and search keywords. The two public constructors differ only in
 * compareValue, and the five-argument one keeps the default empty string. searchKeywords has no
 * constructor argument and is set only through setSearchKeywords or the parcel. Its Gson
 * annotations bind it to the JSON key searchKeywords.
 */
package com.evvato.amxremit.quick_add_beneficiary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddBenePushValueFieldsModel implements Parcelable {
    private int id;
    private String code;
    private String name;
    private String value;
    private boolean emptyValue;
    private String compareValue = "";

    @Expose
    @SerializedName("searchKeywords")
    private String[] searchKeywords;

    public AddBenePushValueFieldsModel(int id, String code, String name, String value, boolean emptyValue) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.value = value;
        this.emptyValue = emptyValue;
    }

    /**
     * Same as the five-argument constructor, but it also sets compareValue, which may be given as
     * null.
     */
    public AddBenePushValueFieldsModel(int id, String code, String name, String value, boolean emptyValue,String compareValue) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.compareValue = compareValue;
        this.value = value;
        this.emptyValue = emptyValue;
    }

    protected AddBenePushValueFieldsModel(Parcel in) {
        id = in.readInt();
        code = in.readString();
        name = in.readString();
        value = in.readString();
        // compareValue sits between value and emptyValue, matching writeToParcel. writeString
        // accepts null, so a null compare value survives parceling as null.
        compareValue = in.readString();
        emptyValue = in.readByte() != 0;
        searchKeywords = in.createStringArray();
    }

    public static final Creator<AddBenePushValueFieldsModel> CREATOR = new Creator<AddBenePushValueFieldsModel>() {
        @Override
        public AddBenePushValueFieldsModel createFromParcel(Parcel in) {
            return new AddBenePushValueFieldsModel(in);
        }

        @Override
        public AddBenePushValueFieldsModel[] newArray(int size) {
            return new AddBenePushValueFieldsModel[size];
        }
    };

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String[] getSearchKeywords() {
        return searchKeywords;
    }

    public String getValue() {
        return value;
    }

    public boolean isEmptyValue() {
        return emptyValue;
    }

    public void setSearchKeywords(String[] searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    /**
     * A null compare value is reported as an empty string. For example, a null passed to the
     * six-argument constructor returns "", and so does an instance built with the five-argument
     * one.
     */
    public String getCompareValue() {
        if(compareValue == null) {
            return "";
        }
        return compareValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeString(this.compareValue);
        dest.writeByte((byte) (this.emptyValue ? 1 : 0));
        dest.writeStringArray(this.searchKeywords);
    }

}
