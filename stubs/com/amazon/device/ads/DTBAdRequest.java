/* Stand-in for Amazon Publisher Services ads (not served): lets the project's code run; requests no bids. */
package com.amazon.device.ads;

public class DTBAdRequest {

    /**
     * Never calls back, unlike APS.
     */
    public void loadAd(DTBAdCallback callback) {
    }
}
