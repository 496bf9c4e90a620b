/*
 * Describes one institution category decoded by Gson from keys such as _code, _id and _name, and
 * carries it across Android components as a Parcelable. It also implements DialogObject. The seven
 * fields are filled by Gson, by the seven-argument constructor or by the setters. writeToParcel
 * and the protected Parcel constructor copy them in one shared order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstitutionCategoryModel implements Parcelable, DialogObject {

	@Expose
	@SerializedName("_code")
	private String code;
	@Expose
	@SerializedName("description")
	private String description;
	@Expose
	@SerializedName("_id")
	private long id;
	@Expose
	@SerializedName("_name")
	private String name;
	@Expose
	@SerializedName("_local_name")
	private String localName;
	@Expose
	@SerializedName("_value")
	private String value;
	@Expose
	@SerializedName("institutionCategoryId")
	private long institutionCategoryId;

	/**
	 * Reads in writeToParcel's order: institutionCategoryId, description, id, name, localName,
	 * code, value. The long values come back boxed as Long and are unboxed on assignment.
	 * long.class has no class loader, so null is passed, which is enough for a boxed Long.
	 */
	protected InstitutionCategoryModel(Parcel in) {
		institutionCategoryId = (Long) in.readValue(long.class.getClassLoader());
		description = (String) in.readValue(String.class.getClassLoader());
		id = (Long) in.readValue(long.class.getClassLoader());
		name = (String) in.readValue(String.class.getClassLoader());
		localName = (String) in.readValue(String.class.getClassLoader());
		code = (String) in.readValue(String.class.getClassLoader());
		value = (String) in.readValue(String.class.getClassLoader());

	}

	public InstitutionCategoryModel() {
	}

	/**
	 * Argument order differs from the field and parcel order: the category id comes first and code
	 * sits sixth, between the local name and the value, so positional calls must follow this
	 * signature.
	 */
	public InstitutionCategoryModel(long institutionCategoryId, String _description, long id, String _name, String _local_name, String code, String _value) {
		super();
		this.description = _description;
		this.id = id;
		this.name = _name;
		this.localName = _local_name;
		this.code = code;
		this.value = _value;
		this.institutionCategoryId = institutionCategoryId;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public long getId() {
		return id;
	}

	public long getInstitutionCategoryId() {
		return institutionCategoryId;
	}

	public String getLocalName() {
		return localName;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setCode(String _code) {
		this.code = _code;
	}

	public void setDescription(String _description) {
		this.description = _description;
	}

	public void setId(long _id) {
		this.id = _id;
	}

	public void setInstitutionCategoryId(long institutionCategoryId) {
		this.institutionCategoryId = institutionCategoryId;
	}

	public void setLocalName(String _local_name) {
		this.localName = _local_name;
	}

	public void setName(String _name) {
		this.name = _name;
	}

	public void setValue(String _value) {
		this.value = _value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must stay in the same sequence as the Parcel constructor reads, since parcelled values
		// carry no field names.
		dest.writeValue(institutionCategoryId);
		dest.writeValue(description);
		dest.writeValue(id);
		dest.writeValue(name);
		dest.writeValue(localName);
		dest.writeValue(code);
		dest.writeValue(value);
	}

	@SuppressWarnings("unused")
	public static final Creator<InstitutionCategoryModel> CREATOR = new Creator<InstitutionCategoryModel>() {
		@Override
		public InstitutionCategoryModel createFromParcel(Parcel in) {
			return new InstitutionCategoryModel(in);
		}

		@Override
		public InstitutionCategoryModel[] newArray(int size) {
			return new InstitutionCategoryModel[size];
		}
	};

}
