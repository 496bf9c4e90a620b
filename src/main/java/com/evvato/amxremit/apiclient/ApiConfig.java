/*
 * Records the host in use just before the first switch, so the starting host stays known after any
 * number of switches.
 */
package com.evvato.amxremit.apiclient;

/**
 * Switches the API between the primary host (the one the app started with, from its server setting)
 * and the disaster-recovery host that the health check may announce.
 */
public final class ApiConfig {

    private static String primaryHost;

    private ApiConfig() {
    }

    /** Points every following request at {@code hostName}. */
    public static synchronized void setServerHostName(String hostName) {
        // Only the first call captures it: start on A, switch to B and then to C, and
        // getPrimaryHost still returns A.
        if (primaryHost == null) {
            primaryHost = ApiRequestBase.SERVER_HOST_NAME;
        }
        ApiRequestBase.setServerHostName(hostName);
    }

    /** The host the app started with, before any disaster-recovery switch. */
    public static synchronized String getPrimaryHost() {
        return primaryHost != null ? primaryHost : ApiRequestBase.SERVER_HOST_NAME;
    }
}
