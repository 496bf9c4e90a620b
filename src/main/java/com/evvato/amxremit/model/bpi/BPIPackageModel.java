/*
 * Holds one parameter record received as JSON and implements DialogObject as well as Parcelable.
 * The record holds ids, descriptions, five numeric, five character and five date fields, an
 * amount, an id, a name, a code and a nested Value. Gson fills the fields from their
 * SerializedName keys, and outside code can read only name, value and code, through getName,
 * getValue and getPackageCode. The Parcel constructor and writeToParcel move all twenty-seven
 * fields through readValue and writeValue in one matching order, and CREATOR relies on that order
 * to rebuild an instance.
 */
package com.evvato.amxremit.model.bpi;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BPIPackageModel implements Parcelable, DialogObject {
    @SerializedName("parameterDetailsId")
    @Expose
    private long parameterDetailsId;
    @SerializedName("parameterMasterId")
    @Expose
    private long parameterMasterId;
    @SerializedName("recordId")
    @Expose
    private String recordId;
    @SerializedName("paramCodeDef")
    @Expose
    private String paramCodeDef;
    @SerializedName("fullDesc")
    @Expose
    private String fullDesc;
    @SerializedName("shortDesc")
    @Expose
    private String shortDesc;
    /**
     * numericUdf1 and numericUdf2 are long while numericUdf3 to numericUdf5 are String, so the
     * numeric fields do not all share one type when read or parceled.
     */
    @SerializedName("numericUdf1")
    @Expose
    private long numericUdf1;
    @SerializedName("numericUdf2")
    @Expose
    private long numericUdf2;
    @SerializedName("numericUdf3")
    @Expose
    private String numericUdf3;
    @SerializedName("numericUdf4")
    @Expose
    private String numericUdf4;
    @SerializedName("numericUdf5")
    @Expose
    private String numericUdf5;
    @SerializedName("charUdf1")
    @Expose
    private String charUdf1;
    @SerializedName("charUdf2")
    @Expose
    private String charUdf2;
    @SerializedName("charUdf3")
    @Expose
    private String charUdf3;
    @SerializedName("charUdf4")
    @Expose
    private String charUdf4;
    @SerializedName("charUdf5")
    @Expose
    private String charUdf5;
    /**
     * The date fields are kept as raw strings; no parsing happens in this class.
     */
    @SerializedName("dateUdf1")
    @Expose
    private String dateUdf1;
    @SerializedName("dateUdf2")
    @Expose
    private String dateUdf2;
    @SerializedName("dateUdf3")
    @Expose
    private String dateUdf3;
    @SerializedName("dateUdf4")
    @Expose
    private String dateUdf4;
    @SerializedName("dateUdf5")
    @Expose
    private String dateUdf5;
    @SerializedName("resourceDto")
    @Expose
    private String resourceDto;
    /**
     * This is a primitive long, so a missing JSON key leaves it at 0 and only whole numbers fit.
     */
    @SerializedName("amount")
    @Expose
    private long amount;
    /**
     * The JSON key _id lands in primaryId, a long, so a missing key leaves it at 0.
     */
    @SerializedName("_id")
    @Expose
    private long primaryId;
    @SerializedName("_name")
    @Expose
    private String name;
    @SerializedName("_code")
    @Expose
    private String code;
    @SerializedName("_value")
    @Expose
    private Value value;

    /**
     * writeValue boxed each primitive long to Long, and the cast to Long here unboxes it. A read
     * out of order therefore fails with a ClassCastException, or with a NullPointerException if
     * that slot holds a null string.
     */
    protected BPIPackageModel(Parcel in) {
        parameterDetailsId = (Long) in.readValue(Long.class.getClassLoader());
        parameterMasterId = (Long) in.readValue(Long.class.getClassLoader());
        recordId = (String) in.readValue(String.class.getClassLoader());
        paramCodeDef = (String) in.readValue(String.class.getClassLoader());
        fullDesc = (String) in.readValue(String.class.getClassLoader());
        shortDesc = (String) in.readValue(String.class.getClassLoader());
        numericUdf1 = (Long) in.readValue(Long.class.getClassLoader());
        numericUdf2 = (Long) in.readValue(Long.class.getClassLoader());
        numericUdf3 = (String) in.readValue(String.class.getClassLoader());
        numericUdf4 = (String) in.readValue(String.class.getClassLoader());
        numericUdf5 = (String) in.readValue(String.class.getClassLoader());
        charUdf1 = (String) in.readValue(String.class.getClassLoader());
        charUdf2 = (String) in.readValue(String.class.getClassLoader());
        charUdf3 = (String) in.readValue(String.class.getClassLoader());
        charUdf4 = (String) in.readValue(String.class.getClassLoader());
        charUdf5 = (String) in.readValue(String.class.getClassLoader());
        dateUdf1 = (String) in.readValue(String.class.getClassLoader());
        dateUdf2 = (String) in.readValue(String.class.getClassLoader());
        dateUdf3 = (String) in.readValue(String.class.getClassLoader());
        dateUdf4 = (String) in.readValue(String.class.getClassLoader());
        dateUdf5 = (String) in.readValue(String.class.getClassLoader());
        resourceDto = (String) in.readValue(String.class.getClassLoader());
        amount = (Long) in.readValue(Long.class.getClassLoader());
        primaryId = (Long) in.readValue(Long.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
        // readValue needs Value's class loader to locate the nested object's class; a null value
        // comes back as null.
        value = (Value) in.readValue(Value.class.getClassLoader());
    }

    /**
     * The platform looks up this public static final field by the name CREATOR to rebuild
     * instances from a Parcel.
     */
    public static final Creator<com.evvato.amxremit.model.bpi.BPIPackageModel> CREATOR = new Creator<com.evvato.amxremit.model.bpi.BPIPackageModel>() {
        @Override
        public com.evvato.amxremit.model.bpi.BPIPackageModel createFromParcel(Parcel in) {
            return new com.evvato.amxremit.model.bpi.BPIPackageModel(in);
        }

        @Override
        public com.evvato.amxremit.model.bpi.BPIPackageModel[] newArray(int size) {
            return new com.evvato.amxremit.model.bpi.BPIPackageModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field goes through writeValue, including the primitive longs, and each entry is
        // tagged with its type; this order must mirror the constructor line for line.
        dest.writeValue(parameterDetailsId);
        dest.writeValue(parameterMasterId);
        dest.writeValue(recordId);
        dest.writeValue(paramCodeDef);
        dest.writeValue(fullDesc);
        dest.writeValue(shortDesc);
        dest.writeValue(numericUdf1);
        dest.writeValue(numericUdf2);
        dest.writeValue(numericUdf3);
        dest.writeValue(numericUdf4);
        dest.writeValue(numericUdf5);
        dest.writeValue(charUdf1);
        dest.writeValue(charUdf2);
        dest.writeValue(charUdf3);
        dest.writeValue(charUdf4);
        dest.writeValue(charUdf5);
        dest.writeValue(dateUdf1);
        dest.writeValue(dateUdf2);
        dest.writeValue(dateUdf3);
        dest.writeValue(dateUdf4);
        dest.writeValue(dateUdf5);
        dest.writeValue(resourceDto);
        dest.writeValue(amount);
        dest.writeValue(primaryId);
        dest.writeValue(name);
        dest.writeValue(code);
        dest.writeValue(value);
    }

    public String getName() {
        return name;
    }

    public Value getValue() {
        return value;
    }

    /** The package's code (JSON key _code), sent as the chosen service package. */
    public String getPackageCode() {
        return code;
    }
}
