// Stand-in for the chat SDK's chat service (not served by any registry). No chat server is run: log-in is
// answered locally once the service is set up and the user has a login and password.
package com.lorvevio.chat;

import android.os.Bundle;

import com.lorvevio.core.exception.ResponseException;

import callback.ResultCallback;

public class a_2 {
    private static d_2 configuration;
    private static a_2 instance;

    private boolean started;
    private com.lorvevio.users.model.a_2 user;

    /** Connection settings: socket timeout (seconds), keep-alive and TLS. */
    public static class d_2 {
        private int socketTimeout = 30;
        private boolean keepAlive;
        private boolean useTls;

        public void w(int socketTimeout) {
            this.socketTimeout = socketTimeout;
        }

        public void u(boolean keepAlive) {
            this.keepAlive = keepAlive;
        }

        public void m(boolean useTls) {
            this.useTls = useTls;
        }

        public int getSocketTimeout() {
            return socketTimeout;
        }

        public boolean isKeepAlive() {
            return keepAlive;
        }

        public boolean isUseTls() {
            return useTls;
        }
    }

    /** Sets the settings used by the service from now on. */
    public static void O(d_2 settings) {
        configuration = settings;
    }

    public static boolean isConfigured() {
        return configuration != null;
    }

    public static d_2 getConfiguration() {
        return configuration;
    }

    /** The one chat service. */
    public static synchronized a_2 p() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Starts the service with the settings given (defaults when none were). */
    public void o() {
        if (configuration == null) {
            configuration = new d_2();
        }
        started = true;
    }

    /** Logs the user in; the callback hears the outcome on the main thread. */
    public void L(com.lorvevio.users.model.a_2 chatUser, ResultCallback callback) {
        if (!started) {
            deliverError(callback, "The chat service is not started");
            return;
        }
        if (chatUser == null || chatUser.k() == null || chatUser.getPassword() == null) {
            deliverError(callback, "The chat user has no login or password");
            return;
        }
        user = chatUser;
        Bundle params = new Bundle();
        params.putString("login", chatUser.k());
        deliverSuccess(callback, chatUser, params);
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    public com.lorvevio.users.model.a_2 getUser() {
        return user;
    }

    public static void deliverSuccess(final ResultCallback callback, final Object result, final Bundle params) {
        ChatService.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result, params);
            }
        });
    }

    public static void deliverError(final ResultCallback callback, final String message) {
        ChatService.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new ResponseException(message));
            }
        });
    }
}
