/*
 * Holds one relation entry: an id, a language id, a local description and a self flag. Gson maps
 * it from JSON, and it is passed between Android components as a Parcelable. It also implements
 * DialogObject, so it can be handed to code typed against that interface. Writing uses writeValue
 * and reading uses readValue, in the same field order, which keeps null strings intact across the
 * trip.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelationModel implements Parcelable, DialogObject {

    @Expose
    @SerializedName("relationsId")
    private String relationsId;

    @Expose
    @SerializedName("langId")
    private String langId;
    @Expose
    @SerializedName("localRelationsDesc")
    private String localRelationsDesc;
    /**
     * Gson leaves this false when the JSON value is missing, because the field is a primitive.
     */
    @Expose
    @SerializedName("self")
    private boolean self;

    /**
     * Each readValue call must follow the order of the writeValue calls in writeToParcel.
     */
    protected RelationModel(Parcel in) {
        relationsId = (String) in.readValue(String.class.getClassLoader());
        langId = (String) in.readValue(String.class.getClassLoader());
        localRelationsDesc = (String) in.readValue(String.class.getClassLoader());
        // writeValue boxes self to a Boolean. Comparing against Boolean.TRUE turns a null read
        // into false instead of throwing on unboxing.
        self = Boolean.TRUE.equals(in.readValue(Boolean.class.getClassLoader()));
    }

    public RelationModel() {

    }

    public static final Creator<RelationModel> CREATOR = new Creator<RelationModel>() {
        @Override
        public RelationModel createFromParcel(Parcel in) {
            return new RelationModel(in);
        }

        @Override
        public RelationModel[] newArray(int size) {
            return new RelationModel[size];
        }
    };

    public String getLangId() {
        return langId;
    }

    public String getLocalRelationsDesc() {
        return localRelationsDesc;
    }

    public String getRelationsId() {
        return relationsId;
    }

    public boolean isSelf() {
        return self;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setLocalRelationsDesc(String localRelationsDesc) {
        this.localRelationsDesc = localRelationsDesc;
    }

    public void setRelationsId(String relationsId) {
        this.relationsId = relationsId;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(relationsId);
        dest.writeValue(langId);
        dest.writeValue(localRelationsDesc);
        dest.writeValue(self);
    }
}
