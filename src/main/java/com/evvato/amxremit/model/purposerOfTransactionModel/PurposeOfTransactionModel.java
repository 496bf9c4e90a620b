/*
 * Represents one purpose-of-transaction option: an id, a label, a nested Value with rule details
 * and a local-language name, deserialized by Gson and also typed as a DialogObject. It moves
 * between components as a Parcelable whose writeToParcel and Parcel constructor keep the same
 * field order. The nested Value travels through writeValue, so its own CREATOR rebuilds it on
 * read.
 */
package com.evvato.amxremit.model.purposerOfTransactionModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvato.amxremit.interfaces.DialogObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurposeOfTransactionModel implements Parcelable, DialogObject
{

	@SerializedName("id")
	@Expose
	private long id;

	@SerializedName("optLable")
	@Expose
	private String optLable;

	@SerializedName("value")
	@Expose
	private Value value;

	/**
	 * The JSON key here is _local_name, which differs both from the field name and from the
	 * localName key that Value uses.
	 */
	@SerializedName("_local_name")
	@Expose
	private String localName;

	/**
	 * Reads id, label, nested Value and local name in the order writeToParcel writes them.
	 */
	protected PurposeOfTransactionModel(Parcel in)
	{
		id = (long) in.readValue(long.class.getClassLoader());
		optLable = (String) in.readValue(String.class.getClassLoader());
		// Value's class loader lets readValue find Value.CREATOR for the nested object, and a
		// value that was null when written reads back as null.
		value = (Value) in.readValue(Value.class.getClassLoader());
		localName = (String) in.readValue(String.class.getClassLoader());
	}

	public static final Creator<PurposeOfTransactionModel> CREATOR = new Creator<PurposeOfTransactionModel>()
	{
		@Override
		public PurposeOfTransactionModel createFromParcel(Parcel in)
		{
			return new PurposeOfTransactionModel(in);
		}

		@Override
		public PurposeOfTransactionModel[] newArray(int size)
		{
			return new PurposeOfTransactionModel[size];
		}
	};

	public long getId()
	{
		return id;
	}

	public String getOptLable()
	{
		return optLable;
	}

	public Value getValue()
	{
		return value;
	}

	public String getLocalName() {
		return localName;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The write order id, label, value, local name is the contract the Parcel constructor relies on.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeValue(id);
		dest.writeValue(optLable);
		dest.writeValue(value);
		dest.writeValue(localName);
	}
}
