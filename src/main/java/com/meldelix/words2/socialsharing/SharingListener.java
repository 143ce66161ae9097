/*
 * Lets the share flow report back to its caller once the chooser closes, through exactly one of
 * its two methods.
 */
package com.meldelix.words2.socialsharing;

/**
 * Told how the share chooser ended: with a share target picked, or dismissed without one.
 */
public interface SharingListener {

    /**
     * @param sharingDestination the package name of the picked share target
     */
    void dialogItemSelected(String sharingDestination);

    void dialogCancelled();
}
