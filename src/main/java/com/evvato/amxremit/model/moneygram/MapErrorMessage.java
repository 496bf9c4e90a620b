/*
 * Binds the two JSON keys S and N to strings, exposes them through getters, and parcels them in
 * S-then-N order, which the constructor reads back the same way.
 */
package com.evvato.amxremit.model.moneygram;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MapErrorMessage implements Parcelable {

    @SerializedName("S")
    @Expose
    private String messageS;

    @SerializedName("N")
    @Expose
    private String messageN;

    protected MapErrorMessage(Parcel in) {
        // Either string may be null: writeValue records a null tag and readValue returns null for
        // it.
        messageS = (String) in.readValue(String.class.getClassLoader());
        messageN = (String) in.readValue(String.class.getClassLoader());
    }

    public String getMessageN() {
        return messageN;
    }

    public String getMessageS() {
        return messageS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(messageS);
        dest.writeValue(messageN);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MapErrorMessage> CREATOR = new Parcelable.Creator<MapErrorMessage>() {
        @Override
        public MapErrorMessage createFromParcel(Parcel in) {
            return new MapErrorMessage(in);
        }

        @Override
        public MapErrorMessage[] newArray(int size) {
            return new MapErrorMessage[size];
        }
    };
}
