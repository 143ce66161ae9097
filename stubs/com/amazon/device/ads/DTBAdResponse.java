/* Stand-in for Amazon Publisher Services ads (not served): lets the project's code run; requests no bids. */
package com.amazon.device.ads;

public class DTBAdResponse {

    /**
     * Every getter gives null in this stub.
     */
    public String getBidId() {
        return null;
    }

    public String getHost() {
        return null;
    }

    public String getDefaultPricePoints() {
        return null;
    }

    public String getMoPubKeywords() {
        return null;
    }
}
