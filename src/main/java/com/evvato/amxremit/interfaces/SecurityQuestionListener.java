/*
 * Navigation callbacks for security questions: next with the chosen answer, or previous.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.SecurityQuestionModel;

public interface SecurityQuestionListener {
    void onNextClicked(SecurityQuestionModel questionModel, String selectedAnswer);
    
    void onPreviousClicked();
}
