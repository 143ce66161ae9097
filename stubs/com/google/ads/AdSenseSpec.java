/* Stand-in for the Google AdSense for Mobile Apps SDK (not served): lets the project's code run; shows no ads. */
package com.google.ads;

public class AdSenseSpec {

    public enum AdFormat {
        FORMAT_320x50, FORMAT_300x250
    }

    public enum AdType {
        TEXT, IMAGE, TEXT_IMAGE
    }

    public AdSenseSpec(String clientId) {
    }

    public AdSenseSpec setCompanyName(String companyName) {
        return this;
    }

    public AdSenseSpec setAppName(String appName) {
        return this;
    }

    public AdSenseSpec setKeywords(String keywords) {
        return this;
    }

    public AdSenseSpec setChannel(String channel) {
        return this;
    }

    public AdSenseSpec setAdType(AdType adType) {
        return this;
    }

    public AdSenseSpec setAdTestEnabled(boolean adTestEnabled) {
        return this;
    }

    public AdSenseSpec setAdFormat(AdFormat adFormat) {
        return this;
    }
}
