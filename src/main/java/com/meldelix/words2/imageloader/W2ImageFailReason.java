/*
 * Immutable pair of a failure category and an optional Throwable; it is the value
 * W2ImageLoadingListener.onLoadingFailed receives.
 */
package com.meldelix.words2.imageloader;

/**
 * Why an image could not be loaded: the kind of failure and, when there is one, its cause.
 */
public class W2ImageFailReason {

    public enum FailType {
        EMPTY_URL,
        SESSION_DENIED_URL,
        IO_ERROR,
        NETWORK_ERROR,
        COMMUNICATION_ERROR,
        DOWNLOAD_ERROR,
        FETCH_FAILED,
        DECODING_ERROR,
        DECODE_FAILED,
        OUT_OF_MEMORY,
        UNEXPECTED_ERROR,
        UNKNOWN
    }

    private final FailType type;
    /**
     * The constructor accepts null here, so callers of getCause must allow for a failure that has
     * no exception behind it.
     */
    private final Throwable cause;

    public W2ImageFailReason(FailType type, Throwable cause) {
        this.type = type;
        this.cause = cause;
    }

    public FailType getType() {
        return type;
    }

    public Throwable getCause() {
        return cause;
    }
}
