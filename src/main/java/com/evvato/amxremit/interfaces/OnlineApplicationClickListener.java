/*
 * Callbacks for opening or deleting an online application, each receiving its
 * OnlineApplicationModel.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.OnlineApplicationModel;

public interface OnlineApplicationClickListener {
    void onApplicationClicked(OnlineApplicationModel applicationModel);

    void onDeleteApplicationClicked(OnlineApplicationModel applicationModel);
}
