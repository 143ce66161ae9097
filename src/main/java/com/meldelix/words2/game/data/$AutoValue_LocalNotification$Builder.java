/*
 * Holds the five LocalNotification values while they are set one at a time, then passes them all
 * to the AutoValue_LocalNotification constructor in build(). Each setter stores its argument and
 * returns the same builder, so calls chain and a later call for the same property replaces an
 * earlier one. No property is checked, so build() never throws and any value left unset reaches
 * the notification as null.
 */
package com.meldelix.words2.game.data;

import java.util.Map;

/**
 * Collects the values of a LocalNotification; build() makes the value.
 */
final class $AutoValue_LocalNotification$Builder extends LocalNotification$Builder {
    private String notificationText;
    private String baseUri;
    /**
     * The builder keeps the map reference it was given, without copying it.
     */
    private Map<String, String> uriParams;
    private String zTrackNotificationCategory;
    private String launchUri;

    $AutoValue_LocalNotification$Builder() {
    }

    /**
     * Starts from an existing notification so toBuilder() can yield a changed copy; it reads every
     * accessor, including the protected baseUri() and uriParams(), which are reachable here
     * because this class shares their package.
     */
    $AutoValue_LocalNotification$Builder(LocalNotification source) {
        this.notificationText = source.notificationText();
        this.baseUri = source.baseUri();
        this.uriParams = source.uriParams();
        this.zTrackNotificationCategory = source.zTrackNotificationCategory();
        this.launchUri = source.launchUri();
    }

    @Override
    public LocalNotification$Builder notificationText(String notificationText) {
        this.notificationText = notificationText;
        return this;
    }

    @Override
    public LocalNotification$Builder baseUri(String baseUri) {
        this.baseUri = baseUri;
        return this;
    }

    @Override
    public LocalNotification$Builder uriParams(Map<String, String> uriParams) {
        this.uriParams = uriParams;
        return this;
    }

    @Override
    public LocalNotification$Builder zTrackNotificationCategory(String zTrackNotificationCategory) {
        this.zTrackNotificationCategory = zTrackNotificationCategory;
        return this;
    }

    @Override
    public LocalNotification$Builder launchUri(String launchUri) {
        this.launchUri = launchUri;
        return this;
    }

    @Override
    public LocalNotification build() {
        return new AutoValue_LocalNotification(
                this.notificationText,
                this.baseUri,
                this.uriParams,
                this.zTrackNotificationCategory,
                this.launchUri);
    }
}
