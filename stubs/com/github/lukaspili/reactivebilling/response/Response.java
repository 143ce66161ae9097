/* Stand-in for lukaspili reactive-billing (not served): billing answers unpaid; only a test's own call may build another answer. */
package com.github.lukaspili.reactivebilling.response;

public class Response {

    private final int responseCode;

    public Response(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public boolean isSuccess() {
        return responseCode == 0;
    }
}
