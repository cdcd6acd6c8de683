/*
 * Immutable pair of a code and a message that adapters pass with load, show and play failures.
 */
package com.velrilio.sdk.base;

/**
 * An error that an adapter reports: a code and a message.
 */
public class WMAdapterError {

    private final int errorCode;
    private final String message;

    public WMAdapterError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The tests compare this exact text, such as "WMAdapterError{code=1, message=...}", so
     * changing the format breaks their assertions.
     */
    @Override
    public String toString() {
        return "WMAdapterError{code=" + errorCode + ", message=" + message + "}";
    }
}
