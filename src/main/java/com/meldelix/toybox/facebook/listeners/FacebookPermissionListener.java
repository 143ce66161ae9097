/*
 * Three outcomes: granted, refused by the user, or an error given only as a message string.
 */
package com.meldelix.toybox.facebook.listeners;

/**
 * Told whether the session holds, or the user granted, a Facebook permission.
 */
public interface FacebookPermissionListener {

    void onPermissionGranted();

    void onPermissionRefused();

    void onError(String error);
}
