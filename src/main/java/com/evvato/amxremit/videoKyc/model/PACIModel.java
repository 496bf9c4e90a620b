/*
 * Groups two nested JSON objects, under the keys customerPersonalDetail and localAddressDetails,
 * into one Parcelable. Gson fills them through the annotated fields. The Parcel constructor and
 * writeToParcel move them with readValue and writeValue in the same order, so the two methods must
 * stay in step.
 */
package com.evvato.amxremit.videoKyc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PACIModel implements Parcelable {

    @SerializedName("customerPersonalDetail")
    @Expose
    private CustomerPersonalDetail customerPersonalDetail;

    @SerializedName("localAddressDetails")
    @Expose
    private LocalAddressDetails localAddressDetails;

    /**
     * Passes each type's own class loader so readValue can resolve that class; a value written as
     * null reads back as null.
     */
    protected PACIModel(Parcel in) {
        customerPersonalDetail = (CustomerPersonalDetail) in.readValue(CustomerPersonalDetail.class.getClassLoader());
        localAddressDetails = (LocalAddressDetails) in.readValue(LocalAddressDetails.class.getClassLoader());
    }

    public PACIModel() {
    }

    public CustomerPersonalDetail getCustomerPersonalDetail() {
        return customerPersonalDetail;
    }

    public void setCustomerPersonalDetail(CustomerPersonalDetail customerPersonalDetail) {
        this.customerPersonalDetail = customerPersonalDetail;
    }

    public LocalAddressDetails getLocalAddressDetails() {
        return localAddressDetails;
    }

    public void setLocalAddressDetails(LocalAddressDetails localAddressDetails) {
        this.localAddressDetails = localAddressDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(customerPersonalDetail);
        dest.writeValue(localAddressDetails);
    }

    /**
     * Parcel looks this field up by name, so it must stay public, static and called CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<PACIModel> CREATOR = new Parcelable.Creator<PACIModel>() {
        @Override
        public PACIModel createFromParcel(Parcel in) {
            return new PACIModel(in);
        }

        @Override
        public PACIModel[] newArray(int size) {
            return new PACIModel[size];
        }
    };
}
