/*
 * Describes one input field from JSON: its name, type, length and value limits, validation
 * patterns, a list of PossibleValue choices and an AdditionalValidations object. Scalars and
 * single nested objects go through writeValue/readValue, while the two lists use list-specific
 * Parcel calls. The constructor reads everything in the exact order writeToParcel writes it. It
 * links ExRateBucketOption down through PossibleValue, Value and Value_ to ExRateBreakup.
 */
package com.evvato.amxremit.model.moneygram;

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

    @SerializedName("minLength")
    @Expose
    private long minLength;

    @SerializedName("maxLength")
    @Expose
    private long maxLength;

    /**
     * Starts null and stays null when the JSON lacks the key; its elements are whatever Gson makes
     * of each JSON item.
     */
    @SerializedName("validationRegex")
    @Expose
    private List<Object> validationRegex = null;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("possibleValues")
    @Expose
    private List<PossibleValue> possibleValues = null;

    @SerializedName("dtoPath")
    @Expose
    private String dtoPath;

    @SerializedName("additionalValidations")
    @Expose
    private AdditionalValidations additionalValidations;

    @SerializedName("minValue")
    @Expose
    private long minValue;

    @SerializedName("maxValue")
    @Expose
    private long maxValue;

    @SerializedName("valueUnit")
    @Expose
    private String valueUnit;

    @SerializedName("editable")
    @Expose
    private boolean editable;

    protected Field(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        required = (boolean) in.readValue(boolean.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        defaultValue = (String) in.readValue(String.class.getClassLoader());
        minLength = (long) in.readValue(long.class.getClassLoader());
        maxLength = (long) in.readValue(long.class.getClassLoader());
        // A new list is created before readList fills it, so after unparcelling this field is
        // never null, unlike after Gson parsing.
        validationRegex = new ArrayList<>();
        in.readList(validationRegex, Object.class.getClassLoader());
        label = (String) in.readValue(String.class.getClassLoader());
        // createTypedArrayList reads the count and items that writeTypedList wrote, building each
        // one through PossibleValue.CREATOR with no class names stored. A list written as null
        // comes back as null.
        possibleValues = in.createTypedArrayList(PossibleValue.CREATOR);
        dtoPath = (String) in.readValue(String.class.getClassLoader());
        // AdditionalValidations writes no fields, so this reads back only its class name and
        // yields a blank instance, or null if null was written.
        additionalValidations = (AdditionalValidations) in.readValue(AdditionalValidations.class.getClassLoader());
        minValue = (long) in.readValue(long.class.getClassLoader());
        maxValue = (long) in.readValue(long.class.getClassLoader());
        valueUnit = (String) in.readValue(String.class.getClassLoader());
        // Last value read; it must stay in step with the last writeValue call in writeToParcel,
        // and new fields belong after it on both sides.
        editable = (boolean) in.readValue(boolean.class.getClassLoader());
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
        dest.writeList(validationRegex);
        dest.writeValue(label);
        dest.writeTypedList(possibleValues);
        dest.writeValue(dtoPath);
        dest.writeValue(additionalValidations);
        dest.writeValue(minValue);
        dest.writeValue(maxValue);
        dest.writeValue(valueUnit);
        dest.writeValue(editable);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Field> CREATOR = new Parcelable.Creator<Field>() {
        @Override
        public Field createFromParcel(Parcel in) {
            return new Field(in);
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };
}
