package com.evvato.amxremit.quick_add_beneficiary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list of label and value pairs and parcels it as one typed list. Each entry is rebuilt
 * through OverViewModel.CREATOR, and a list written as null comes back as null.
 */
public class OverviewMetaModel implements Parcelable {
    public ArrayList<OverViewModel> overview;

    public OverviewMetaModel(Parcel in) {
        overview = in.createTypedArrayList(OverViewModel.CREATOR);
    }

    public static final Creator<OverviewMetaModel> CREATOR = new Creator<OverviewMetaModel>() {
        @Override
        public OverviewMetaModel createFromParcel(Parcel in) {
            return new OverviewMetaModel(in);
        }

        @Override
        public OverviewMetaModel[] newArray(int size) {
            return new OverviewMetaModel[size];
        }
    };

    /**
     * Returns the stored ArrayList itself as a List, so edits through it change this model.
     */
    public List<OverViewModel> getOverview() {
        return overview;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.overview);
    }
}
