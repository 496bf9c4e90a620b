/*
 * Holds one stage of a transaction's progress, mapped by Gson from the keys seq, label, dateMap
 * and stageMsg, and carries it through a Parcel. The fields are public and also reachable through
 * getters and setters, so both paths change the same state.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionProgress implements Parcelable {
    @Expose
    @SerializedName("seq")
    public int seq;
    @Expose
    @SerializedName("label")
    public String label;
    @Expose
    @SerializedName("dateMap")
    public DateMap dateMap;
    @Expose
    @SerializedName("stageMsg")
    public String stageMsg;

    /**
     * Reads seq, label, dateMap and stageMsg in the order writeToParcel writes them. DateMap's
     * class loader is passed so the nested Parcelable can be resolved, and a null dateMap written
     * by writeParcelable comes back as null.
     */
    protected TransactionProgress(Parcel in) {
        seq = in.readInt();
        label = in.readString();
        dateMap = in.readParcelable(DateMap.class.getClassLoader());
        stageMsg = in.readString();
    }

    public static final Creator<TransactionProgress> CREATOR = new Creator<TransactionProgress>() {
        @Override
        public TransactionProgress createFromParcel(Parcel in) {
            return new TransactionProgress(in);
        }

        @Override
        public TransactionProgress[] newArray(int size) {
            return new TransactionProgress[size];
        }
    };

    public DateMap getDateMap() {
        return dateMap;
    }

    public String getLabel() {
        return label;
    }

    public int getSeq() {
        return seq;
    }

    public String getStageMsg() {
        return stageMsg;
    }

    public void setDateMap(DateMap dateMap) {
        this.dateMap = dateMap;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setStageMsg(String stageMsg) {
        this.stageMsg = stageMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // seq is a primitive int, so it is written without a null flag, and a seq missing from the
        // JSON arrives as 0.
        parcel.writeInt(seq);
        parcel.writeString(label);
        parcel.writeParcelable(dateMap, i);
        parcel.writeString(stageMsg);
    }
}
