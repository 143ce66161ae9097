package com.meldelix.sdk.zap.mraid;

/**
 * The party that asked for an MRAID ad; MRAIDActivity shows the ad only while one is registered
 * for the id in its intent.
 */
public interface AdDelegate {
}
