/*
 * Pairs a list of pull models with a position to refresh and a remove flag for a caller that
 * updates one entry. Only the list crosses the Parcel, so a rebuilt instance has positionToRefresh
 * 0 and isRemove false.
 */
package com.evvato.amxremit.quick_add_beneficiary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AddBenePullWithPositionModel implements Parcelable {

    public int positionToRefresh;
    public List<AddBenePullModel> list = new ArrayList<>();
    public boolean isRemove = false;

    /**
     * The list is stored as given, not copied, so later changes by the caller show through
     * getListItem.
     */
    public AddBenePullWithPositionModel(List<AddBenePullModel> list, int positionToRefresh) {
        this.list = list;
        this.positionToRefresh = positionToRefresh;
    }

    public AddBenePullWithPositionModel(Parcel in) {
        // Each entry is rebuilt through AddBenePullModel.CREATOR, and its own layout nests steps
        // and section.
        list = in.createTypedArrayList(AddBenePullModel.CREATOR);
    }

    public static final Creator<AddBenePullWithPositionModel> CREATOR = new Creator<AddBenePullWithPositionModel>() {
        @Override
        public AddBenePullWithPositionModel createFromParcel(Parcel in) {
            return new AddBenePullWithPositionModel(in);
        }

        @Override
        public AddBenePullWithPositionModel[] newArray(int size) {
            return new AddBenePullWithPositionModel[size];
        }
    };

    public List<AddBenePullModel> getListItem() {
        return list;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }
}
