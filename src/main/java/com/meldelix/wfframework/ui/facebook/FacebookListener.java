/*
 * Callback interface. The methods that act on the screen receive the fragment itself, so the host
 * works with the calling instance. onContactsChanged and onFacebookContactsClosed carry only a
 * boolean.
 */
package com.meldelix.wfframework.ui.facebook;

/**
 * The host of the Facebook friends screen (FacebookContactsFragment).
 */
public interface FacebookListener {
    /** The friends list needs the Facebook session refreshed. */
    void refreshFacebook(FacebookContactsFragment fragment);

    /** The friends were reloaded; madeChanges tells whether anything changed. */
    void onContactsChanged(boolean madeChanges);

    void onFacebookContactsClosed(boolean changed);

    void onFacebookGameStarted(FacebookContactsFragment facebookContactsFragment);

    /** The player wants to change the name shown to Facebook friends (the rename screen). */
    void onRenameRequested(FacebookContactsFragment facebookContactsFragment);
}
