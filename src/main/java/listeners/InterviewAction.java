/*
 * Callbacks from a video KYC interview step back to its host. Every call passes the step's
 * InterviewQuestionModel, so one listener can serve all the steps of an interview.
 */
package listeners;

import com.evvato.amxremit.videoKyc.model.InterviewQuestionModel;

/**
 * Actions on one step of the video KYC interview: confirm or retake a captured page (isFront tells
 * the civil-ID front page apart), record the step's video, or delete a page.
 */
public interface InterviewAction {
    void confirmPage(InterviewQuestionModel model, boolean isFront);

    void retakePage(InterviewQuestionModel model);

    void recordVideo(InterviewQuestionModel model);

    void deletePage(InterviewQuestionModel model, boolean isFront);

    /**
     * Unlike deletePage it takes no isFront flag; only the model identifies the page.
     */
    void deleteLastPage(InterviewQuestionModel model);
}
