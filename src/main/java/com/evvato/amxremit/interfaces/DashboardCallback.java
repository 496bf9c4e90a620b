/*
 * Callback passing a navigation title, URL, transition data, title and key.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.TransitionModel;

public interface DashboardCallback {
    void onNavigationSet(String navigationTitle, String url, TransitionModel transitionModel, String title, String key);
}
