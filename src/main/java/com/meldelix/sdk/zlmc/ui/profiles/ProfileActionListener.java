/*
 * A single callback with no arguments, so listeners learn only that the header was tapped.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

/**
 * Told when the user taps the profile header (its avatar).
 */
public interface ProfileActionListener {
    void onProfileClicked();
}
