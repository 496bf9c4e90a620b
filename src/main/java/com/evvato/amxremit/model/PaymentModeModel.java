/*
 * Describes one payment mode, read by Gson from keys such as _id, _name and _code plus
 * paymentModeDesc and paymentModeCode, and parcelled field by field with writeValue and readValue.
 * The id is typed as Object, so its Parcel slot carries whatever value type it holds and the read
 * side returns it without a cast. All seven fields keep the same order on both sides of the
 * Parcel.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentModeModel implements Parcelable {

    /**
     * Declared as Object, so Gson stores whatever JSON value appears under _id, string, number or
     * nested object, using its own default type mapping.
     */
    @Expose
    @SerializedName("_id")
    private Object id;

    @Expose
    @SerializedName("_name")
    private String name;

    @Expose
    @SerializedName("_code")
    private String code;

    @Expose
    @SerializedName("_value")
    private String _value;

    @Expose
    @SerializedName("_local_name")
    private String _local_name;

    @Expose
    @SerializedName("paymentModeDesc")
    private String paymentModeDesc;

    @Expose
    @SerializedName("paymentModeCode")
    private String paymentModeCode;

    public static final Creator<PaymentModeModel> CREATOR = new Creator<PaymentModeModel>() {
        @Override
        public PaymentModeModel createFromParcel(Parcel in) {
            return new PaymentModeModel(in);
        }

        @Override
        public PaymentModeModel[] newArray(int size) {
            return new PaymentModeModel[size];
        }
    };

    public PaymentModeModel() {
    }

    /**
     * Sets only id, name and code; the value, local name and both paymentMode fields stay null.
     */
    public PaymentModeModel(Object id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    /**
     * Reads in writeToParcel's order; id needs no cast, while the String casts would fail if a
     * non-string value sat in those slots.
     */
    protected PaymentModeModel(Parcel in) {
        id = in.readValue(Object.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
        _value = (String) in.readValue(String.class.getClassLoader());
        _local_name = (String) in.readValue(String.class.getClassLoader());
        paymentModeDesc = (String) in.readValue(String.class.getClassLoader());
        paymentModeCode = (String) in.readValue(String.class.getClassLoader());
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the id untyped; callers must check its runtime type before using it as a number or
     * string.
     */
    public Object getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPaymentModeCode() {
        return paymentModeCode;
    }

    public String getPaymentModeDesc() {
        return paymentModeDesc;
    }

    public String get_local_name() {
        return _local_name;
    }

    public String get_value() {
        return _value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentModeCode(String paymentModeCode) {
        this.paymentModeCode = paymentModeCode;
    }

    public void setPaymentModeDesc(String paymentModeDesc) {
        this.paymentModeDesc = paymentModeDesc;
    }

    public void set_local_name(String _local_name) {
        this._local_name = _local_name;
    }

    public void set_value(String _value) {
        this._value = _value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An id holding an object type that Parcel.writeValue cannot marshal makes this call
        // throw.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(code);
        dest.writeValue(_value);
        dest.writeValue(_local_name);
        dest.writeValue(paymentModeDesc);
        dest.writeValue(paymentModeCode);
    }
}
