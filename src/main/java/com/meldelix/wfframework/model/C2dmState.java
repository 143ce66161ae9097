/*
 * A mutable settings holder with no logic of its own: each getter returns its field and each
 * setter overwrites it. All fields keep the Java defaults (null, 0, false) until set. Some values
 * have two getters under different names, so code written against either name reads the same
 * field.
 */
package com.meldelix.wfframework.model;

/**
 * The push-notification state of this device: its registration with the push service, the
 * back-off after failed registrations, and the player's notification choices.
 */
public class C2dmState {

    private String registrationId;
    /**
     * This class never raises it; whoever records a failed registration must set it.
     */
    private int failureCount;
    private long backoffUntil;
    private int notificationMode;
    private boolean soundEnabled;
    private boolean vibrationEnabled;
    private long lastFeedTime;

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public int getFailureCount() {
        return failureCount;
    }

    public void setFailureCount(int failureCount) {
        this.failureCount = failureCount;
    }

    /**
     * The time (ms) before which no new registration is tried.
     */
    public long getBackoffUntil() {
        return backoffUntil;
    }

    public void setBackoffUntil(long backoffUntil) {
        this.backoffUntil = backoffUntil;
    }

    /**
     * Which games notify the player (the settings screen's notification choice).
     */
    public int getNotificationMode() {
        return notificationMode;
    }

    public void setNotificationMode(int notificationMode) {
        this.notificationMode = notificationMode;
    }

    /**
     * Returns notificationMode, the same value as getNotificationMode. There is no separate
     * interval field, so setNotificationMode changes what both methods answer.
     */
    public int getNotificationInterval() {
        return notificationMode;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    /**
     * Another name for isSoundEnabled, reading the same soundEnabled field.
     */
    public boolean isSoundsEnabled() {
        return soundEnabled;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public boolean isVibrationEnabled() {
        return vibrationEnabled;
    }

    public void setVibrationEnabled(boolean vibrationEnabled) {
        this.vibrationEnabled = vibrationEnabled;
    }

    /**
     * When (ms) the player last posted to their Facebook feed from the game.
     */
    public long getLastFeedTime() {
        return lastFeedTime;
    }

    public void setLastFeedTime(long lastFeedTime) {
        this.lastFeedTime = lastFeedTime;
    }
}
