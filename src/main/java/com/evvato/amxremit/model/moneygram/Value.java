/*
 * Binds one option value from JSON: two ids and a serial id, description and code strings, an
 * untyped indic value, name, local name and code, and a nested Value_ carrying fee and rate data.
 * It parcels the ten fields with writeValue and reads them back in the same order, so Value_ and
 * its ExRateBreakup are rebuilt through their own CREATORs.
 */
package com.evvato.amxremit.model.moneygram;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value implements Parcelable {

    /**
     * The JSON key additionalBankRuleFiledId differs from the field name
     * additionalBankRuleFieldId; Gson matches the key string only.
     */
    @SerializedName("additionalBankRuleFiledId")
    @Expose
    private long additionalBankRuleFieldId;

    @SerializedName("srlId")
    @Expose
    private long srlId;

    @SerializedName("amieceDescription")
    @Expose
    private String amieceDescription;

    @SerializedName("amieceCode")
    @Expose
    private String amieceCode;

    /**
     * Typed Object, so it holds whatever Gson makes of the JSON value. writeValue must accept that
     * runtime type, or writeToParcel throws.
     */
    @SerializedName("indic")
    @Expose
    private Object indic;

    /**
     * The underscore-prefixed keys map to plain field names. This id is separate from
     * additionalBankRuleFieldId and srlId.
     */
    @SerializedName("_id")
    @Expose
    private long id;

    @SerializedName("_name")
    @Expose
    private String name;

    @SerializedName("_local_name")
    @Expose
    private String localName;

    @SerializedName("_code")
    @Expose
    private String code;

    @SerializedName("_value")
    @Expose
    private Value_ value;

    protected Value(Parcel in) {
        additionalBankRuleFieldId = (long) in.readValue(long.class.getClassLoader());
        srlId = (long) in.readValue(long.class.getClassLoader());
        amieceDescription = (String) in.readValue(String.class.getClassLoader());
        amieceCode = (String) in.readValue(String.class.getClassLoader());
        indic = in.readValue(Object.class.getClassLoader());
        id = (long) in.readValue(long.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        localName = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
        // Read with Value_'s class loader so that readValue can load the nested class and find its
        // CREATOR; a null written here reads back as null.
        value = (Value_) in.readValue(Value_.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(additionalBankRuleFieldId);
        dest.writeValue(srlId);
        dest.writeValue(amieceDescription);
        dest.writeValue(amieceCode);
        dest.writeValue(indic);
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(localName);
        dest.writeValue(code);
        dest.writeValue(value);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Value> CREATOR = new Parcelable.Creator<Value>() {
        @Override
        public Value createFromParcel(Parcel in) {
            return new Value(in);
        }

        @Override
        public Value[] newArray(int size) {
            return new Value[size];
        }
    };
}
