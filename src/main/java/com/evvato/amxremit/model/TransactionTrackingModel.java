/*
 * Holds one tracked remittance as mapped by Gson, including a nested TrackingStatusDTO, and
 * carries it through a Parcel. The numeric fields are boxed, so each may be null. writeToParcel
 * prefixes each of them with a presence byte, and the protected constructor reads that byte first
 * to decide whether a value follows. Both methods walk the fields in the same order, so a new
 * field must be added at matching positions in each.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionTrackingModel implements Parcelable {
    /**
     * The numeric fields are boxed rather than primitive, so a missing JSON value stays null
     * instead of 0, and this is why the parcel code needs presence bytes.
     */
    @Expose
    @SerializedName("remittanceTransactionId")
    public Integer remittanceTransactionId;
    @Expose
    @SerializedName("customerId")
    public Integer customerId;
    @Expose
    @SerializedName("beneficiaryName")
    public String beneficiaryName;
    @Expose
    @SerializedName("beneficiaryBank")
    public String beneficiaryBank;
    @Expose
    @SerializedName("documentNo")
    public Integer documentNo;
    @Expose
    @SerializedName("documentFinanceYear")
    public Integer documentFinanceYear;
    @Expose
    @SerializedName("foreignTranxAmount")
    public Double foreignTranxAmount;
    @Expose
    @SerializedName("documentDate")
    public Long documentDate;
    @Expose
    @SerializedName("trackingStatusDto")
    public TrackingStatusDTO trackingStatusDto;

    /**
     * Each presence byte is 0 for null; otherwise a value follows. A customerId of 42 is read as
     * byte 1 followed by int 42, while a null customerId is a single byte 0 with no int after it.
     */
    protected TransactionTrackingModel(Parcel in) {
        if (in.readByte() == 0) {
            remittanceTransactionId = null;
        } else {
            remittanceTransactionId = in.readInt();
        }
        if (in.readByte() == 0) {
            customerId = null;
        } else {
            customerId = in.readInt();
        }
        beneficiaryName = in.readString();
        beneficiaryBank = in.readString();
        // documentNo and documentFinanceYear are read with a presence flag, matching the
        // writer. A null in either of them is restored as null.
        if (in.readByte() == 0) {
            documentNo = null;
        } else {
            documentNo = in.readInt();
        }
        if (in.readByte() == 0) {
            documentFinanceYear = null;
        } else {
            documentFinanceYear = in.readInt();
        }
        if (in.readByte() == 0) {
            foreignTranxAmount = null;
        } else {
            foreignTranxAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            documentDate = null;
        } else {
            documentDate = in.readLong();
        }
        // The class loader given here resolves the Parcelable class name stored by
        // writeParcelable, and a null trackingStatusDto written there comes back as null.
        trackingStatusDto = in.readParcelable(TransactionTrackingModel.class.getClassLoader());
    }

    public static final Creator<TransactionTrackingModel> CREATOR = new Creator<TransactionTrackingModel>() {
        @Override
        public TransactionTrackingModel createFromParcel(Parcel in) {
            return new TransactionTrackingModel(in);
        }

        @Override
        public TransactionTrackingModel[] newArray(int size) {
            return new TransactionTrackingModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Dropping the flag or the value for any one field would shift every later read, since the
        // constructor consumes bytes strictly in this order.
        if (remittanceTransactionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(remittanceTransactionId);
        }
        if (customerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(customerId);
        }
        dest.writeString(beneficiaryName);
        dest.writeString(beneficiaryBank);
        // Presence flags allow documentNo and documentFinanceYear to be null.
        if (documentNo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(documentNo);
        }
        if (documentFinanceYear == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(documentFinanceYear);
        }
        if (foreignTranxAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // writeDouble keeps the full double value, so an amount of 100.5 is read back as
            // exactly 100.5.
            dest.writeDouble(foreignTranxAmount);
        }
        // documentDate is a Long here, unlike the String documentDate in the history model, and it
        // travels through writeLong and readLong behind its presence byte.
        if (documentDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(documentDate);
        }
        // The flags are passed through so the nested object is written with the same flags as this
        // one.
        dest.writeParcelable(trackingStatusDto, flags);
    }
}
