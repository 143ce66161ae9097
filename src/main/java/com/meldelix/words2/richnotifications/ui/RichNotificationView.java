package com.meldelix.words2.richnotifications.ui;

import android.content.Context;
import android.widget.RemoteViews;

/**
 * Abstract class that will inflate a remote view with binded data.
 */
public abstract class RichNotificationView {

    /**
     * Both views stay null until setupView assigns them, and the getters return them unchanged.
     */
    RemoteViews collapsedView = null;
    RemoteViews expandedView = null;

    public abstract RemoteViews getContentView();
    public abstract RemoteViews getExpandedContentView();
    /**
     * Setup may finish asynchronously. The listener, not the return value, signals when the views
     * are fully bound.
     */
    public abstract RichNotificationView setupView(final Context context, final RichNotificationData notificationData, final SetupRichNotifListener listener);
    public abstract int getId();

    /**
     * Simple listener per RichNotificationView object set
     */
    public interface SetupRichNotifListener {
        /**
         * Called when the setupView for the RichNotificationView is completed.
         *
         * @param notificationView RichNotificationView object that was just built up.
         */
        void onComplete(RichNotificationView notificationView);
    }
}
