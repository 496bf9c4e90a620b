/*
 * Groups the ordered steps of a beneficiary form with a section object and parcels them. Only
 * steps and section cross the Parcel. After unparceling, isSubmitButtonToShow is false and
 * currentSection is 0, whatever they held before writing.
 */
package com.evvato.amxremit.quick_add_beneficiary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AddBenePullModel implements Parcelable {
    public List<AddBeneStepModel> steps = new ArrayList();
    public AddBeneSectionsModel section;
    public Boolean isSubmitButtonToShow = false;
    public int currentSection = 0;

    public AddBenePullModel(Parcel in) {
        // This replaces the initial empty list; if a null list was written, steps becomes null.
        steps = in.createTypedArrayList(AddBeneStepModel.CREATOR);
        // The section must be written and read right after the steps, matching writeToParcel.
        section = in.readParcelable(AddBeneSectionsModel.class.getClassLoader());
    }

    public static final Creator<AddBenePullModel> CREATOR = new Creator<AddBenePullModel>() {
        @Override
        public AddBenePullModel createFromParcel(Parcel in) {
            return new AddBenePullModel(in);
        }

        @Override
        public AddBenePullModel[] newArray(int size) {
            return new AddBenePullModel[size];
        }
    };

    public AddBeneSectionsModel getSection() {
        return section;
    }

    public List<AddBeneStepModel> getSteps() {
        return steps;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(steps);
        dest.writeParcelable(section, flags);
    }
}
