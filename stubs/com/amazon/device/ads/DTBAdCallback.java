/* Stand-in for Amazon Publisher Services ads (not served): lets the project's code run; requests no bids. */
package com.amazon.device.ads;

public interface DTBAdCallback {

    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse adResponse);
}
