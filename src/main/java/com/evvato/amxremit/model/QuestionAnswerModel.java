/*
 * Pairs an answer with its question serial number. Gson maps them to the keys answer and
 * questionSrNo, and they are parcelled as two strings in that order.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QuestionAnswerModel implements Parcelable {

    public static final Creator<QuestionAnswerModel> CREATOR = new Creator<QuestionAnswerModel>() {
        @Override
        public QuestionAnswerModel createFromParcel(Parcel in) {
            return new QuestionAnswerModel(in);
        }

        @Override
        public QuestionAnswerModel[] newArray(int size) {
            return new QuestionAnswerModel[size];
        }
    };
    /**
     * Both fields are public as well as having accessors, so callers can set them directly or
     * through the setters with the same effect.
     */
    @SerializedName("answer")
    public String answer;
    @SerializedName("questionSrNo")
    public String questionSrNo;

    /**
     * Takes the answer first and the question number second. Both are Strings, so swapped
     * arguments still compile.
     */
    public QuestionAnswerModel(String answer, String questionSrNo) {
        this.answer = answer;
        this.questionSrNo = questionSrNo;
    }

    public QuestionAnswerModel() {

    }

    /**
     * Reads answer and then questionSrNo, the same order writeToParcel uses.
     */
    protected QuestionAnswerModel(Parcel in) {
        answer = in.readString();
        questionSrNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getQuestionSrNo() {
        return questionSrNo;
    }

    public void setQuestionSrNo(String questionSrNo) {
        this.questionSrNo = questionSrNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(answer);
        dest.writeString(questionSrNo);
    }
}
