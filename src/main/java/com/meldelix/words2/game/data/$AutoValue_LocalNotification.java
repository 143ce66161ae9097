/*
 * Stores the five notification properties in final fields and defines value equality over them, so
 * two notifications with the same properties are equal and hash alike whatever their concrete
 * class. Fields are assigned once in the constructor, which accepts nulls, and equals, hashCode
 * and toString treat null as an ordinary value. baseUri() and uriParams() are protected, so code
 * outside the package and type hierarchy sees only the text, tracking category and launch URI, yet
 * all five take part in equality and in toString(). toBuilder() copies the current values into a
 * new builder for making a changed copy.
 */
package com.meldelix.words2.game.data;

import java.util.Map;

/**
 * Value fields of LocalNotification, with equals, hashCode and toString over all of them.
 */
abstract class $AutoValue_LocalNotification extends LocalNotification {

    private final String notificationText;
    private final String baseUri;
    private final Map<String, String> uriParams;
    private final String zTrackNotificationCategory;
    private final String launchUri;

    $AutoValue_LocalNotification(
            String notificationText,
            String baseUri,
            Map<String, String> uriParams,
            String zTrackNotificationCategory,
            String launchUri) {
        this.notificationText = notificationText;
        this.baseUri = baseUri;
        this.uriParams = uriParams;
        this.zTrackNotificationCategory = zTrackNotificationCategory;
        this.launchUri = launchUri;
    }

    @Override
    public String notificationText() {
        return notificationText;
    }

    @Override
    protected String baseUri() {
        return baseUri;
    }

    @Override
    protected Map<String, String> uriParams() {
        return uriParams;
    }

    @Override
    public String zTrackNotificationCategory() {
        return zTrackNotificationCategory;
    }

    @Override
    public String launchUri() {
        return launchUri;
    }

    @Override
    public String toString() {
        return "LocalNotification{"
                + "notificationText=" + notificationText + ", "
                + "baseUri=" + baseUri + ", "
                + "uriParams=" + uriParams + ", "
                + "zTrackNotificationCategory=" + zTrackNotificationCategory + ", "
                + "launchUri=" + launchUri
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LocalNotification, not only this class, and reads the other side through its
        // accessors; each field counts null-to-null as equal and otherwise defers to equals, so a
        // null field never causes a NullPointerException.
        if (o instanceof LocalNotification) {
            LocalNotification that = (LocalNotification) o;
            return (this.notificationText == null ? that.notificationText() == null : this.notificationText.equals(that.notificationText()))
                    && (this.baseUri == null ? that.baseUri() == null : this.baseUri.equals(that.baseUri()))
                    && (this.uriParams == null ? that.uriParams() == null : this.uriParams.equals(that.uriParams()))
                    && (this.zTrackNotificationCategory == null ? that.zTrackNotificationCategory() == null : this.zTrackNotificationCategory.equals(that.zTrackNotificationCategory()))
                    && (this.launchUri == null ? that.launchUri() == null : this.launchUri.equals(that.launchUri()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in
        // the field's hash, with null counting as 0; int overflow wraps silently. The order of the
        // steps matters, so reordering them changes every hash.
        int h = 1;
        h *= 1000003;
        h ^= (notificationText == null) ? 0 : notificationText.hashCode();
        h *= 1000003;
        h ^= (baseUri == null) ? 0 : baseUri.hashCode();
        h *= 1000003;
        h ^= (uriParams == null) ? 0 : uriParams.hashCode();
        h *= 1000003;
        h ^= (zTrackNotificationCategory == null) ? 0 : zTrackNotificationCategory.hashCode();
        h *= 1000003;
        h ^= (launchUri == null) ? 0 : launchUri.hashCode();
        return h;
    }

    @Override
    public LocalNotification$Builder toBuilder() {
        return new $AutoValue_LocalNotification$Builder(this);
    }
}
