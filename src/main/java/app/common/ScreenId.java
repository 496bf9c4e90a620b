/*
 * Identifiers for the app's screens, used by constant name, such as remit, fxorder and dashboard.
 */
package app.common;

public enum ScreenId {
    bene_view,
    placeorder,
    rate_alert,
    remit,
    fxorder,
    exchange_rate,
    tranx_history,
    bene_update,
    my_info_view,
    sqa_update,
    sqa_update_done,
    update_secure_access_image,
    mobile_update,
    email_update,
    fingerprint_update,
    emp_details_update,
    pswd_update,
    dashboard
}
