/*
 * Abstract chained builder for LocalNotification, where each setter returns the builder.
 * LocalNotification.builder and toBuilder hand these out, and addUriParams uses one to set
 * launchUri.
 */
package com.meldelix.words2.game.data;

import java.util.Map;

public abstract class LocalNotification$Builder {

        public abstract LocalNotification$Builder baseUri(String baseUri);

        public abstract LocalNotification$Builder uriParams(Map<String, String> params);

        public abstract LocalNotification$Builder zTrackNotificationCategory(String category);

        public abstract LocalNotification$Builder notificationText(String text);

        /**
         * Normally set by LocalNotification.addUriParams from the base uri and the parameter map.
         */
        public abstract LocalNotification$Builder launchUri(String launchUri);

        public abstract LocalNotification build();
}
