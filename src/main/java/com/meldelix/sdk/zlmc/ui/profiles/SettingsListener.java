/*
 * One method per settings row, so adding a row means adding a method here.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

/**
 * Told which row of the profile's settings list the user tapped.
 */
public interface SettingsListener {
    void openAccount();

    void openSettings();
}
