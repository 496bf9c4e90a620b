/*
 * Holds one question record as strings: ids for the question, company, country and language, a
 * question number, a status and the description text. Its only constructor takes a Parcel and is
 * protected, so code outside its package and subclasses gets instances through CREATOR.
 * writeToParcel and that constructor share one order, which differs from the field declaration
 * order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SecurityQuestionModel implements Parcelable {

    private String companyId;
    private String countryId;
    private String description;
    private String languageId;
    private String questId;
    private String questNumber;
    private String status;

    /**
     * The read order is questId, questNumber, companyId, languageId, countryId, status,
     * description, and it must match writeToParcel. Since every field is a String, a mismatch
     * swaps values silently rather than failing.
     */
    protected SecurityQuestionModel(Parcel in) {
        questId = in.readString();
        questNumber = in.readString();
        companyId = in.readString();
        languageId = in.readString();
        countryId = in.readString();
        status = in.readString();
        description = in.readString();
    }

    public static final Creator<SecurityQuestionModel> CREATOR = new Creator<SecurityQuestionModel>() {
        @Override
        public SecurityQuestionModel createFromParcel(Parcel in) {
            return new SecurityQuestionModel(in);
        }

        @Override
        public SecurityQuestionModel[] newArray(int size) {
            return new SecurityQuestionModel[size];
        }
    };

    public String getCompanyId() {
        return companyId;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getDescription() {
        return description;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getQuestId() {
        return questId;
    }

    public String getQuestNumber() {
        return questNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setQuestId(String questId) {
        this.questId = questId;
    }

    public void setQuestNumber(String questNumber) {
        this.questNumber = questNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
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
