/*
 * OTP dialog callbacks: verify with reference, IFSC, account and OTP, resend, or cancel.
 */
package com.evvato.amxremit.interfaces;

public interface OtpListener {
    void onVerify(String referenceId, String ifscCode, String accountNumber, String otp);
    void onResend();
    void onCancel();
}
