/*
 * Holds a refund document reference as a year, a number and a date, which Gson maps from docYear,
 * docNo and docDate. The object is passed between components as a Parcelable. All three fields are
 * wrapper types written with writeValue and read with readValue in the same order, so a value
 * absent from the JSON stays null through the parcel instead of turning into zero.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundTransactionDetailsModel implements Parcelable {

    public static final Creator<RefundTransactionDetailsModel> CREATOR = new Creator<RefundTransactionDetailsModel>() {
        @Override
        public RefundTransactionDetailsModel createFromParcel(Parcel in) {
            return new RefundTransactionDetailsModel(in);
        }

        @Override
        public RefundTransactionDetailsModel[] newArray(int size) {
            return new RefundTransactionDetailsModel[size];
        }
    };
    @Expose
    @SerializedName("docYear")
    private Integer docYear;
    @Expose
    @SerializedName("docNo")
    private Integer docNo;
    /**
     * The date is a Long rather than a string; nothing in this class converts it to a calendar
     * date.
     */
    @Expose
    @SerializedName("docDate")
    private Long docDate;

    protected RefundTransactionDetailsModel(Parcel in) {
        docYear = (Integer) in.readValue(Integer.class.getClassLoader());
        docNo = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each cast must match the wrapper type that writeValue tagged, so a value written as Long
        // cannot be read back as Integer.
        docDate = (Long) in.readValue(Long.class.getClassLoader());
    }

    public RefundTransactionDetailsModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getDocDate() {
        return docDate;
    }

    public void setDocDate(Long docDate) {
        this.docDate = docDate;
    }

    public Integer getDocNo() {
        return docNo;
    }

    public void setDocNo(Integer docNo) {
        this.docNo = docNo;
    }

    public Integer getDocYear() {
        return docYear;
    }

    public void setDocYear(Integer docYear) {
        this.docYear = docYear;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(docYear);
        dest.writeValue(docNo);
        dest.writeValue(docDate);
    }
}
