/* Stand-in for MoPub's AdAdapter (absent from the served mopub-sdk 5.10.0): what a loaded ad's adapter tells of its network. */
package com.mopub.mobileads;

public abstract class AdAdapter {

    public abstract String getNetworkRequestId();

    public abstract String getNetworkType();

    public abstract String getAdGroupId();
}
