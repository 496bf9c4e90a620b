/*
 * Holds one tag of a tutorial video, with id, category, title, code and description, and moves it
 * through a Parcel as five strings. The only declared constructor reads from a Parcel, and there
 * are no setters.
 */
package com.evvato.amxremit.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TagModel implements Parcelable {

    private String _id;

    private String category;

    private String title;

    private String code;

    private String description;

    /**
     * Reads the five strings in the order writeToParcel writes them; a new field must be added at
     * the same place on both sides.
     */
    protected TagModel(Parcel in) {
        _id = in.readString();
        category = in.readString();
        title = in.readString();
        code = in.readString();
        description = in.readString();
    }

    public static final Creator<TagModel> CREATOR = new Creator<TagModel>() {
        @Override
        public TagModel createFromParcel(Parcel in) {
            return new TagModel(in);
        }

        @Override
        public TagModel[] newArray(int size) {
            return new TagModel[size];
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
    }
}
