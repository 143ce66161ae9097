/*
 * Carries the three strings of one server-requested notification, unchanged after construction.
 * Nothing here posts the notification, and each value is kept exactly as passed, so a null text or
 * launch URI reaches whoever builds it.
 */
package com.meldelix.wfframework.datamodel;

/**
 * A notification the server asks the client to post locally: its text, the URI to launch when it
 * is tapped, and the ZTrack category to count it under (null for none).
 */
public class LocalNotification {

    private final String notificationText;
    private final String launchUri;
    private final String zTrackNotificationCategory;

    public LocalNotification(String notificationText, String launchUri, String zTrackNotificationCategory) {
        this.notificationText = notificationText;
        this.launchUri = launchUri;
        this.zTrackNotificationCategory = zTrackNotificationCategory;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public String getLaunchUri() {
        return launchUri;
    }

    public String getZTrackNotificationCategory() {
        return zTrackNotificationCategory;
    }
}
