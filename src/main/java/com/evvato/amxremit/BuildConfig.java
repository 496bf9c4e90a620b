package com.evvato.amxremit;

/**
 * Build constants of this build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.evvato.amxremit";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    /** The project (tenant and environment) this build is for. */
    public static final String PROJECT = "kuwait_prod";
}
