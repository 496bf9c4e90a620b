/*
 * Describes a listed field by name and description plus three flags, mapped by Gson from matching
 * JSON keys and passed between components as a Parcelable. The two public constructors differ in
 * which flags they set. The Parcel constructor restores all five values in the order writeToParcel
 * writes them.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldListModel implements Parcelable {

    @SerializedName("fieldName")
    @Expose
    private String fieldName;

    @SerializedName("fieldDescription")
    @Expose
    private String fieldDescription;

    @SerializedName("mandatory")
    @Expose
    private boolean mandatory;

    @SerializedName("required")
    @Expose
    private boolean required;

    @SerializedName("render")
    @Expose
    private boolean render;

    public FieldListModel() {
    }

    /**
     * Only mandatory is set here; required and render stay false until their setters are called.
     */
    public FieldListModel(String fieldName, String fieldDescription, boolean mandatory) {
        this.fieldName = fieldName;
        this.fieldDescription = fieldDescription;
        this.mandatory = mandatory;
    }

    protected FieldListModel(Parcel in) {
        fieldName = (String) in.readValue(String.class.getClassLoader());
        fieldDescription = (String) in.readValue(String.class.getClassLoader());
        // Each boolean was boxed by writeValue, so the cast unboxes it. The three reads follow
        // mandatory, required, render as written, and changing that order would swap flags without
        // any error.
        mandatory = (boolean) in.readValue(boolean.class.getClassLoader());
        required = (boolean) in.readValue(boolean.class.getClassLoader());
        render = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    public String getFieldDescription() {
        return fieldDescription;
    }

    public String getFieldName() {
        return fieldName;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isRender() {
        return render;
    }

    public boolean isRequired() {
        return required;
    }

    public void setFieldDescription(String fieldDescription) {
        this.fieldDescription = fieldDescription;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setRender(boolean render) {
        this.render = render;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(fieldName);
        dest.writeValue(fieldDescription);
        dest.writeValue(mandatory);
        dest.writeValue(required);
        // Last value written, matching the last read in the Parcel constructor; a new field
        // belongs at the same position in both.
        dest.writeValue(render);
    }

    public static final Parcelable.Creator<FieldListModel> CREATOR = new Parcelable.Creator<FieldListModel>() {
        @Override
        public FieldListModel createFromParcel(Parcel source) {
            return new FieldListModel(source);
        }

        @Override
        public FieldListModel[] newArray(int size) {
            return new FieldListModel[size];
        }
    };
}
