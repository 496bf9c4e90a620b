/*
 * Holds an id, an entity name and a nested FieldModel that Gson fills from the keys in the
 * SerializedName annotations, and moves between Android components as a Parcelable. CREATOR
 * rebuilds an instance through the protected Parcel constructor, which reads the three values in
 * the same order writeToParcel writes them.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetaModel implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("entityName")
    private String entityName;

    @Expose
    @SerializedName("field")
    private FieldModel field;

    public static final Creator<MetaModel> CREATOR = new Creator<MetaModel>() {
        @Override
        public MetaModel createFromParcel(Parcel in) {
            return new MetaModel(in);
        }

        @Override
        public MetaModel[] newArray(int size) {
            return new MetaModel[size];
        }
    };

    /**
     * Read order id, entityName, field mirrors writeToParcel; the FieldModel class loader lets
     * readParcelable recreate the nested object.
     */
    protected MetaModel(Parcel in) {
        id = in.readString();
        entityName = in.readString();
        field = in.readParcelable(FieldModel.class.getClassLoader());
    }

    public String getEntityName() {
        return entityName;
    }

    public FieldModel getField() {
        return field;
    }

    public String getId() {
        return id;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setField(FieldModel field) {
        this.field = field;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(entityName);
        // Passes the caller's flags on to the nested FieldModel; a null field is written as null
        // and read back as null.
        dest.writeParcelable(field, flags);
    }
}
