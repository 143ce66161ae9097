/*
 * Both callbacks receive the percentage as a whole number.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

/**
 * Told when an AnimatedProgressBar starts and ends moving to a new percentage.
 */
public interface ProgressListener {
    void onProgressStart(int percent);

    void onProgressEnd(int percent);
}
