package com.meldelix.wfframework.remoteservice;

/**
 * How a call to the server went: whether it succeeded.
 */
public class ApiResponse {
    private final boolean successful;

    public ApiResponse(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
