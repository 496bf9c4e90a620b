// Stand-in for Huawei HMS base (com.huawei.hms:base, not served here): why a connection to HMS Core failed.
package com.huawei.hms.api;

public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
