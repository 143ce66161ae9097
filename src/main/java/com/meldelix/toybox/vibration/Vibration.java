package com.meldelix.toybox.vibration;

/**
 * Handles vibration in the application.
 */
public interface Vibration {

    /**
     * Set the UserPrefVibrationEnabled value.
     * @param enabled boolean.
     */
    void setUserPrefVibrationEnabled(final boolean enabled);

    /**
     * Return the UserPrefVibrationEnabled value.
     * @return boolean value of the UserPrefVibrationEnabled.
     */
    boolean isUserPrefVibrationEnabled();

    /**
     * Init the vibrator
     */
    void init();

    /**
     * This is supposed to vibrate the phone with a default period of time.
     */
    void vibrate();

    /**
     * Vibrate the phone for the given period of time.
     * @param milliseconds duration of the vibration.
     */
    void vibrate(int milliseconds);
}
