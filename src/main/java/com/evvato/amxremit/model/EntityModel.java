/*
 * Pairs an id and an entityName string with a nested Field object, all filled by Gson. It passes
 * them through a Parcel with writeValue/readValue in the order id, entityName, field. CREATOR
 * invokes the Parcel constructor on the receiving side.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntityModel implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("entityName")
    private String entityName;
    @Expose
    @SerializedName("field")
    private Field field;

    protected EntityModel(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        entityName = (String) in.readValue(String.class.getClassLoader());
        // Field's class loader is passed so readValue can rebuild the object whose type writeValue
        // recorded. A null field round-trips as null.
        field = (Field) in.readValue(Field.class.getClassLoader());
    }

    public EntityModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public Field getField() {
        return field;
    }

    public void setField(Field field) {
        this.field = field;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(entityName);
        // field must be null or of a type Parcel.writeValue accepts, such as a Parcelable or
        // Serializable, or writing the parcel throws.
        dest.writeValue(field);
    }

    public static final Parcelable.Creator<EntityModel> CREATOR = new Parcelable.Creator<EntityModel>() {
        @Override
        public EntityModel createFromParcel(Parcel in) {
            return new EntityModel(in);
        }

        @Override
        public EntityModel[] newArray(int size) {
            return new EntityModel[size];
        }
    };

}
