/*
 * One callback carrying a success flag and a free-text reason.
 */
package com.meldelix.sdk.zap.mraid;

/**
 * Told when an overlay shown over an MRAID ad is taken away, and whether it did its job.
 */
public interface DismissCallback {
    void onDismissed(boolean success, String reason);
}
