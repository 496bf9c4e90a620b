/*
 * Holds one form field's description, filled by Gson from the JSON keys named in each
 * @SerializedName, and passes it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the same seven fields in the same order, so a field that is added or
 * moved must change in both. CREATOR is what Android calls to rebuild an instance through that
 * constructor.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Field implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("required")
    @Expose
    private boolean required;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("defaultValue")
    @Expose
    private String defaultValue;

    /**
     * minLength and maxLength are held as text, so any numeric comparison has to parse them first.
     */
    @SerializedName("minLength")
    @Expose
    private String minLength;

    @SerializedName("maxLength")
    @Expose
    private String maxLength;

    /**
     * Starts as an empty list, so the getter returns null only if setValidationRegex was given
     * null.
     */
    @SerializedName("validationRegex")
    @Expose
    private List<ValidationRegex> validationRegex = new ArrayList<>();

    public Field() {
    }

    protected Field(Parcel in) {
        // Reads must follow the exact order of writeToParcel; each readValue returns the boxed
        // value written there, so a null String comes back as null and the boolean cast unboxes
        // the stored Boolean.
        name = (String) in.readValue(String.class.getClassLoader());
        required = (boolean) in.readValue(boolean.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        defaultValue = (String) in.readValue(String.class.getClassLoader());
        minLength = (String) in.readValue(String.class.getClassLoader());
        maxLength = (String) in.readValue(String.class.getClassLoader());
        // readList appends into the list the field initializer already created, so the result
        // starts empty rather than null.
        in.readList(validationRegex, ValidationRegex.class.getClassLoader());
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getMaxLength() {
        return maxLength;
    }

    public String getMinLength() {
        return minLength;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<ValidationRegex> getValidationRegex() {
        return validationRegex;
    }

    public boolean isRequired() {
        return required;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(String minLength) {
        this.minLength = minLength;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidationRegex(List<ValidationRegex> validationRegex) {
        this.validationRegex = validationRegex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(required);
        dest.writeValue(type);
        dest.writeValue(defaultValue);
        dest.writeValue(minLength);
        dest.writeValue(maxLength);
        // Written last to match the final read; writeList stores each element through writeValue,
        // so every ValidationRegex entry must be parcelable.
        dest.writeList(validationRegex);
    }

    public static final Parcelable.Creator<Field> CREATOR = new Parcelable.Creator<Field>() {
        @Override
        public Field createFromParcel(Parcel source) {
            return new Field(source);
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };
}
