/*
 * Gson fills both fields from the JSON keys townId and townName; the class has no setters or
 * constructor arguments, so it gives no way to change the values once parsed.
 */
package com.evvato.amxremit.transfast;

import com.evvato.amxremit.interfaces.DialogObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A town of a beneficiary's city, as the town list request returns it; picked in a spinner dialog.
 */
public class TownModel implements DialogObject {

    @SerializedName("townId")
    @Expose
    private String townId;

    @SerializedName("townName")
    @Expose
    private String townName;

    public String getTownId() {
        return townId;
    }

    public String getTownName() {
        return townName;
    }
}
