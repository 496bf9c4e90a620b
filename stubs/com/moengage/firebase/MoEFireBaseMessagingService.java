// Stand-in for MoEngage's Firebase messaging service (not served by any registry): each push that Firebase
// delivers goes to MoEPushHelper, which hands it to the app's registered push listener.
package com.moengage.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.moengage.pushbase.MoEPushHelper;

/**
 * Unlike MoEngage's service, new Firebase tokens are not registered here.
 */
public class MoEFireBaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        MoEPushHelper.getInstance().handlePushPayload(getApplicationContext(), remoteMessage.getData());
    }
}
