/*
 * Holds one district record from JSON: state id, district id, district description and language
 * id. It implements Parcelable so it can be passed between Android components. Gson fills the
 * fields by their @SerializedName keys. writeToParcel writes them in field order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.evvato.amxremit.fxOrder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Name__ implements Parcelable {

    /**
     * Must remain public, static, final and named CREATOR so Android can rebuild Name__ objects
     * and arrays of them.
     */
    public final static Parcelable.Creator<Name__> CREATOR = new Creator<Name__>() {


        @Override
        public Name__ createFromParcel(Parcel in) {
            return new Name__(in);
        }

        @Override
        public Name__[] newArray(int size) {
            return (new Name__[size]);
        }

    };
    @Expose
    @SerializedName("stateId")
    private java.lang.Integer stateId;
    @Expose
    @SerializedName("districtId")
    private java.lang.Integer districtId;
    @Expose
    @SerializedName("districtDesc")
    private java.lang.String districtDesc;
    @Expose
    @SerializedName("languageId")
    private java.lang.Integer languageId;

    /**
     * Reads stateId, districtId, districtDesc and languageId in the order writeToParcel wrote
     * them; a cast fails if a value of another type lands in a slot.
     */
    protected Name__(Parcel in) {
        this.stateId = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
        this.districtId = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
        this.districtDesc = ((java.lang.String) in.readValue((java.lang.String.class.getClassLoader())));
        this.languageId = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
    }

    /**
     * Every field starts null until Gson or the setters fill it.
     */
    public Name__() {
    }

    public Name__(java.lang.Integer stateId, java.lang.Integer districtId, java.lang.String districtDesc, java.lang.Integer languageId) {
        super();
        this.stateId = stateId;
        this.districtId = districtId;
        this.districtDesc = districtDesc;
        this.languageId = languageId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag bits are zero.
        return 0;
    }

    public java.lang.String getDistrictDesc() {
        return districtDesc;
    }

    public java.lang.Integer getDistrictId() {
        return districtId;
    }

    public java.lang.Integer getLanguageId() {
        return languageId;
    }

    public java.lang.Integer getStateId() {
        return stateId;
    }

    public void setDistrictDesc(java.lang.String districtDesc) {
        this.districtDesc = districtDesc;
    }

    public void setDistrictId(java.lang.Integer districtId) {
        this.districtId = districtId;
    }

    public void setLanguageId(java.lang.Integer languageId) {
        this.languageId = languageId;
    }

    public void setStateId(java.lang.Integer stateId) {
        this.stateId = stateId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, so a null stays null across the parcel.
        dest.writeValue(stateId);
        dest.writeValue(districtId);
        dest.writeValue(districtDesc);
        dest.writeValue(languageId);
    }


}
