/*
 * Carries a set of OTP strings, an image id and caption, a question text, and nested answer and
 * question models between Android components as a Parcelable. The getters and setters fill and
 * read it. writeToParcel and the Parcel constructor must list the eight fields in the same order,
 * because a Parcel is read back by position with no field names. The platform calls CREATOR to
 * rebuild an instance from a Parcel.
 */
package com.evvato.amxremit.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserModel implements Parcelable {
    private String otp;
    private String mOtp;
    private String eOtp;
    private String imageId;
    private String imageCaption;
    private String question;
    private com.evvato.amxremit.model.AnswerModel answer;
    private com.evvato.amxremit.model.QuesModel ques;

    /**
     * Empty constructor for building the object field by field with the setters; every field
     * starts as null.
     */
    public UserModel() {
    }

    public com.evvato.amxremit.model.AnswerModel getAnswer() {

        return answer;
    }

    public String getImageCaption() {
        return imageCaption;
    }

    public String getImageId() {
        return imageId;
    }

    public String getOtp() {
        return otp;
    }

    public com.evvato.amxremit.model.QuesModel getQues() {
        return ques;
    }

    public String getQuestion() {
        return question;
    }

    public String geteOtp() {
        return eOtp;
    }

    public String getmOtp() {
        return mOtp;
    }

    public void setAnswer(com.evvato.amxremit.model.AnswerModel answer) {
        this.answer = answer;
    }

    public void setImageCaption(String imageCaption) {
        this.imageCaption = imageCaption;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setQues(com.evvato.amxremit.model.QuesModel ques) {
        this.ques = ques;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void seteOtp(String eOtp) {
        this.eOtp = eOtp;
    }

    public void setmOtp(String mOtp) {
        this.mOtp = mOtp;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; swapping two lines here
     * without swapping them there silently puts each string into the wrong field.
     */
    protected UserModel(Parcel in) {
        otp = in.readString();
        mOtp = in.readString();
        eOtp = in.readString();
        imageId = in.readString();
        imageCaption = in.readString();
        question = in.readString();
        // readParcelable needs the nested class's loader to find its CREATOR; a null written by
        // writeParcelable comes back as null.
        answer = in.readParcelable(com.evvato.amxremit.model.AnswerModel.class.getClassLoader());
        ques = in.readParcelable(com.evvato.amxremit.model.QuesModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(otp);
        dest.writeString(mOtp);
        dest.writeString(eOtp);
        dest.writeString(imageId);
        dest.writeString(imageCaption);
        dest.writeString(question);
        dest.writeParcelable(answer, flags);
        dest.writeParcelable(ques, flags);
    }

    public static final Parcelable.Creator<com.evvato.amxremit.model.UserModel> CREATOR = new Parcelable.Creator<com.evvato.amxremit.model.UserModel>() {
        @Override
        public com.evvato.amxremit.model.UserModel createFromParcel(Parcel in) {
            return new com.evvato.amxremit.model.UserModel(in);
        }

        @Override
        public com.evvato.amxremit.model.UserModel[] newArray(int size) {
            return new com.evvato.amxremit.model.UserModel[size];
        }
    };
}
