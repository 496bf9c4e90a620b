/*
 * Describes one step of the beneficiary form and parcels it in a fixed order: its fields, step
 * identifier, label, help text, a last-step flag and the submit button text. The fields list is
 * rebuilt through AddBeneFieldModel.CREATOR, so each field's own parcel layout nests inside this
 * one.
 */
package com.evvato.amxremit.quick_add_beneficiary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddBeneStepModel implements Parcelable {
    public List<AddBeneFieldModel> fields;
    public String step;
    public String label;
    public String helpText;
    public boolean last;
    public String submitBtnTxt;

    public AddBeneStepModel(Parcel in) {
        // fields must come first, because writeToParcel writes the typed list before any string.
        fields = in.createTypedArrayList(AddBeneFieldModel.CREATOR);
        step = in.readString();
        label = in.readString();
        helpText = in.readString();
        // The 0/1 byte from writeToParcel is turned back into a boolean, where any non-zero value
        // means true.
        last = in.readByte() != 0;
        submitBtnTxt = in.readString();
    }

    public static final Creator<AddBeneStepModel> CREATOR = new Creator<AddBeneStepModel>() {
        @Override
        public AddBeneStepModel createFromParcel(Parcel in) {
            return new AddBeneStepModel(in);
        }

        @Override
        public AddBeneStepModel[] newArray(int size) {
            return new AddBeneStepModel[size];
        }
    };

    public List<AddBeneFieldModel> getFields() {
        return fields;
    }

    /**
     * Returns the last flag as parcelled or set by the caller; nothing here checks it against the
     * step's position in a list.
     */
    public boolean isLast() {
        return last;
    }

    public String getHelpText() {
        return helpText;
    }

    public String getLabel() {
        return label;
    }

    public String getStep() {
        return step;
    }

    public String getSubmitBtnTxt() {
        return submitBtnTxt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.fields);
        dest.writeString(this.step);
        dest.writeString(this.label);
        dest.writeString(this.helpText);
        dest.writeByte((byte) (this.last ? 1 : 0));
        dest.writeString(this.submitBtnTxt);
    }

}
