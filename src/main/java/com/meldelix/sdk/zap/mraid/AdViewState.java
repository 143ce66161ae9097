/*
 * Named states; the bridge lowercases a state's name and sends it to the page on each change.
 */
package com.meldelix.sdk.zap.mraid;

/**
 * The MRAID states of an ad view.
 */
public enum AdViewState {
    LOADING,
    DEFAULT,
    EXPANDED,
    RESIZED,
    HIDDEN
}
