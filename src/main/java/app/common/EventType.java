/*
 * Names app event kinds, such as profile updates, permission requests and scan results.
 */
package app.common;

public enum EventType {

    PROFILE_UPDATED,
    WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST,
    CAMERA_PERMISSION_REQUEST,
    SCANNER_RESULT,
    SMS_REQUEST
}
