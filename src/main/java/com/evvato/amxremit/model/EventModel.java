/*
 * Carries a title and message pair that can be passed between Android components as a Parcelable;
 * writeToParcel and the Parcel constructor must handle the two strings in the same order, title
 * first.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EventModel implements Parcelable {

	public String subEventTitle;
	public String subEventMessage;
	
	public EventModel(String subEventTitle, String subEventMessage) {
		super();
		this.subEventTitle = subEventTitle;
		this.subEventMessage = subEventMessage;
	}
	
	/**
	 * Reached through CREATOR; reads the fields in exactly the order writeToParcel wrote them, so
	 * swapping either pair would exchange title and message.
	 */
	protected EventModel(Parcel in) {
		subEventTitle				=	in.readString();
		subEventMessage				=	in.readString();
	}
	public int describeContents() {
		return 0;
	}
	
	public String getSubEventMessage() {
		return subEventMessage;
	}
	public String getSubEventTitle() {
		return subEventTitle;
	}
	
	public void setSubEventMessage(String subEventMessage) {
		this.subEventMessage = subEventMessage;
	}
	public void setSubEventTitle(String subEventTitle) {
		this.subEventTitle = subEventTitle;
	}
	
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(subEventTitle);
		dest.writeString(subEventMessage);
	}
	
	public static final Creator<EventModel> CREATOR = new Creator<EventModel>() {
		public EventModel createFromParcel(Parcel source) {
			return new EventModel(source);
		}

		public EventModel[] newArray(int size) {
			return new EventModel[size];
		}
	};
	
}
