/*
 * Describes one entry of an InterviewQuestionModel's pages list. It holds plain and Local-suffixed
 * texts, two audio file references, a camera side, a timeout, a file id, a url of open type, an
 * image position and a Bitmap. Gson fills it through the annotated fields, and it is
 * Java-serializable. It also carries hand-written Parcel read and write code whose field orders
 * mirror each other, and only that Parcel path keeps the Bitmap.
 */
package com.evvato.amxremit.videoKyc.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Page implements Serializable {

	@SerializedName("id")
	@Expose
	private long id;
	
	@SerializedName("imageBitmap")
	@Expose
	private transient Bitmap imageBitmap;
	
	@SerializedName("imagePosition")
	@Expose
	private long imagePosition;

	@SerializedName("type")
	@Expose
	private String type;

	/**
	 * Typed Object so Gson accepts any JSON value here: a String, a Double for numbers, a Boolean,
	 * a List or a Map. Callers must check the runtime type before using it.
	 */
	@SerializedName("url")
	@Expose
	private Object url;

	@SerializedName("cameraside")
	@Expose
	private String cameraside;

	@SerializedName("title")
	@Expose
	private String title;

	@SerializedName("descLocal")
	@Expose
	private String descLocal;

	@SerializedName("titleLocal")
	@Expose
	private String titleLocal;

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

	@SerializedName("questionLocal")
	@Expose
	private String questionLocal;

	@SerializedName("audioFileAr")
	@Expose
	private String audioFileAr;

	@SerializedName("audioFileEn")
	@Expose
	private String audioFileEn;

	/**
	 * Gson can build instances through this constructor, so fields absent from the JSON keep
	 * defaults of 0 or null.
	 */
	public Page() {
	}


	/**
	 * Reads in writeToParcel's order, which differs from the declaration order: cameraside and
	 * both audio references come before url. Long slots are unboxed, so a null there would throw
	 * NullPointerException.
	 */
	protected Page(Parcel in) {
		id = (long) in.readValue(long.class.getClassLoader());
		imageBitmap = (Bitmap) in.readValue(Bitmap.class.getClassLoader());
		imagePosition = (long) in.readValue(long.class.getClassLoader());
		type = (String) in.readValue(String.class.getClassLoader());
		cameraside = (String) in.readValue(String.class.getClassLoader());
		audioFileAr = (String) in.readValue(String.class.getClassLoader());
		audioFileEn = (String) in.readValue(String.class.getClassLoader());
		url = in.readValue(Object.class.getClassLoader());
		title = (String) in.readValue(String.class.getClassLoader());
		descLocal = (String) in.readValue(String.class.getClassLoader());
		titleLocal = (String) in.readValue(String.class.getClassLoader());
		desc = (String) in.readValue(String.class.getClassLoader());
		timeout = (long) in.readValue(long.class.getClassLoader());
		question = (String) in.readValue(String.class.getClassLoader());
		questionLocal = (String) in.readValue(String.class.getClassLoader());
		fileid = (String) in.readValue(String.class.getClassLoader());
	}

	/**
	 * imagePosition, imageBitmap, descLocal, titleLocal and questionLocal are not set here and
	 * keep defaults of 0 or null.
	 */
	public Page(long id, String type, Object url, String title, String desc, long timeout, String question,
			String fileid, List<Object> talks,String audioFileAr, String audioFileEn,String cameraside) {
		super();
		this.id = id;
		this.type = type;
		this.url = url;
		this.title = title;
		this.desc = desc;
		this.timeout = timeout;
		this.question = question;
		this.fileid = fileid;
		this.audioFileAr = audioFileAr;
		this.audioFileEn = audioFileEn;
		this.cameraside = cameraside;
	}

	public long getId() {
		return id;
	}
	
	public long getImagePosition() {
		return imagePosition;
	}

	public void setImagePosition(long imagePosition) {
		this.imagePosition = imagePosition;
	}
	
	public Bitmap getImageBitmap() {
		return imageBitmap;
	}

	public String getCameraside() {
		return cameraside;
	}

	public void setCameraside(String cameraside) {
		this.cameraside = cameraside;
	}

	public void setImageBitmap(Bitmap imageBitmap) {
		this.imageBitmap = imageBitmap;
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

	public String getQuestionLocal() {
		return questionLocal;
	}

	public void setQuestionLocal(String questionLocal) {
		this.questionLocal = questionLocal;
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

	public Object getUrl() {
		return url;
	}

	public void setUrl(Object url) {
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

	public String getFileid() {
		return fileid;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Unlike Java serialization, this writes the bitmap too, through Bitmap's Parcelable support,
	 * so a Parcel round trip keeps it. Any line added or moved here needs the same change in the
	 * Parcel constructor, or later fields read the wrong values.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(id);
		dest.writeValue(imageBitmap);
		dest.writeValue(imagePosition);
		dest.writeValue(type);
		dest.writeValue(cameraside);
		dest.writeValue(audioFileAr);
		dest.writeValue(audioFileEn);
		dest.writeValue(url);
		dest.writeValue(title);
		dest.writeValue(descLocal);
		dest.writeValue(titleLocal);
		dest.writeValue(desc);
		dest.writeValue(timeout);
		dest.writeValue(question);
		dest.writeValue(questionLocal);
		dest.writeValue(fileid);
	}

	/**
	 * Rebuilds Pages through the protected Parcel constructor; newArray only allocates a
	 * null-filled array of the given size.
	 */
	public static final Parcelable.Creator<Page> CREATOR = new Parcelable.Creator<Page>() {
		@Override
		public Page createFromParcel(Parcel in) {
			return new Page(in);
		}

		@Override
		public Page[] newArray(int size) {
			return new Page[size];
		}
	};
}
