/*
 * Callback pair reporting whether one Facebook request succeeded or failed.
 */
package com.meldelix.words2.facebook.domain;

/**
 * Told whether a Facebook request (user info, friends, invites, logout) finished well.
 */
public interface FacebookListener {
    void onSuccess();
    void onFailure();
}
