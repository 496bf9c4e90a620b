/*
 * Callbacks for tapping a notification itself or one of its NotificationActionModel actions.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.NotificationActionModel;

public interface NotificationClickListener {
    void onNotificationClicked();

    void onActionClicked(NotificationActionModel actionModel);
}
