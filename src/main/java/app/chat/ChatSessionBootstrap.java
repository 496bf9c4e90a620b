/*
 * Runs a fixed chain of chat calls. A configuration object is set on the chat class, the shared
 * instance is taken and its o() called, and then the stored chat user profile is passed to L. Only
 * when L succeeds is the dialog given the instance and d0 called. Only when d0 succeeds is
 * AppController.chatConnected set and a message carrying the caller's name passed to e0.
 */
package app.chat;

import android.os.Bundle;

import com.evvato.amxremit.AppController;
import com.lorvevio.chat.model.d_2;
import com.lorvevio.chat.model.e_2;
import com.lorvevio.core.exception.ResponseException;

import callback.ResultCallback;
import app.common.AppUtils;

/**
 * Configures the LorveVio chat service, logs in the current chat user,
 * then sets up the given dialog and sends a message to it once the dialog
 * callback succeeds. Errors are only logged.
 */

public abstract class ChatSessionBootstrap {

    public static void start(final d_2 dialog, final String name) {

        com.lorvevio.chat.a_2.d_2 setupConfiguration = new com.lorvevio.chat.a_2.d_2();
        setupConfiguration.w(60);
        setupConfiguration.u(true);
        setupConfiguration.m(true);
        com.lorvevio.chat.a_2.O(setupConfiguration);

        // Kept final so the nested callbacks use this same instance.
        final com.lorvevio.chat.a_2 chatInstance = com.lorvevio.chat.a_2.p();
        chatInstance.o();

        // AppController.chatUserProfile must already be set before start is called, since q and k
        // are called on it directly.
        com.lorvevio.users.model.a_2 visitorUser = AppController.chatUserProfile;
        visitorUser.q(visitorUser.k());

        chatInstance.L(visitorUser, new ResultCallback() {

            @Override
            public void onSuccess(Object response, Bundle state) {
                dialog.W(chatInstance);

                dialog.d0(new ResultCallback() {
                    @Override
                    public void onSuccess(Object res, Bundle state) {
                        AppUtils.COMPANION.log("Error response: ", state.toString());

                        // The flag is set before the message is built, so it stays true even when
                        // building or sending the message throws into the catch below.
                        AppController.chatConnected = true;

                        try {
                            e_2 greeting = new e_2();
                            greeting.J("Test");
                            greeting.E(name);
                            greeting.N(true);

                            dialog.e0(greeting);

                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ResponseException e) {
                        AppUtils.COMPANION.log("Error response: ", e.toString());
                    }
                });
            }

            @Override
            public void onError(ResponseException e) {
                AppUtils.COMPANION.log("Error response: ", e.toString());
            }
        });
    }
}
