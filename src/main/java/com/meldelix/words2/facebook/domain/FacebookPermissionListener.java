/*
 * Callbacks for a Facebook permission check: granted, refused, or failed with a message.
 */
package com.meldelix.words2.facebook.domain;

/**
 * Told whether the session holds, or the user granted, a Facebook permission.
 */
public interface FacebookPermissionListener {
    void onPermissionGranted();
    void onPermissionRefused();
    void onError(String error);
}
