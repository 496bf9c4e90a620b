/*
 * Holds one stage of a transaction status, mapped by Gson from seq, label, dateMap and stageMsg,
 * with private fields reached only through getters and setters. writeToParcel and the protected
 * Parcel constructor carry the four fields in the same order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionStatus implements Parcelable {
    @Expose
    @SerializedName("seq")
    private int seq;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("dateMap")
    private DateMap dateMap;
    @Expose
    @SerializedName("stageMsg")
    private String stageMsg;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // seq is a primitive int, so it is written without a null flag, and a value missing from
        // the JSON arrives as 0.
        parcel.writeInt(seq);
        parcel.writeString(label);
        parcel.writeParcelable(dateMap, i);
        parcel.writeString(stageMsg);
    }

    public static final Creator<TransactionStatus> CREATOR = new Creator<TransactionStatus>() {
        @Override
        public TransactionStatus createFromParcel(Parcel in) {
            return new TransactionStatus(in);
        }

        @Override
        public TransactionStatus[] newArray(int size) {
            return new TransactionStatus[size];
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

    /**
     * Must read seq, label, dateMap and stageMsg in the order they were written. The DateMap
     * loader resolves the nested object, and a null dateMap comes back null.
     */
    protected TransactionStatus(Parcel in) {
        seq = in.readInt();
        label = in.readString();
        dateMap = in.readParcelable(DateMap.class.getClassLoader());
        stageMsg = in.readString();
    }
}
