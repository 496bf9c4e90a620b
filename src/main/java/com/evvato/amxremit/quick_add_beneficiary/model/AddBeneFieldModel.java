/*
 * Describes one input field of a beneficiary form and carries it between Android components as a
 * Parcel: its name, input type, length and value bounds, label texts, selectable options, default
 * value and validation patterns. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them, so the two must always change together. Nullable Integer bounds are
 * framed by a presence byte and booleans by a 0/1 byte. The options list, default value and regex
 * list are parcelled through their own types.
 */
package com.evvato.amxremit.quick_add_beneficiary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.model.ValidationRegex;

import java.util.ArrayList;
import java.util.List;

public class AddBeneFieldModel implements Parcelable {
    public String name;
    public boolean required = false;
    public String type;
    public Integer minLength;
    public Integer maxLength;
    public String label;
    public ArrayList<AddBeneOptionsModel> options;
    public Integer minValue;
    public Integer maxValue;
    public String valueUnit;
    public boolean editable;
    public String helpText;
    public String section;
    public AddBenePushValueFieldsModel defaultValue;
    public String labelConfirm;
    public String placeholder;
    public String searchPlaceholder;
    /**
     * Starts as an empty list, so getValidationRegex returns a non-null list unless
     * setValidationRegex is given null; the Parcel constructor fills this same list through
     * readList rather than replacing it.
     */
    private List<ValidationRegex> validationRegex = new ArrayList<>();

    public AddBeneFieldModel(Parcel in) {
        name = in.readString();
        required = in.readByte() != 0;
        type = in.readString();
        // Presence byte: 0 means the bound was null and no int follows, otherwise the int comes
        // next. For example, minLength 3 arrives as byte 1 then int 3, while a null minLength is
        // one 0 byte.
        if (in.readByte() == 0) {
            minLength = null;
        } else {
            minLength = in.readInt();
        }
        if (in.readByte() == 0) {
            maxLength = null;
        } else {
            maxLength = in.readInt();
        }
        label = in.readString();
        // Each option is rebuilt through AddBeneOptionsModel.CREATOR, matching writeTypedList in
        // writeToParcel; a list written as null comes back as null.
        options = in.createTypedArrayList(AddBeneOptionsModel.CREATOR);
        if (in.readByte() == 0) {
            minValue = null;
        } else {
            minValue = in.readInt();
        }
        if (in.readByte() == 0) {
            maxValue = null;
        } else {
            maxValue = in.readInt();
        }
        valueUnit = in.readString();
        editable = in.readByte() != 0;
        // Here section is read before defaultValue and helpText, unlike the field declaration
        // order; only the write order in writeToParcel counts.
        section = in.readString();
        defaultValue = in.readParcelable(AddBenePushValueFieldsModel.class.getClassLoader());
        helpText = in.readString();
        placeholder = in.readString();
        labelConfirm = in.readString();
        searchPlaceholder = in.readString();
        in.readList(this.validationRegex, ValidationRegex.class.getClassLoader());
    }

    /**
     * Used by Parcel and by AddBeneStepModel's createTypedArrayList to rebuild field models.
     */
    public static final Creator<AddBeneFieldModel> CREATOR = new Creator<AddBeneFieldModel>() {
        @Override
        public AddBeneFieldModel createFromParcel(Parcel in) {
            return new AddBeneFieldModel(in);
        }

        @Override
        public AddBeneFieldModel[] newArray(int size) {
            return new AddBeneFieldModel[size];
        }
    };

    public AddBenePushValueFieldsModel getDefaultValue() {
        return defaultValue;
    }

    public List<ValidationRegex> getValidationRegex() {
        return validationRegex;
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
        dest.writeString(name);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeString(type);
        // The null check is needed because writeInt on a null Integer would fail when unboxing; it
        // writes the presence byte the constructor expects.
        if (minLength == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(minLength);
        }
        if (maxLength == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxLength);
        }
        dest.writeString(label);
        dest.writeTypedList(options);
        if (minValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(minValue);
        }
        if (maxValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxValue);
        }
        dest.writeString(valueUnit);
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeString(section);
        dest.writeParcelable(defaultValue, flags);
        dest.writeString(helpText);
        dest.writeString(placeholder);
        dest.writeString(labelConfirm);
        dest.writeString(searchPlaceholder);
        // writeList writes each element as a tagged generic value, which the constructor reads
        // back with readList using ValidationRegex's class loader.
        dest.writeList(this.validationRegex);
    }

}
