// Stand-in for Vungle's error type (an ad service, not rebuilt): a code and a message.
package com.vungle.warren.error;

public class VungleException extends Exception {

    public static final int NOT_LOADED = 1;
    public static final int NOT_INITIALIZED = 9;

    private final int exceptionCode;

    public VungleException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
