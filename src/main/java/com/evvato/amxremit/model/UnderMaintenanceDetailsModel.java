/*
 * Holds header, body and footer texts in two variants, a type string and a nested period object.
 * Gson reads them from JSON, and they are passed between Android components as a Parcelable.
 * writeToParcel writes the seven strings and then the period, and the Parcel constructor reads
 * them back in that same order through CREATOR. The class also implements DialogObject.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The only constructor declared takes a Parcel and is protected. Code outside the package and its
 * subclasses therefore gets instances from CREATOR, or from Gson, which can build an object
 * without calling a constructor.
 */
public class UnderMaintenanceDetailsModel implements Parcelable, DialogObject {
    @Expose
    @SerializedName("header")
    private String header;
    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("footer")
    private String footer;

    /**
     * The _ar fields use JSON keys that keep the underscore, while their accessors drop it
     * (getHeaderAr, setBodyAr). Searching for the key string finds the field but not the
     * accessors.
     */
    @Expose
    @SerializedName("header_ar")
    private String header_ar;
    @Expose
    @SerializedName("body_ar")
    private String body_ar;
    @Expose
    @SerializedName("footer_ar")
    private String footer_ar;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Gson parses this from a nested JSON object, and it stays null when the key is missing.
     */
    @Expose
    @SerializedName("period")
    private UnderMaintenanceDetailsPeriodModel period;


    public String getBody() {
        return body;
    }

    public String getBodyAr() {
        return body_ar;
    }

    public String getFooter() {
        return footer;
    }

    public String getFooterAr() {
        return footer_ar;
    }

    public String getHeader() {
        return header;
    }

    public String getHeaderAr() {
        return header_ar;
    }

    public UnderMaintenanceDetailsPeriodModel getPeriod() {
        return period;
    }

    public String getType() {
        return type;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBodyAr(String body_ar) {
        this.body_ar = body_ar;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setFooterAr(String footer_ar) {
        this.footer_ar = footer_ar;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setHeaderAr(String header_ar) {
        this.header_ar = header_ar;
    }

    public void setPeriod(UnderMaintenanceDetailsPeriodModel period) {
        this.period = period;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The eight writes here and the eight reads in the Parcel constructor form one sequence.
     * writeString and readString carry a null string through unchanged, and writeParcelable writes
     * a null period as a marker.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.header);
        dest.writeString(this.body);
        dest.writeString(this.footer);
        dest.writeString(this.header_ar);
        dest.writeString(this.body_ar);
        dest.writeString(this.footer_ar);
        dest.writeString(this.type);
        dest.writeParcelable(this.period, flags);
    }

    protected UnderMaintenanceDetailsModel(Parcel in) {
        this.header = in.readString();
        this.body = in.readString();
        this.footer = in.readString();
        this.header_ar = in.readString();
        this.body_ar = in.readString();
        this.footer_ar = in.readString();
        this.type = in.readString();
        // Uses the period type's class loader to locate its CREATOR. If the period was written as
        // null, it returns null.
        this.period = in.readParcelable(UnderMaintenanceDetailsPeriodModel.class.getClassLoader());
    }

    /**
     * Parcel looks up this field by the name CREATOR. newArray yields an array whose slots are all
     * null.
     */
    public static final Creator<UnderMaintenanceDetailsModel> CREATOR = new Creator<UnderMaintenanceDetailsModel>() {
        public UnderMaintenanceDetailsModel createFromParcel(Parcel source) {
            return new UnderMaintenanceDetailsModel(source);
        }

        public UnderMaintenanceDetailsModel[] newArray(int size) {
            return new UnderMaintenanceDetailsModel[size];
        }
    };
}
