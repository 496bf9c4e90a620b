/*
 * Carries a flat record of 19 strings, 5 booleans, a string list and a list of
 * ListadditionAmiecDatum, filled by Gson through the serialized names and made Parcelable. Parcel
 * keeps no field names, only positions, so writeToParcel and the Parcel constructor must walk all
 * 26 members in the same order. A member added to one must be added to the other at the same
 * place. CREATOR rebuilds instances, and the nested list is rebuilt through
 * ListadditionAmiecDatum's own CREATOR.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dto implements Parcelable {

    @Expose
    @SerializedName("additionalBankRuleFiledId")
    private String additionalBankRuleFiledId;
    @Expose
    @SerializedName("additionalDesc")
    private String additionalDesc;
    @Expose
    @SerializedName("flexiField")
    private String flexiField;
    @Expose
    @SerializedName("variableName")
    private String variableName;
    @Expose
    @SerializedName("additionalBankId")
    private String additionalBankId;
    @Expose
    @SerializedName("addItionalData")
    private String addItionalData;
    /**
     * Lengths, flags and similar values such as fieldType, mandatory, minLenght, maxLenght and
     * fieldLength stay raw strings. Nothing in this class converts them, so a caller that needs a
     * number must parse the text. Null comes through when the key is absent.
     */
    @Expose
    @SerializedName("fieldType")
    private String  fieldType;
    @Expose
    @SerializedName("navicable")
    private String navicable;
    @Expose
    @SerializedName("mandatory")
    private String mandatory;
    @Expose
    @SerializedName("minLenght")
    private String minLenght;
    @Expose
    @SerializedName("maxLenght")
    private String  maxLenght;
    @Expose
    @SerializedName("validation")
    private String validation;
    @Expose
    @SerializedName("isActive")
    private String isActive;
    @Expose
    @SerializedName("fieldLength")
    private String  fieldLength;
    /**
     * These primitive booleans default to false when the JSON omits the key, while the String
     * fields stay null in the same case.
     */
    @Expose
    @SerializedName("required")
    private boolean required;
    @Expose
    @SerializedName("renderInputText")
    private boolean renderInputText;
    @Expose
    @SerializedName("renderSelect")
    private boolean renderSelect;
    @Expose
    @SerializedName("renderOneSelect")
    private boolean renderOneSelect;
    @Expose
    @SerializedName("oneAdditional")
    private String oneAdditional;
    @Expose
    @SerializedName("oneAdditionalId")
    private String oneAdditionalId;
    @Expose
    @SerializedName("amicCode")
    private String amicCode;
    @Expose
    @SerializedName("amicDesc")
    private String amicDesc;
    @Expose
    @SerializedName("msgRender")
    private boolean msgRender;
    @Expose
    @SerializedName("exceptionMessage")
    private String exceptionMessage;
    /**
     * Starts as null, not as an empty list. Gson replaces it only when the key is present, and a
     * parcel round trip keeps null as null because writeStringList and createStringArrayList
     * encode a null list apart from an empty one.
     */
    @Expose
    @SerializedName("additionalBankRuleData")
    private ArrayList<String> additionalBankRuleData = null;
    /**
     * Declared as List but parceled with writeTypedList. Each element must therefore be a
     * ListadditionAmiecDatum that its CREATOR can rebuild. After unparceling, the list is an
     * ArrayList.
     */
    @Expose
    @SerializedName("listadditionAmiecData")
    private List<ListadditionAmiecDatum> listadditionAmiecData = null;

    /**
     * Mirrors writeToParcel step by step: 14 strings, 4 booleans as bytes, 4 strings, 1 boolean
     * byte, 1 string, then the string list and the typed list. If this order drifts from the
     * writer, values land in the wrong fields without any error. For example, reading renderSelect
     * before renderInputText would silently swap the two flags.
     */
    protected Dto(Parcel in) {
        additionalBankRuleFiledId = in.readString();
        additionalDesc = in.readString();
        flexiField = in.readString();
        variableName = in.readString();
        additionalBankId = in.readString();
        addItionalData = in.readString();
        fieldType = in.readString();
        navicable = in.readString();
        mandatory = in.readString();
        minLenght = in.readString();
        maxLenght = in.readString();
        validation = in.readString();
        isActive = in.readString();
        fieldLength = in.readString();
        // Any nonzero byte counts as true. writeToParcel only ever writes 1 or 0 here.
        required = in.readByte() != 0;
        renderInputText = in.readByte() != 0;
        renderSelect = in.readByte() != 0;
        renderOneSelect = in.readByte() != 0;
        oneAdditional = in.readString();
        oneAdditionalId = in.readString();
        amicCode = in.readString();
        amicDesc = in.readString();
        msgRender = in.readByte() != 0;
        exceptionMessage = in.readString();
        // createStringArrayList gives a new ArrayList, or null when a null list was written.
        additionalBankRuleData = in.createStringArrayList();
        // ListadditionAmiecDatum.CREATOR rebuilds each element from the count and items that
        // writeTypedList wrote. A list written as null comes back as null.
        listadditionAmiecData = in.createTypedArrayList(ListadditionAmiecDatum.CREATOR);
    }

    public Dto() {
    }

    public String getAdditionalBankRuleFiledId() {
        return additionalBankRuleFiledId;
    }

    public void setAdditionalBankRuleFiledId(String additionalBankRuleFiledId) {
        this.additionalBankRuleFiledId = additionalBankRuleFiledId;
    }

    public String getAdditionalDesc() {
        return additionalDesc;
    }

    public void setAdditionalDesc(String additionalDesc) {
        this.additionalDesc = additionalDesc;
    }

    public String getFlexiField() {
        return flexiField;
    }

    public void setFlexiField(String flexiField) {
        this.flexiField = flexiField;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public String getAdditionalBankId() {
        return additionalBankId;
    }

    public void setAdditionalBankId(String additionalBankId) {
        this.additionalBankId = additionalBankId;
    }

    public String getAddItionalData() {
        return addItionalData;
    }

    public void setAddItionalData(String addItionalData) {
        this.addItionalData = addItionalData;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getNavicable() {
        return navicable;
    }

    public void setNavicable(String navicable) {
        this.navicable = navicable;
    }

    public String getMandatory() {
        return mandatory;
    }

    public void setMandatory(String mandatory) {
        this.mandatory = mandatory;
    }

    public String getMinLenght() {
        return minLenght;
    }

    public void setMinLenght(String minLenght) {
        this.minLenght = minLenght;
    }

    public String getMaxLenght() {
        return maxLenght;
    }

    public void setMaxLenght(String maxLenght) {
        this.maxLenght = maxLenght;
    }

    public String getValidation() {
        return validation;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getFieldLength() {
        return fieldLength;
    }

    public void setFieldLength(String fieldLength) {
        this.fieldLength = fieldLength;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isRenderInputText() {
        return renderInputText;
    }

    public void setRenderInputText(boolean renderInputText) {
        this.renderInputText = renderInputText;
    }

    public boolean isRenderSelect() {
        return renderSelect;
    }

    public void setRenderSelect(boolean renderSelect) {
        this.renderSelect = renderSelect;
    }

    public boolean isRenderOneSelect() {
        return renderOneSelect;
    }

    public void setRenderOneSelect(boolean renderOneSelect) {
        this.renderOneSelect = renderOneSelect;
    }

    public String getOneAdditional() {
        return oneAdditional;
    }

    public void setOneAdditional(String oneAdditional) {
        this.oneAdditional = oneAdditional;
    }

    public String getOneAdditionalId() {
        return oneAdditionalId;
    }

    public void setOneAdditionalId(String oneAdditionalId) {
        this.oneAdditionalId = oneAdditionalId;
    }

    public String getAmicCode() {
        return amicCode;
    }

    public void setAmicCode(String amicCode) {
        this.amicCode = amicCode;
    }

    public String getAmicDesc() {
        return amicDesc;
    }

    public void setAmicDesc(String amicDesc) {
        this.amicDesc = amicDesc;
    }

    public boolean isMsgRender() {
        return msgRender;
    }

    public void setMsgRender(boolean msgRender) {
        this.msgRender = msgRender;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this record.
     */
    public ArrayList<String> getAdditionalBankRuleData() {
        return additionalBankRuleData;
    }

    public void setAdditionalBankRuleData(ArrayList<String> additionalBankRuleData) {
        this.additionalBankRuleData = additionalBankRuleData;
    }

    /**
     * Returns the stored list itself, not a copy. It may be null if Gson never saw the key.
     */
    public List<ListadditionAmiecDatum> getListadditionAmiecData() {
        return listadditionAmiecData;
    }

    public void setListadditionAmiecData(List<ListadditionAmiecDatum> listadditionAmiecData) {
        this.listadditionAmiecData = listadditionAmiecData;
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(additionalBankRuleFiledId);
        dest.writeString(additionalDesc);
        dest.writeString(flexiField);
        dest.writeString(variableName);
        dest.writeString(additionalBankId);
        dest.writeString(addItionalData);
        dest.writeString(fieldType);
        dest.writeString(navicable);
        dest.writeString(mandatory);
        dest.writeString(minLenght);
        dest.writeString(maxLenght);
        dest.writeString(validation);
        dest.writeString(isActive);
        dest.writeString(fieldLength);
        // Each boolean goes out as one byte, 1 for true and 0 for false, matching the readByte()
        // != 0 checks in the constructor.
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeByte((byte) (renderInputText ? 1 : 0));
        dest.writeByte((byte) (renderSelect ? 1 : 0));
        dest.writeByte((byte) (renderOneSelect ? 1 : 0));
        // The string members after the four render flags must keep this position, because the
        // constructor reads them right after those four bytes.
        dest.writeString(oneAdditional);
        dest.writeString(oneAdditionalId);
        dest.writeString(amicCode);
        dest.writeString(amicDesc);
        dest.writeByte((byte) (msgRender ? 1 : 0));
        dest.writeString(exceptionMessage);
        // Writes a length and then each string. A null list is written as a marker that
        // createStringArrayList turns back into null.
        dest.writeStringList(additionalBankRuleData);
        // Writes a count and then each element through its own writeToParcel. The constructor's
        // createTypedArrayList depends on this exact layout.
        dest.writeTypedList(listadditionAmiecData);
    }

    /**
     * Android looks this field up by name when unparceling, so it has to stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<Dto> CREATOR = new Creator<Dto>() {
        @Override public Dto createFromParcel(Parcel in) {
            return new Dto(in);
        }

        @Override public Dto[] newArray(int size) {
            return new Dto[size];
        }
    };
}
