/*
 * Exception that carries the Retrofit response of a failed WF service call, so callers can read
 * its code and body.
 */
package com.meldelix.words2.common.network;

import retrofit2.Response;

/**
 * A WF service call that the server answered with an HTTP error; the response is kept so that
 * callers can read its code and body.
 */
public class WFNetworkException extends Exception {
    private final Response<?> response;

    public WFNetworkException(Response<?> response) {
        // Builds the message from the response: code 500 with message "Internal Server Error"
        // gives "WF service error 500 Internal Server Error", and a null response gives the plain
        // prefix.
        super(response == null ? "WF service error" : "WF service error " + response.code() + " " + response.message());
        this.response = response;
    }

    /**
     * May return null when the exception was constructed without a response.
     */
    public Response<?> getResponse() {
        return response;
    }
}
