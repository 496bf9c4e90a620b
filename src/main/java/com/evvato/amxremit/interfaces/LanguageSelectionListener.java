/*
 * Callback receiving the code of the chosen language.
 */
package com.evvato.amxremit.interfaces;

public interface LanguageSelectionListener {
    void onLanguageSelected(String languageCode);
}
