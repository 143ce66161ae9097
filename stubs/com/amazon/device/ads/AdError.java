/* Stand-in for Amazon Publisher Services ads (not served): lets the project's code run; requests no bids. */
package com.amazon.device.ads;

public class AdError {

    public enum ErrorCode {
        NO_FILL
    }

    public ErrorCode getCode() {
        // Fixed at NO_FILL here, unlike APS.
        return ErrorCode.NO_FILL;
    }

    public String getMessage() {
        return null;
    }
}
