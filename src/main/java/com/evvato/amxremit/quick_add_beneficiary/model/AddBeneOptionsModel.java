/*
 * Represents one selectable option for a form field and passes it in a Parcel: id, code, display
 * name, value, two untyped extra objects, search keywords, and flags for empty, new and selected
 * state. It also implements DialogObject so it can be offered through that interface. Fields are
 * written and read in one fixed order, and the only constructor takes a Parcel. After
 * construction, only searchKeywords and the selected flag can change, through the two setters.
 */
package com.evvato.amxremit.quick_add_beneficiary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

public class AddBeneOptionsModel implements Parcelable, DialogObject {
    private int id;
    private String code;
    private String name;
    private String value;
    private Object category;
    private Object fieldDto;
    private boolean emptyValue;
    private boolean isNew;
    private boolean isSelected;
    private String[] searchKeywords;

    protected AddBeneOptionsModel(Parcel in) {
        id = in.readInt();
        code = in.readString();
        name = in.readString();
        value = in.readString();
        // category and fieldDto are typed Object, so readValue and writeValue tag each with its
        // runtime type. Each must be null or a type Parcel can write, such as a String, boxed
        // primitive, Parcelable or Serializable, or writeValue throws.
        category = in.readValue(Object.class.getClassLoader());
        fieldDto = in.readValue(Object.class.getClassLoader());
        emptyValue = in.readByte() != 0;
        isNew = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        // createStringArray returns null when a null array was written, so getSearchKeywords can
        // return null.
        searchKeywords = in.createStringArray();
    }

    public static final Creator<AddBeneOptionsModel> CREATOR = new Creator<AddBeneOptionsModel>() {
        @Override
        public AddBeneOptionsModel createFromParcel(Parcel in) {
            return new AddBeneOptionsModel(in);
        }

        @Override
        public AddBeneOptionsModel[] newArray(int size) {
            return new AddBeneOptionsModel[size];
        }
    };

    public Object getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public Object getFieldDto() {
        return fieldDto;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String[] getSearchKeywords() {
        return searchKeywords;
    }

    public String getValue() {
        return value;
    }

    public boolean isEmptyValue() {
        return emptyValue;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSearchKeywords(String[] searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    /**
     * The selected flag is written into the parcel, so a copy sent after this call keeps the
     * selection.
     */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeValue(this.category);
        dest.writeValue(this.fieldDto);
        dest.writeByte((byte) (this.emptyValue ? 1 : 0));
        dest.writeByte((byte) (this.isNew ? 1 : 0));
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
        dest.writeStringArray(this.searchKeywords);
    }
}
