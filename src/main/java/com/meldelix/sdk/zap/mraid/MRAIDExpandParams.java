/*
 * Immutable holder of the expand command's url parameter, built by the bridge.
 */
package com.meldelix.sdk.zap.mraid;

/**
 * An ad's request to expand (mraid.expand), with the url to show expanded, or null for itself.
 */
public class MRAIDExpandParams {
    public final String url;

    public MRAIDExpandParams(String url) {
        this.url = url;
    }
}
