/*
 * Represents one JSON entry carrying two integer ids, several code, name and description strings,
 * and a nested Value_ object. Gson maps each field from its SerializedName key, so localName and
 * _local_name, for example, are separate fields filled from separate keys. To pass between Android
 * components, the Parcel constructor and writeToParcel copy all eleven fields in one fixed order:
 * two ints, eight strings, then the Value_.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.model.moneygram.metaModel.Value_;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValueModel implements Parcelable {

    /**
     * This is a primitive int, so a JSON entry without this key leaves it at 0 rather than null,
     * and that 0 cannot be told apart from a real zero.
     */
    @SerializedName("additionalBankRuleFiledId")
    @Expose
    private int additionalBankRuleFiledId;
    @SerializedName("srlId")
    @Expose
    private int srlId;
    @SerializedName("amieceDescription")
    @Expose
    private String amieceDescription;

    @SerializedName("_code")
    @Expose
    private String _code;

    @SerializedName("_local_name")
    @Expose
    private String _local_name;

    @SerializedName("_name")
    @Expose
    private String _name;

    @SerializedName("_id")
    @Expose
    private String _id;

    @SerializedName("indic")
    @Expose
    private String indic;
    @SerializedName("amieceCode")
    @Expose
    private String amieceCode;

    @SerializedName("localName")
    @Expose
    private String localName;

    /**
     * Filled from the JSON key _value; its accessors are getValue and setValue, while the other
     * underscore fields keep the underscore in their accessor names.
     */
    @SerializedName("_value")
    @Expose
    private Value_ value;

    /**
     * Reads in the same order writeToParcel writes, with the two ints first through readInt, so
     * any new field must be added at the same position in both methods.
     */
    protected ValueModel(Parcel in) {
        additionalBankRuleFiledId = in.readInt();
        srlId = in.readInt();
        amieceDescription = in.readString();
        _code = in.readString();
        _local_name = in.readString();
        _name = in.readString();
        _id = in.readString();
        indic = in.readString();
        amieceCode = in.readString();
        localName = in.readString();
        // readValue needs Value_'s class loader to rebuild the nested object; a null value
        // round-trips as null because writeValue records a null tag.
        value = (Value_) in.readValue(Value_.class.getClassLoader());
    }

    public static final Creator<ValueModel> CREATOR = new Creator<ValueModel>() {
        @Override
        public ValueModel createFromParcel(Parcel in) {
            return new ValueModel(in);
        }

        @Override
        public ValueModel[] newArray(int size) {
            return new ValueModel[size];
        }
    };

    /**
     * No-argument constructor for Gson and for building an instance by hand; the ints start at 0
     * and the references at null.
     */
    public ValueModel() {

    }

    /**
     * @return The additionalBankRuleFiledId
     */
    public int getAdditionalBankRuleFiledId() {
        return additionalBankRuleFiledId;
    }

    /**
     * @param additionalBankRuleFiledId The additionalBankRuleFiledId
     */
    public void setAdditionalBankRuleFiledId(int additionalBankRuleFiledId) {
        this.additionalBankRuleFiledId = additionalBankRuleFiledId;
    }

    /**
     * @return The srlId
     */
    public int getSrlId() {
        return srlId;
    }

    /**
     * @param srlId The srlId
     */
    public void setSrlId(int srlId) {
        this.srlId = srlId;
    }

    /**
     * @return The amieceDescription
     */
    public String getAmieceDescription() {
        return amieceDescription;
    }

    /**
     * @param amieceDescription The amieceDescription
     */
    public void setAmieceDescription(String amieceDescription) {
        this.amieceDescription = amieceDescription;
    }

    /**
     * @return The indic
     */
    public String getIndic() {
        return indic;
    }

    /**
     * @param indic The indic
     */
    public void setIndic(String indic) {
        this.indic = indic;
    }

    /**
     * @return The amieceCode
     */
    public String getAmieceCode() {
        return amieceCode;
    }

    /**
     * @param amieceCode The amieceCode
     */
    public void setAmieceCode(String amieceCode) {
        this.amieceCode = amieceCode;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public Value_ getValue() {
        return value;
    }

    public void setValue(Value_ value) {
        this.value = value;
    }


    public String get_code() {
        return _code;
    }

    public void set_code(String _code) {
        this._code = _code;
    }

    public String get_local_name() {
        return _local_name;
    }

    public void set_local_name(String _local_name) {
        this._local_name = _local_name;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(additionalBankRuleFiledId);
        dest.writeInt(srlId);
        dest.writeString(amieceDescription);
        dest.writeString(_code);
        dest.writeString(_local_name);
        dest.writeString(_name);
        dest.writeString(_id);
        dest.writeString(indic);
        dest.writeString(amieceCode);
        dest.writeString(localName);
        // The nested object goes through writeValue, which records its type before its contents so
        // that the reader can recover it.
        dest.writeValue(value);
    }
}
