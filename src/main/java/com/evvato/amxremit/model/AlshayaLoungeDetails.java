/*
 * Groups a list of Restaurant records under a group code; Gson fills it from JSON, and it passes
 * between Android components as a Parcelable. writeToParcel writes the group code and then the
 * list, and the parcel constructor reads them back in that order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class AlshayaLoungeDetails implements Parcelable
{

    public static final Creator<AlshayaLoungeDetails> CREATOR = new Creator<AlshayaLoungeDetails>() {
        @Override
        public AlshayaLoungeDetails createFromParcel(Parcel in) {
            return new AlshayaLoungeDetails(in);
        }

        @Override
        public AlshayaLoungeDetails[] newArray(int size) {
            return new AlshayaLoungeDetails[size];
        }
    };
    @SerializedName(value = "restaurants")
    @Expose
    private List<Restaurant> restaurants;
    @SerializedName(value = "groupCode")
    @Expose
    private String groupCode;

    /**
     * readList appends into an existing list, so a new ArrayList is created first; a list written
     * as null comes back here as empty rather than null.
     */
    protected AlshayaLoungeDetails(Parcel in) {
        this.groupCode = (String) in.readValue((String.class.getClassLoader()));
        this.restaurants = new ArrayList<>();
        in.readList(this.restaurants, (Restaurant.class.getClassLoader()));
    }

    public AlshayaLoungeDetails() {
    }

    public List<Restaurant> getRestaurants() {
        return restaurants;
    }

    public void setRestaurants(List<Restaurant> restaurants) {
        this.restaurants = restaurants;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(groupCode);
        // Each element goes through writeValue, so Restaurant must be a type that Parcel can
        // write.
        dest.writeList(restaurants);
    }
}
