/*
 * Describes the tracking view of one remittance transaction: ids and amounts as the server gives
 * them, a status object, a list of progress steps and four channel flags. Gson fills the public
 * annotated fields from the named JSON keys. The Parcel path writes and reads them in one fixed
 * order and encodes the nullable id and the booleans as bytes. The fields are public and also have
 * getters and setters, so callers may use either.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackingStatusDTO implements Parcelable {

    public static final Creator<TrackingStatusDTO> CREATOR = new Creator<TrackingStatusDTO>() {
        @Override
        public TrackingStatusDTO createFromParcel(Parcel in) {
            return new TrackingStatusDTO(in);
        }

        @Override
        public TrackingStatusDTO[] newArray(int size) {
            return new TrackingStatusDTO[size];
        }
    };
    /**
     * Boxed so that an absent id can stay null; the Parcel code gives it a presence byte for that
     * reason.
     */
    @Expose
    @SerializedName("remittanceTransactionId")
    public Integer remittanceTransactionId;
    @Expose
    @SerializedName("beneName")
    public String beneName;
    @Expose
    @SerializedName("trnxRefNo")
    public String trnxRefNo;
    @Expose
    @SerializedName("lcAmtStr")
    public String lcAmtStr;
    @Expose
    @SerializedName("fcAmtStr")
    public String fcAmtStr;
    @Expose
    @SerializedName("trnxStatus")
    public TransactionStatus trnxStatus;
    @Expose
    @SerializedName("trnxProgress")
    public List<TransactionProgress> trnxProgress;
    @Expose
    @SerializedName("kiosk")
    public boolean kiosk;
    @Expose
    @SerializedName("mobile")
    public boolean mobile;
    @Expose
    @SerializedName("web")
    public boolean web;
    @Expose
    @SerializedName("branch")
    public boolean branch;
    protected TrackingStatusDTO(Parcel in) {
        // A 0 byte means the id was null and nothing else follows for it; any other byte means an
        // int comes next. For example, id 42 is written as byte 1 then int 42 and read back as 42,
        // while null is just byte 0.
        if (in.readByte() == 0) {
            remittanceTransactionId = null;
        } else {
            remittanceTransactionId = in.readInt();
        }
        beneName = in.readString();
        trnxRefNo = in.readString();
        lcAmtStr = in.readString();
        fcAmtStr = in.readString();
        // readParcelable uses the class loader to find the TransactionStatus creator from the
        // stored class name; a null status was written as a null marker and comes back null. A
        // null progress list likewise comes back null, not empty.
        trnxStatus = in.readParcelable(TransactionStatus.class.getClassLoader());
        trnxProgress = in.createTypedArrayList(TransactionProgress.CREATOR);
        // The four flags are read in kiosk, mobile, web, branch order, matching the writer; each
        // was written as 1 or 0, and any non-zero byte is taken as true.
        kiosk = in.readByte() != 0;
        mobile = in.readByte() != 0;
        web = in.readByte() != 0;
        branch = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBeneName() {
        return beneName;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public String getFcAmtStr() {
        return fcAmtStr;
    }

    public void setFcAmtStr(String fcAmtStr) {
        this.fcAmtStr = fcAmtStr;
    }

    public boolean isBranch() {
        return branch;
    }

    public void setBranch(boolean branch) {
        this.branch = branch;
    }

    public boolean isKiosk() {
        return kiosk;
    }

    public void setKiosk(boolean kiosk) {
        this.kiosk = kiosk;
    }

    public String getLcAmtStr() {
        return lcAmtStr;
    }

    public void setLcAmtStr(String lcAmtStr) {
        this.lcAmtStr = lcAmtStr;
    }

    public boolean isMobile() {
        return mobile;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }

    public Integer getRemittanceTransactionId() {
        return remittanceTransactionId;
    }

    public void setRemittanceTransactionId(Integer remittanceTransactionId) {
        this.remittanceTransactionId = remittanceTransactionId;
    }

    public List<TransactionProgress> getTrnxProgress() {
        return trnxProgress;
    }

    public void setTrnxProgress(List<TransactionProgress> trnxProgress) {
        this.trnxProgress = trnxProgress;
    }

    public String getTrnxRefNo() {
        return trnxRefNo;
    }

    public void setTrnxRefNo(String trnxRefNo) {
        this.trnxRefNo = trnxRefNo;
    }

    public TransactionStatus getTrnxStatus() {
        return trnxStatus;
    }

    public void setTrnxStatus(TransactionStatus trnxStatus) {
        this.trnxStatus = trnxStatus;
    }

    public boolean isWeb() {
        return web;
    }

    public void setWeb(boolean web) {
        this.web = web;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Plain writeInt cannot express null, so the byte flag comes first, and the reader
        // branches on it before reading the int.
        if (remittanceTransactionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(remittanceTransactionId);
        }
        dest.writeString(beneName);
        dest.writeString(trnxRefNo);
        dest.writeString(lcAmtStr);
        dest.writeString(fcAmtStr);
        dest.writeParcelable(trnxStatus, flags);
        dest.writeTypedList(trnxProgress);
        dest.writeByte((byte) (kiosk ? 1 : 0));
        dest.writeByte((byte) (mobile ? 1 : 0));
        dest.writeByte((byte) (web ? 1 : 0));
        dest.writeByte((byte) (branch ? 1 : 0));
    }
}
