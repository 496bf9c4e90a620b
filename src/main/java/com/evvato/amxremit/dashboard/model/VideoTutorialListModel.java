/*
 * Describes one tutorial video: its texts, type and format, a URL, tags, keywords, counts, and
 * flags for most viewed, most liked and liked by the customer, plus a nested DataModel and
 * CreateTime. It travels as a Parcelable, with writeToParcel and the Parcel constructor keeping
 * one field order. Its count getters turn missing counts into 0.
 */
package com.evvato.amxremit.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VideoTutorialListModel implements Parcelable {

    private String _id;

    private String category;

    private String title;

    private String code;

    private String description;

    private String type;

    private String mimeType;

    private String format;

    private List<TagModel> tags;

    private String url;

    private List<String> keywords;

    private Integer isActive;

    private Integer viewsCount;

    private boolean isLikedByCustomer;

    private Integer likesCount;

    private boolean isMostViewed;

    private boolean isMostLiked;

    private DataModel data;

    private CreateTime createTime;

    /**
     * Every read must follow the write order in writeToParcel exactly; a Parcel carries no field
     * names, so one step out of place shifts every later field.
     */
    protected VideoTutorialListModel(Parcel in) {
        _id = in.readString();
        category = in.readString();
        title = in.readString();
        code = in.readString();
        description = in.readString();
        type = in.readString();
        mimeType = in.readString();
        format = in.readString();
        // Tags are rebuilt through TagModel.CREATOR; a null list written by writeTypedList comes
        // back as null.
        tags = in.createTypedArrayList(TagModel.CREATOR);
        url = in.readString();
        keywords = in.createStringArrayList();
        // Counts come back as plain ints, so a count that was null before parcelling reads back as
        // 0, not null.
        isActive = in.readInt();
        viewsCount = in.readInt();
        likesCount = in.readInt();
        // The boolean flags are stored as ints, so they read the same way on every API level.
        isLikedByCustomer = in.readInt() != 0;
        isMostViewed = in.readInt() != 0;
        isMostLiked = in.readInt() != 0;
        // data and createTime go through writeValue and readValue, which record the Parcelable
        // class and need its class loader to rebuild it; a null object also comes back as null.
        data = (DataModel) in.readValue(DataModel.class.getClassLoader());
        createTime = (CreateTime) in.readValue(CreateTime.class.getClassLoader());
    }

    public static final Creator<VideoTutorialListModel> CREATOR = new Creator<VideoTutorialListModel>() {
        @Override
        public VideoTutorialListModel createFromParcel(Parcel in) {
            return new VideoTutorialListModel(in);
        }

        @Override
        public VideoTutorialListModel[] newArray(int size) {
            return new VideoTutorialListModel[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getFormat() {
        return format;
    }

    public List<TagModel> getTags() {
        return tags;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    /**
     * A null isActive yields 0 here; the views and likes getters do the same.
     */
    public Integer getIsActive() {
        return isActive != null ? isActive : 0;
    }

    public Integer getViewsCount() {
        return viewsCount != null ? viewsCount : 0;
    }

    /**
     * Boxes the primitive flag, so this never returns null, and it gives false when the flag was
     * never set.
     */
    public Boolean getLikeByCustomer() {
        return isLikedByCustomer;
    }

    public Integer getLikesCount() {
        return likesCount != null ? likesCount : 0;
    }

    public boolean getIsMostView() {
        return isMostViewed;
    }

    public boolean getIsMostLike() {
        return isMostLiked;
    }

    public DataModel getData() {
        return data;
    }

    public CreateTime getTime() {
        return createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(category);
        dest.writeString(title);
        dest.writeString(code);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeString(mimeType);
        dest.writeString(format);
        dest.writeTypedList(tags);
        dest.writeString(url);
        dest.writeStringList(keywords);
        // The counts are written through their getters, which turn a null count into 0.
        dest.writeInt(getIsActive());
        dest.writeInt(getViewsCount());
        dest.writeInt(getLikesCount());
        // Each flag is written as 1 for true and 0 for false, which matches the != 0 test on
        // reading.
        dest.writeInt(isLikedByCustomer ? 1 : 0);
        dest.writeInt(isMostViewed ? 1 : 0);
        dest.writeInt(isMostLiked ? 1 : 0);
        dest.writeValue(data);
        dest.writeValue(createTime);
    }
}
