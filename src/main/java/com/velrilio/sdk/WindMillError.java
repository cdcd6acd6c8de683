/*
 * Pairs each adapter error with a fixed numeric code; the tests expect load and init failures to
 * carry 600100, the code of ERROR_AD_ADAPTER_LOAD.
 */
package com.velrilio.sdk;

/**
 * The SDK's error codes that the adapters report.
 */
public enum WindMillError {
    ERROR_AD_ADAPTER_LOAD(600100),
    ERROR_AD_ADAPTER_PLAY(600101);

    private final int errorCode;

    WindMillError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
