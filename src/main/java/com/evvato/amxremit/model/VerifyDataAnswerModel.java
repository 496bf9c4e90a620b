/*
 * Holds one answer record of three strings (answer, answerKey and questionSrNo), which Gson fills
 * from their SerializedName keys. The record passes between Android components as a Parcelable,
 * always in that fixed field order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VerifyDataAnswerModel implements Parcelable {
    /**
     * These fields carry no Expose annotation, so a Gson instance set to exclude fields without
     * Expose would skip all three.
     */
    @SerializedName("answer")
    private String answer;

    @SerializedName("answerKey")
    private String answerKey;

    @SerializedName("questionSrNo")
    private String questionSrNo;

    public String getAnswer() {
        return answer;
    }

    public String getAnswerKey() {
        return answerKey;
    }

    public String getQuestionSrNo() {
        return questionSrNo;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerKey(String answerKey) {
        this.answerKey = answerKey;
    }

    public void setQuestionSrNo(String questionSrNo) {
        this.questionSrNo = questionSrNo;
    }

    /**
     * The only constructor declared here takes a Parcel and reads the three strings in the same
     * order writeToParcel writes them.
     */
    protected VerifyDataAnswerModel(Parcel in) {
        answer = in.readString();
        answerKey = in.readString();
        questionSrNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(answer);
        dest.writeString(answerKey);
        dest.writeString(questionSrNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VerifyDataAnswerModel> CREATOR = new Creator<VerifyDataAnswerModel>() {
        @Override
        public VerifyDataAnswerModel createFromParcel(Parcel in) {
            return new VerifyDataAnswerModel(in);
        }

        @Override
        public VerifyDataAnswerModel[] newArray(int size) {
            return new VerifyDataAnswerModel[size];
        }
    };
}
