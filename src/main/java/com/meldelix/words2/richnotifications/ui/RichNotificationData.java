package com.meldelix.words2.richnotifications.ui;

import android.graphics.Bitmap;

import com.meldelix.wwf2.free.DefaultRichNotificationDataBuilder;

import java.util.HashMap;

/**
 * Defines the object model for data that can be used to display a rich notification
 */
public abstract class RichNotificationData {

    /**
     * Every builder this returns is a DefaultRichNotificationDataBuilder.
     */
    public static Builder builder() {
        return new DefaultRichNotificationDataBuilder();
    }

    protected abstract Bitmap getSmallIcon();
    protected abstract String getTitleText();
    protected abstract String getContentText();
    protected abstract String getBackgroundUrl();
    /**
     * YourTurnRichNotifView reads WORD_DISPLAYED_KEY (a String) and SCORE_DISPLAYED_KEY (an
     * Integer) from this map.
     */
    protected abstract HashMap<String, Object> getExtendedProperties();
    /**
     * This is a boxed Integer. Views that unbox it, such as YourTurnRichNotifView, need it to be
     * set.
     */
    protected abstract Integer getLayoutType();

    /**
     * Class that defines the abstract builder class for a NotificationData object.
     */
    public abstract static class Builder {
        public abstract Builder setLayoutType(final Integer layoutType);
        public abstract Builder setSmallIcon(final Bitmap smallIcon);
        public abstract Builder setTitleText(final String titleText);
        public abstract Builder setContentText(final String contentText);
        public abstract Builder setBackgroundUrl(final String backgroundUrl);
        public abstract Builder setExtendedProperties(final HashMap<String, Object> extendedProperties);
        public abstract RichNotificationData build();
    }

}
