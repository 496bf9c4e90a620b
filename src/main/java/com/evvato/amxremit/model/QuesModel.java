/*
 * Holds one question record as seven strings and passes it between components as a Parcelable. No
 * field carries a Gson annotation, and no method does more than plain get and set. writeToParcel
 * writes the strings in declaration order and the Parcel constructor reads them in that same
 * order, so adding or reordering a field means changing both together.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QuesModel implements Parcelable {

    public static final Creator<QuesModel> CREATOR = new Creator<QuesModel>() {
        @Override
        public QuesModel createFromParcel(Parcel in) {
            return new QuesModel(in);
        }

        @Override
        public QuesModel[] newArray(int size) {
            return new QuesModel[size];
        }
    };
    /**
     * Ids and status are kept as strings, so no numeric conversion or range check happens here. If
     * Gson maps this class, the field names themselves serve as JSON keys.
     */
    private String questId;
    private String questNumber;
    private String companyId;
    private String languageId;
    private String countryId;
    private String status;
    private String description;

    /**
     * Each readString matches the writeString at the same position, and a null that was written
     * comes back as null.
     */
    protected QuesModel(Parcel in) {
        questId = in.readString();
        questNumber = in.readString();
        companyId = in.readString();
        languageId = in.readString();
        countryId = in.readString();
        status = in.readString();
        description = in.readString();
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public QuesModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getQuestId() {
        return questId;
    }

    public void setQuestId(String questId) {
        this.questId = questId;
    }

    public String getQuestNumber() {
        return questNumber;
    }

    public void setQuestNumber(String questNumber) {
        this.questNumber = questNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questId);
        dest.writeString(questNumber);
        dest.writeString(companyId);
        dest.writeString(languageId);
        dest.writeString(countryId);
        dest.writeString(status);
        dest.writeString(description);
    }
}
