/*
 * Carries the full definition of an input field as delivered in JSON: text and numeric limits,
 * allowed values, regex rules, grouping, extra validations, and nested LiveValidation, FieldInfo
 * and ApiOpts objects. Gson fills it through the @SerializedName keys. The class is also a
 * Parcelable with a hand-written layout: writeToParcel emits twenty values, and the protected
 * constructor reads them back in the same sequence using matching typed calls. No public
 * constructor is declared.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldModel implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("valueUnit")
    @Expose
    private String valueUnit;

    @SerializedName("required")
    @Expose
    private boolean required;

    @SerializedName("editable")
    @Expose
    private boolean editable;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("defaultValue")
    @Expose
    private String defaultValue;

    /**
     * Unlike Field, these limits are ints, so a JSON property that is absent leaves them at 0,
     * which looks the same as an explicit 0.
     */
    @SerializedName("minLength")
    @Expose
    private int minLength;

    @SerializedName("maxLength")
    @Expose
    private int maxLength;

    @SerializedName("maxValue")
    @Expose
    private int maxValue;

    @SerializedName("minValue")
    @Expose
    private int minValue;

    /**
     * The JSON key validationRegex maps to this differently named field, so Java code uses
     * getValidationRegexModel while the wire format keeps the shorter name.
     */
    @SerializedName("validationRegex")
    @Expose
    private ArrayList<ValidationRegex> validationRegexModel;

    @SerializedName("possibleValues")
    @Expose
    private ArrayList<PossibleValuesModel> possibleValues;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("groupStrategy")
    @Expose
    private String groupStrategy;

    @SerializedName("groupName")
    @Expose
    private String groupName;

    @SerializedName("dtoPath")
    @Expose
    private String dtoPath;

    /**
     * Kept as HashMap so the readSerializable result can be cast straight back to this type; Gson
     * fills it from a JSON object of string pairs.
     */
    @SerializedName("additionalValidations")
    @Expose
    private HashMap<String, String> additionalValidations;

    @SerializedName("liveValidation")
    @Expose
    private LiveValidation liveValidation;

    @SerializedName("fieldInfo")
    @Expose
    private FieldInfo fieldInfo;

    @SerializedName("apiOpts")
    @Expose
    private ApiOpts apiOpts;

    protected FieldModel(Parcel in) {
        name = in.readString();
        valueUnit = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false, matching the writeByte
        // calls; any nonzero byte reads as true.
        required = in.readByte() != 0;
        editable = in.readByte() != 0;
        type = in.readString();
        defaultValue = in.readString();
        // The four ints come in the order minLength, maxLength, maxValue, minValue, so maxValue
        // precedes minValue both here and in writeToParcel and must stay that way.
        minLength = in.readInt();
        maxLength = in.readInt();
        maxValue = in.readInt();
        minValue = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given null, so a null list
        // stays null; otherwise each element is rebuilt through that type's CREATOR.
        validationRegexModel = in.createTypedArrayList(ValidationRegex.CREATOR);
        possibleValues = in.createTypedArrayList(PossibleValuesModel.CREATOR);
        label = in.readString();
        groupStrategy = in.readString();
        groupName = in.readString();
        dtoPath = in.readString();
        // The unchecked cast relies on writeToParcel having stored a HashMap here through
        // writeSerializable; a null map comes back as null.
        additionalValidations = (HashMap<String, String>) in.readSerializable();
        // The three nested objects go through readValue with their own class loaders, so each must
        // be writable by writeValue; null ones stay null.
        liveValidation = (LiveValidation) in.readValue(LiveValidation.class.getClassLoader());
        fieldInfo = (FieldInfo) in.readValue(FieldInfo.class.getClassLoader());
        apiOpts = (ApiOpts) in.readValue(ApiOpts.class.getClassLoader());
    }

    public HashMap<String, String> getAdditionalValidations() {
        return additionalValidations;
    }

    public ApiOpts getApiOpts() {
        return apiOpts;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getDtoPath() {
        return dtoPath;
    }

    public FieldInfo getFieldInfo() {
        return fieldInfo;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupStrategy() {
        return groupStrategy;
    }

    public String getLabel() {
        return label;
    }

    public LiveValidation getLiveValidation() {
        return liveValidation;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMinValue() {
        return minValue;
    }

    public String getName() {
        return name;
    }

    public ArrayList<PossibleValuesModel> getPossibleValues() {
        return possibleValues;
    }

    public String getType() {
        return type;
    }

    public ArrayList<ValidationRegex> getValidationRegexModel() {
        return validationRegexModel;
    }

    public String getValueUnit() {
        return valueUnit;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isRequired() {
        return required;
    }

    public void setAdditionalValidations(HashMap<String, String> additionalValidations) {
        this.additionalValidations = additionalValidations;
    }

    public void setApiOpts(ApiOpts apiOpts) {
        this.apiOpts = apiOpts;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDtoPath(String dtoPath) {
        this.dtoPath = dtoPath;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setFieldInfo(FieldInfo fieldInfo) {
        this.fieldInfo = fieldInfo;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupStrategy(String groupStrategy) {
        this.groupStrategy = groupStrategy;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLiveValidation(LiveValidation liveValidation) {
        this.liveValidation = liveValidation;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPossibleValues(ArrayList<PossibleValuesModel> possibleValues) {
        this.possibleValues = possibleValues;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidationRegexModel(ArrayList<ValidationRegex> validationRegexModel) {
        this.validationRegexModel = validationRegexModel;
    }

    public void setValueUnit(String valueUnit) {
        this.valueUnit = valueUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(valueUnit);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeString(type);
        dest.writeString(defaultValue);
        dest.writeInt(minLength);
        dest.writeInt(maxLength);
        dest.writeInt(maxValue);
        dest.writeInt(minValue);
        // writeTypedList writes only each element's own data and not its class, which is why the
        // reader names ValidationRegex.CREATOR and PossibleValuesModel.CREATOR explicitly.
        dest.writeTypedList(validationRegexModel);
        dest.writeTypedList(possibleValues);
        dest.writeString(label);
        dest.writeString(groupStrategy);
        dest.writeString(groupName);
        dest.writeString(dtoPath);
        dest.writeSerializable(additionalValidations);
        dest.writeValue(liveValidation);
        dest.writeValue(fieldInfo);
        dest.writeValue(apiOpts);
    }

    public static final Parcelable.Creator<FieldModel> CREATOR = new Parcelable.Creator<FieldModel>() {
        @Override
        public FieldModel createFromParcel(Parcel source) {
            return new FieldModel(source);
        }

        @Override
        public FieldModel[] newArray(int size) {
            return new FieldModel[size];
        }
    };
}
