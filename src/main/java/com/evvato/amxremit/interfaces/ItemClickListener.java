/*
 * Callback receiving the clicked SecurityQuestionModel and its list position.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.SecurityQuestionModel;

public interface ItemClickListener {
    void onItemClicked(SecurityQuestionModel questionModel, int position);
}
