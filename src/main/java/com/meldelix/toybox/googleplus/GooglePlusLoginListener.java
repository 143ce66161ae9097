/*
 * Only success or failure is reported, with no cancel case and no error detail.
 */
package com.meldelix.toybox.googleplus;

/**
 * Told whether connecting to Google+ succeeded.
 */
public interface GooglePlusLoginListener {

    void onSuccess();

    void onFailure();
}
