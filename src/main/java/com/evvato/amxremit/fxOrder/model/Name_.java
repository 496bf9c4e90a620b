/*
 * Holds one state record from JSON: state id, country id, language id, code and name. It
 * implements Parcelable so Android can pass it between components. Gson maps the JSON keys named
 * in @SerializedName onto the fields, and when Gson is built to require @Expose, only fields with
 * that mark count. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.evvato.amxremit.fxOrder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Name_ implements Parcelable {

    /**
     * Android finds this creator by its name CREATOR when unparcelling a Name_; newArray only
     * sizes an empty array.
     */
    public final static Parcelable.Creator<Name_> CREATOR = new Creator<Name_>() {


        @Override
        public Name_ createFromParcel(Parcel in) {
            return new Name_(in);
        }

        @Override
        public Name_[] newArray(int size) {
            return (new Name_[size]);
        }

    };
    /**
     * Boxed Integer and String fields let null stand for absent data.
     */
    @Expose
    @SerializedName("stateId")
    private java.lang.Integer stateId;
    @Expose
    @SerializedName("countryId")
    private java.lang.Integer countryId;
    @Expose
    @SerializedName("languageId")
    private java.lang.Integer languageId;
    @Expose
    @SerializedName("stateCode")
    private java.lang.String stateCode;
    @Expose
    @SerializedName("stateName")
    private java.lang.String stateName;

    /**
     * The read order must match writeToParcel: stateId, countryId, languageId, stateCode,
     * stateName. For example, a new field added at the end of one method and at the start of the
     * other would shift every read by one slot.
     */
    protected Name_(Parcel in) {
        this.stateId = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
        this.countryId = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
        this.languageId = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
        this.stateCode = ((java.lang.String) in.readValue((java.lang.String.class.getClassLoader())));
        this.stateName = ((java.lang.String) in.readValue((java.lang.String.class.getClassLoader())));
    }

    /**
     * Leaves all fields null for Gson, or for callers that use the setters.
     */
    public Name_() {
    }

    public Name_(java.lang.Integer stateId, java.lang.Integer countryId, java.lang.Integer languageId, java.lang.String stateCode, java.lang.String stateName) {
        super();
        this.stateId = stateId;
        this.countryId = countryId;
        this.languageId = languageId;
        this.stateCode = stateCode;
        this.stateName = stateName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public java.lang.Integer getCountryId() {
        return countryId;
    }

    public java.lang.Integer getLanguageId() {
        return languageId;
    }

    public java.lang.String getStateCode() {
        return stateCode;
    }

    public java.lang.Integer getStateId() {
        return stateId;
    }

    public java.lang.String getStateName() {
        return stateName;
    }

    public void setCountryId(java.lang.Integer countryId) {
        this.countryId = countryId;
    }

    public void setLanguageId(java.lang.Integer languageId) {
        this.languageId = languageId;
    }

    public void setStateCode(java.lang.String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStateId(java.lang.Integer stateId) {
        this.stateId = stateId;
    }

    public void setStateName(java.lang.String stateName) {
        this.stateName = stateName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue records a type tag with the value, so a null stateId is read back as
        // null.
        dest.writeValue(stateId);
        dest.writeValue(countryId);
        dest.writeValue(languageId);
        dest.writeValue(stateCode);
        dest.writeValue(stateName);
    }


}
