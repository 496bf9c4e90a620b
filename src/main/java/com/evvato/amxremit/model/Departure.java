/*
 * Holds a departure record read by Gson: airportName, terminal and airside, their airside_ar and
 * airportName_ar variants, and an optional bannerFileId. It is Parcelable, writing all six fields
 * with writeValue and reading them back in declaration order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Departure implements Parcelable {

    @Expose
    @SerializedName("airportName")
    private String airportName;

    @Expose
    @SerializedName("terminal")
    private String terminal;

    @Expose
    @SerializedName("airside")
    private String airside;

    @Expose
    @SerializedName("airside_ar")
    private String airside_ar;

    @Expose
    @SerializedName("airportName_ar")
    private String airportName_ar;

    /**
     * Declared as Integer rather than int, so a JSON response without bannerFileId leaves it null,
     * and writeValue and readValue carry that null through a Parcel.
     */
    @Expose
    @SerializedName("bannerFileId")
    private Integer bannerFileId;

    public Departure() {

    }

    /**
     * The six reads, in the order airportName, terminal, airside, airside_ar, airportName_ar,
     * bannerFileId, pair with the six writes in writeToParcel. Adding a field in one place and not
     * the other shifts every later value.
     */
    protected Departure(Parcel in) {
        airportName = (String) in.readValue(String.class.getClassLoader());
        terminal = (String) in.readValue(String.class.getClassLoader());
        airside = (String) in.readValue(String.class.getClassLoader());
        airside_ar = (String) in.readValue(String.class.getClassLoader());
        airportName_ar = (String) in.readValue(String.class.getClassLoader());
        bannerFileId = (Integer) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<Departure> CREATOR = new Creator<Departure>() {
        @Override
        public Departure createFromParcel(Parcel in) {
            return new Departure(in);
        }

        @Override
        public Departure[] newArray(int size) {
            return new Departure[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAirportName() {
        return airportName;
    }

    public String getAirportName_ar() {
        return airportName_ar;
    }

    public String getAirside() {
        return airside;
    }

    public String getAirside_ar() {
        return airside_ar;
    }

    public Integer getBannerFileId() {
        return bannerFileId;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public void setAirportName_ar(String airportName_ar) {
        this.airportName_ar = airportName_ar;
    }

    public void setAirside(String airside) {
        this.airside = airside;
    }

    public void setAirside_ar(String airside_ar) {
        this.airside_ar = airside_ar;
    }

    public void setBannerFileId(Integer bannerFileId) {
        this.bannerFileId = bannerFileId;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of the Strings and the Integer may be null, and writeValue tags null as its own
        // case, so none of these writes needs a null check.
        dest.writeValue(airportName);
        dest.writeValue(terminal);
        dest.writeValue(airside);
        dest.writeValue(airside_ar);
        dest.writeValue(airportName_ar);
        dest.writeValue(bannerFileId);
    }
}
