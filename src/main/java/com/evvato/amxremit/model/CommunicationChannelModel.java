/*
 * Describes one contact channel as Gson maps it from JSON: the contactType key fills the channel
 * field, next to a masked value and a verified flag. As a Parcelable, writeToParcel and the Parcel
 * constructor exchange channel, maskedValue and verified in that fixed order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunicationChannelModel implements Parcelable {
    /**
     * The JSON key is contactType rather than channel, so renaming this Java field leaves the JSON
     * mapping unchanged, while changing the key string changes which JSON value lands here.
     */
    @Expose
    @SerializedName("contactType")
    private String channel;

    @Expose
    @SerializedName("maskedValue")
    private String maskedValue;

    @Expose
    @SerializedName("verified")
    private boolean verified;

    public CommunicationChannelModel() {

    }

    public CommunicationChannelModel(String channel, String maskedValue, boolean verified) {
        this.channel = channel;
        this.maskedValue = maskedValue;
        this.verified = verified;
    }

    protected CommunicationChannelModel(Parcel in) {
        channel = (String) in.readValue(String.class.getClassLoader());
        maskedValue = (String) in.readValue(String.class.getClassLoader());
        // verified was written as a boxed Boolean, so readValue returns a Boolean, which is then
        // unboxed. This must stay the third read so that it lines up with the third write in
        // writeToParcel.
        verified = (Boolean) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<CommunicationChannelModel> CREATOR = new Creator<CommunicationChannelModel>() {
        @Override
        public CommunicationChannelModel createFromParcel(Parcel in) {
            return new CommunicationChannelModel(in);
        }

        @Override
        public CommunicationChannelModel[] newArray(int size) {
            return new CommunicationChannelModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getChannel() {
        return channel;
    }

    public String getMaskedValue() {
        return maskedValue;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMaskedValue(String maskedValue) {
        this.maskedValue = maskedValue;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(channel);
        dest.writeValue(maskedValue);
        dest.writeValue(verified);
    }
}
