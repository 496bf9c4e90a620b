package com.lorvevio.chat.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Attachment implements Serializable {

    private String name;
    private int height;
    private int duration;
    private int width;
    private String type;
    private String id;
    private String url;
    @SerializedName("content-type")
    private String contentType;
    private String data;
    private double size;

    public Attachment(String type) {
        this.type = type;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getContentType() {
        return contentType;
    }

    public String getData() {
        return data;
    }

    public int getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Attachment))
            return false;

        Attachment that = (Attachment) o;

        if (id != null ? !id.equals(that.id) : that.id != null)
            return false;
        if (!type.equals(that.type))
            return false;
        if (url != null ? !url.equals(that.url) : that.url != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);

        return result;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public String toString() {

        StringBuilder attachmentString = new StringBuilder("{");

        attachmentString.append("type=").append(getType()).append(", ");
        attachmentString.append("content-type=").append(getContentType()).append(", ");
        attachmentString.append("url=").append(getUrl()).append(", ");
        attachmentString.append("id=").append(getId()).append(", ");
        attachmentString.append("data=").append(getData()).append(", ");
        attachmentString.append("height=").append(getHeight()).append(", ");
        attachmentString.append("width=").append(getWidth()).append(", ");
        attachmentString.append("duration=").append(getDuration()).append("}");

        return attachmentString.toString();
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
