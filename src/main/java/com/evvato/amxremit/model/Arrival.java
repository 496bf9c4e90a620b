/*
 * Holds the details of one arrival point: airport name, terminal, airside text, _ar variants of
 * two of those strings and a banner file id. Gson fills it from JSON using the SerializedName
 * keys. It travels between Android components as a Parcelable, and writeToParcel and the parcel
 * constructor walk the six fields in the same order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Arrival implements Parcelable
{

    public static final Creator<Arrival> CREATOR = new Creator<Arrival>() {
        @Override
        public Arrival createFromParcel(Parcel in) {
            return new Arrival(in);
        }

        @Override
        public Arrival[] newArray(int size) {
            return new Arrival[size];
        }
    };
    @SerializedName(value = "airportName")
    @Expose
    private String airportName;
    @SerializedName(value = "terminal")
    @Expose
    private String terminal;
    @SerializedName(value = "airside")
    @Expose
    private String airside;
    @SerializedName(value = "airside_ar")
    @Expose
    private String airside_ar;
    @SerializedName(value = "airportName_ar")
    @Expose
    private String airportName_ar;
    /**
     * A boxed Integer rather than an int, so a value missing from the JSON or a null written to
     * the parcel stays null instead of becoming zero.
     */
    @SerializedName(value = "bannerFileId")
    @Expose
    private Integer bannerFileId;

    /**
     * Values are read back in the exact order writeToParcel writes them. Swapping two of the
     * string lines would, for example, put the terminal into airportName without any error.
     */
    protected Arrival(Parcel in) {
        this.airportName = (String) in.readValue((String.class.getClassLoader()));
        this.terminal = (String) in.readValue((String.class.getClassLoader()));
        this.airside = (String) in.readValue((String.class.getClassLoader()));
        this.airside_ar = (String) in.readValue((String.class.getClassLoader()));
        this.airportName_ar = (String) in.readValue((String.class.getClassLoader()));
        this.bannerFileId = (Integer) in.readValue((String.class.getClassLoader()));
    }

    /**
     * Leaves every field null, bannerFileId included.
     */
    public Arrival() {
    }

    public String getAirportName() {
        return airportName;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getAirside() {
        return airside;
    }

    public void setAirside(String airside) {
        this.airside = airside;
    }

    public String getAirside_ar() {
        return airside_ar;
    }

    public void setAirside_ar(String airside_ar) {
        this.airside_ar = airside_ar;
    }

    public String getAirportName_ar() {
        return airportName_ar;
    }

    public void setAirportName_ar(String airportName_ar) {
        this.airportName_ar = airportName_ar;
    }

    /**
     * Returns null when no banner id was set, so unboxing it into an int needs a null check first.
     */
    public Integer getBannerFileId() {
        return bannerFileId;
    }

    public void setBannerFileId(Integer bannerFileId) {
        this.bannerFileId = bannerFileId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(airportName);
        dest.writeValue(terminal);
        dest.writeValue(airside);
        dest.writeValue(airside_ar);
        dest.writeValue(airportName_ar);
        // writeValue writes a null marker when bannerFileId is unset, and readValue returns that
        // marker as null.
        dest.writeValue(bannerFileId);
    }
}
