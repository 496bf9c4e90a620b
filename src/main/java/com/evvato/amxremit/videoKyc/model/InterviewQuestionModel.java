/*
 * Holds one interview step as Gson reads it from JSON: plain and Local-suffixed texts, two audio
 * file references, a timeout, a file id and an optional list of Page entries. It also holds
 * client-side state: item position, the upload flag and message, and a recorded video File.
 * Instances come from Gson or from either public constructor, and setters adjust them afterwards.
 * A hand-written Parcel constructor, writeToParcel and CREATOR also move instances through a
 * Parcel, reading fields in the order they were written, so both lists must change together.
 */
package com.evvato.amxremit.videoKyc.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class InterviewQuestionModel implements Serializable {

	@SerializedName("id")
	@Expose
	private long id;

	@SerializedName("itemPosition")
	@Expose
	private long itemPosition;

	@SerializedName("type")
	@Expose
	private String type;

	@SerializedName("url")
	@Expose
	private String url;

	@SerializedName("title")
	@Expose
	private String title;

	@SerializedName("descLocal")
	@Expose
	private String descLocal;

	@SerializedName("titleLocal")
	@Expose
	private String titleLocal;

	@SerializedName("uploadingMsg")
	@Expose
	private String uploadingMsg;

	@SerializedName("desc")
	@Expose
	private String desc;

	@SerializedName("timeout")
	@Expose
	private long timeout;

	@SerializedName("question")
	@Expose
	private String question;

	@SerializedName("fileid")
	@Expose
	private String fileid;

	@SerializedName("audioFileAr")
	@Expose
	private String audioFileAr;

	@SerializedName("audioFileEn")
	@Expose
	private String audioFileEn;


	/**
	 * The annotation binds the JSON key questionLocal, so parsing depends on that key and not on
	 * the underscored field name.
	 */
	@SerializedName("questionLocal")
	@Expose
	private String question_local;

	@SerializedName("isUploading")
	@Expose
	private boolean isUploading;

	/**
	 * File is Serializable, which lets Parcel.writeValue store it and the Parcel constructor cast
	 * it back.
	 */
	@SerializedName("videoFile")
	@Expose
	private File videoFile;

	/**
	 * Starts null rather than empty and stays null when the JSON has no pages key, so code
	 * iterating it must check first.
	 */
	@SerializedName("pages")
	@Expose
	private List<Page> pages = null;

	/**
	 * Each readValue yields a boxed Long, String or Boolean, which is cast and, for primitives,
	 * unboxed, so a null in a long or boolean slot would throw NullPointerException. A primitive
	 * class has no class loader, so long.class.getClassLoader() passes null and Parcel falls back
	 * to its default.
	 */
	protected InterviewQuestionModel(Parcel in) {
		id = (long) in.readValue(long.class.getClassLoader());
		itemPosition = (long) in.readValue(long.class.getClassLoader());
		type = (String) in.readValue(String.class.getClassLoader());
		url = (String) in.readValue(String.class.getClassLoader());
		title = (String) in.readValue(String.class.getClassLoader());
		descLocal = (String) in.readValue(String.class.getClassLoader());
		titleLocal = (String) in.readValue(String.class.getClassLoader());
		uploadingMsg = (String) in.readValue(String.class.getClassLoader());
		desc = (String) in.readValue(String.class.getClassLoader());
		timeout = (long) in.readValue(long.class.getClassLoader());
		question = (String) in.readValue(String.class.getClassLoader());
		fileid = (String) in.readValue(String.class.getClassLoader());
		audioFileAr = (String) in.readValue(String.class.getClassLoader());
		audioFileEn = (String) in.readValue(String.class.getClassLoader());
		question_local = (String) in.readValue(String.class.getClassLoader());
		isUploading = (boolean) in.readValue(boolean.class.getClassLoader());
		videoFile = (File) in.readValue(File.class.getClassLoader());
		// Page is Serializable but not Parcelable, so each list element goes through Java
		// serialization and its transient imageBitmap comes back null.
		pages = in.readArrayList(Page.class.getClassLoader());
	}

	public InterviewQuestionModel() {
	}

	/**
	 * Sets only the nine given fields. itemPosition, the Local texts, both audio references,
	 * uploadingMsg, isUploading and videoFile keep their defaults of 0, null or false.
	 */
	public InterviewQuestionModel(long id, String type, String url, String title, String desc, long timeout, String question, String fileid, List<Page> pages) {
		super();
		this.id = id;
		this.type = type;
		this.url = url;
		this.title = title;
		this.desc = desc;
		this.timeout = timeout;
		this.question = question;
		this.fileid = fileid;
		this.pages = pages;
	}

	public long getId() {
		return id;
	}

	public long getItemPosition() {
		return itemPosition;
	}

	public void setItemPosition(long itemPosition) {
		this.itemPosition = itemPosition;
	}

	public String getAudioFileAr() {
		return audioFileAr;
	}

	public void setAudioFileAr(String audioFileAr) {
		this.audioFileAr = audioFileAr;
	}

	public String getAudioFileEn() {
		return audioFileEn;
	}

	public void setAudioFileEn(String audioFileEn) {
		this.audioFileEn = audioFileEn;
	}

	public String getDescLocal() {
		return descLocal;
	}

	public void setDescLocal(String descLocal) {
		this.descLocal = descLocal;
	}

	public String getTitleLocal() {
		return titleLocal;
	}

	public void setTitleLocal(String titleLocal) {
		this.titleLocal = titleLocal;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getQuestion_local() {
		return question_local;
	}

	public void setQuestion_local(String question_local) {
		this.question_local = question_local;
	}

	public String getFileid() {
		return fileid;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public List<Page> getPages() {
		return pages;
	}

	public void setPages(List<Page> pages) {
		this.pages = pages;
	}

	public String getUploadingMsg() {
		return uploadingMsg;
	}

	public void setUploadingMsg(String uploadingMsg) {
		this.uploadingMsg = uploadingMsg;
	}

	public boolean isUploading() {
		return isUploading;
	}

	public void setUploading(boolean uploading) {
		isUploading = uploading;
	}

	public File getVideoFile() {
		return videoFile;
	}

	public void setVideoFile(File videoFile) {
		this.videoFile = videoFile;
	}

	/**
	 * Writes each field as a boxed value in the exact order the Parcel constructor reads them.
	 * Inserting or reordering a line here without the matching change there shifts every later
	 * read. flags is not consulted.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(id);
		dest.writeValue(itemPosition);
		dest.writeValue(type);
		dest.writeValue(url);
		dest.writeValue(title);
		dest.writeValue(descLocal);
		dest.writeValue(titleLocal);
		dest.writeValue(uploadingMsg);
		dest.writeValue(desc);
		dest.writeValue(timeout);
		dest.writeValue(question);
		dest.writeValue(fileid);
		dest.writeValue(audioFileAr);
		dest.writeValue(audioFileEn);
		dest.writeValue(question_local);
		dest.writeValue(isUploading);
		dest.writeValue(videoFile);
		dest.writeList(pages);
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
	 * array of the given size filled with null.
	 */
	public static final Parcelable.Creator<InterviewQuestionModel> CREATOR = new Parcelable.Creator<InterviewQuestionModel>() {
		@Override
		public InterviewQuestionModel createFromParcel(Parcel in) {
			return new InterviewQuestionModel(in);
		}

		@Override
		public InterviewQuestionModel[] newArray(int size) {
			return new InterviewQuestionModel[size];
		}
	};
}
