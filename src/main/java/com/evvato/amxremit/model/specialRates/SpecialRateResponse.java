/*
 * Wraps a special-rates API reply: a list of SpecialRateModel results, a WarningFlags object, and
 * status, message, error and trace strings plus a timestamp, all filled by Gson. The object can
 * also be passed between Android components as a Parcelable. writeToParcel uses typed calls and
 * the Parcel constructor reads them back in the identical sequence, because typed parcel data
 * carries no field names. Callers reach the list through getResults, and toString prints every
 * field.
 */
package com.evvato.amxremit.model.specialRates;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class  SpecialRateResponse implements Parcelable
{
	@Expose
	@SerializedName("warningFlags")
	private WarningFlags warningFlags;

	@Expose
	@SerializedName("results")
	private ArrayList<SpecialRateModel> results;

	@Expose
	@SerializedName("exception")
	private String exception;

	@Expose
	@SerializedName("traceid")
	private String traceid;

	@Expose
	@SerializedName("messageKey")
	private String messageKey;

	@Expose
	@SerializedName("redirectUrl")
	private String redirectUrl;

	@Expose
	@SerializedName("data")
	private String data;

	@Expose
	@SerializedName("warnings")
	private String warnings;

	@Expose
	@SerializedName("error")
	private String error;

	@Expose
	@SerializedName("message")
	private String message;

	@Expose
	@SerializedName("path")
	private String path;

	@Expose
	@SerializedName("warningKey")
	private String warningKey;

	@Expose
	@SerializedName("statusKey")
	private String statusKey;

	@Expose
	@SerializedName("logs")
	private String logs;

	@Expose
	@SerializedName("errors")
	private String errors;

	@Expose
	@SerializedName("timestamp")
	private long timestamp;

	@Expose
	@SerializedName("status")
	private String status;


	/**
	 * Reads thirteen strings, the timestamp, the status string, then warningFlags and results,
	 * which is the same order writeToParcel uses.
	 */
	protected SpecialRateResponse(Parcel in) {
		exception = in.readString();
		traceid = in.readString();
		messageKey = in.readString();
		redirectUrl = in.readString();
		data = in.readString();
		warnings = in.readString();
		error = in.readString();
		message = in.readString();
		path = in.readString();
		warningKey = in.readString();
		statusKey = in.readString();
		logs = in.readString();
		errors = in.readString();
		timestamp = in.readLong();
		status = in.readString();
		// readParcelable needs the WarningFlags class loader to resolve the class name that
		// writeParcelable stored, and a warningFlags that was null when written comes back as
		// null.
		warningFlags = in.readParcelable(WarningFlags.class.getClassLoader());
		// writeList tags each item with its class, so readArrayList needs the SpecialRateModel
		// loader to rebuild each element. A list that was null when written reads back as null,
		// and the untyped ArrayList is assigned to the typed field.
		results = in.readArrayList(SpecialRateModel.class.getClassLoader());
	}

	public static final Creator<SpecialRateResponse> CREATOR = new Creator<SpecialRateResponse>() {
		@Override
		public SpecialRateResponse createFromParcel(Parcel in) {
			return new SpecialRateResponse(in);
		}

		@Override
		public SpecialRateResponse[] newArray(int size) {
			return new SpecialRateResponse[size];
		}
	};


	/**
	 * Returns the stored list itself as a raw ArrayList, not a copy, so callers cast the elements
	 * to SpecialRateModel, and any change they make shows up in this object.
	 */
	public ArrayList getResults() {
		return results;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public String toString() {
		return
				"SpecialRateResponse{" +
						"exception = '" + exception + '\'' +
						",traceid = '" + traceid + '\'' +
						",messageKey = '" + messageKey + '\'' +
						",redirectUrl = '" + redirectUrl + '\'' +
						",data = '" + data + '\'' +
						",warnings = '" + warnings + '\'' +
						",error = '" + error + '\'' +
						",message = '" + message + '\'' +
						",path = '" + path + '\'' +
						",warningKey = '" + warningKey + '\'' +
						",statusKey = '" + statusKey + '\'' +
						",warningFlags = '" + warningFlags + '\'' +
						",logs = '" + logs + '\'' +
						",results = '" + results + '\'' +
						",errors = '" + errors + '\'' +
						",timestamp = '" + timestamp + '\'' +
						",status = '" + status + '\'' +
						"}";
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(exception);
		parcel.writeString(traceid);
		parcel.writeString(messageKey);
		parcel.writeString(redirectUrl);
		parcel.writeString(data);
		parcel.writeString(warnings);
		parcel.writeString(error);
		parcel.writeString(message);
		parcel.writeString(path);
		parcel.writeString(warningKey);
		parcel.writeString(statusKey);
		parcel.writeString(logs);
		parcel.writeString(errors);
		parcel.writeLong(timestamp);
		parcel.writeString(status);
		// warningFlags is written after status, and results follows it as the final read.
		parcel.writeParcelable(warningFlags, i);
		parcel.writeList(results);
	}
}
