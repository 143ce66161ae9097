/*
 * Callbacks for each stage of a Facebook login, from session opening to profile fetch or cancel.
 */
package com.meldelix.words2.facebook.domain;

/**
 * Told how a Facebook login goes: the session opens (onInitialConnect), then the user's profile
 * is fetched (onSuccess) or not (onFailure); the user may cancel instead.
 */
public interface FacebookLoginListener {
    void onInitialConnect();
    void onSuccess();
    void onFailure();
    void onCancel();
}
