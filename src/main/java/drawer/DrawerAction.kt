/*
 * Lists the drawer entries. Adding or reordering constants changes their ordinal values and the
 * order values() returns them in.
 */
package drawer

/**
 * The entries of the signed-in side drawer; a selected entry tells the dashboard what to open.
 */
enum class DrawerAction {
    INFO,
    PLACE_ORDER,
    RESET_SEC_ANS,
    RESET_SECURE_IMAGE,
    FINGERPRINT,
    EMPLOYMENT_DETAILS,
    WU_DETAILS,
    RESET_PASSWORD,
    M_PIN,
    CHANGE_LANGUAGE,
    KYC,
    REFER_FRIEND,
    RESET_PHONE,
    RESET_EMAIL,
    INSURANCE_DETAILS,
    DOCUMENT_UPLOAD,
    ENABLE_LOGS,
    LOGOUT
}
