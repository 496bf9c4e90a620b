/*
 * Holds app version and availability settings in three parallel sets of public fields: an
 * unprefixed set and sets prefixed bahrain and oman. Each set has a version number, a force-update
 * flag, a server-down flag and a redirection URL. @Keep stops code shrinking from removing or
 * renaming the class, so its field names stay as declared for any name-based mapping.
 */
package com.evvato.amxremit.model;

import androidx.annotation.Keep;

@Keep
public class AppDetail {

    public int app_version;
    public boolean force_update;
    public boolean isServerDown;
    public String redirection_url;

    public int bahrain_app_version;
    public boolean bahrain_force_update;
    public boolean isServerDownBahrain;
    public String bahrain_redirection_url;

    public int oman_app_version;
    public boolean oman_force_update;
    public boolean isServerDownOman;
    public String oman_redirection_url;


    public AppDetail() {
    }

    /**
     * Arguments come per set as version, force flag and URL, followed for the two prefixed sets by
     * the server-down flag; this order differs from the field declarations.
     */
    public AppDetail(int app_version,
                     boolean force_update,
                     String redirection_url,
                     int bahrain_app_version,
                     boolean bahrain_force_update,
                     String bahrain_redirection_url,
                     boolean isServerDownBahrain,
                     int oman_app_version,
                     boolean oman_force_update,
                     String oman_redirection_url,
                     boolean isServerDownOman) {

        this.app_version = app_version;
        this.force_update = force_update;
        this.redirection_url = redirection_url;

        this.bahrain_app_version = bahrain_app_version;
        this.bahrain_force_update = bahrain_force_update;
        this.bahrain_redirection_url = bahrain_redirection_url;
        this.isServerDownBahrain = isServerDownBahrain;


        this.oman_app_version = oman_app_version;
        this.oman_force_update = oman_force_update;
        this.oman_redirection_url = oman_redirection_url;
        this.isServerDownOman = isServerDownOman;

    }
}
