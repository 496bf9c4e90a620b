/*
 * Pairs a question serial number with an answer string and passes the pair between Android
 * components as a Parcelable. It has no Gson annotations, so Gson would use the field names as
 * JSON keys.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerModel implements Parcelable {

    public static final Creator<AnswerModel> CREATOR = new Creator<AnswerModel>() {
        @Override
        public AnswerModel createFromParcel(Parcel in) {
            return new AnswerModel(in);
        }

        @Override
        public AnswerModel[] newArray(int size) {
            return new AnswerModel[size];
        }
    };
    private String questionSrNo;
    private String answer;

    public AnswerModel() {
    }

    /**
     * readString and writeString keep null, so an unset answer stays null after the round trip;
     * this read order must match writeToParcel.
     */
    protected AnswerModel(Parcel in) {
        questionSrNo = in.readString();
        answer = in.readString();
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionSrNo);
        dest.writeString(answer);
    }

    /**
     * Delegates to Object.toString, which gives the class name and hash code rather than the field
     * values.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
