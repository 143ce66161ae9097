/*
 * Downloads a collapsed and an expanded image for a key and posts a notification that shows them
 * in custom RemoteViews layouts. The caller constructs it, calls setCustomData with the image key
 * and optional layout names, then executes it. doInBackground fetches both bitmaps, and
 * onPostExecute builds on the base class's shared builder. If either bitmap is missing, the
 * notification falls back to plain title and text. Layout resources are resolved by name at run
 * time, with built-in names used when custom ones don't resolve.
 */
package com.meldelix.WordsRichNotification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class RichImageNotification extends ImageNotification {

    private static final String RICH_NOTIF_ASSET_BASE_URL = "https://assets.example/pn/";
    private static final String RICH_NOTIF_COLLAPSED_MODIFIER = "_collapsed_";
    private static final String RICH_NOTIF_EXPANDED_MODIFIER = "_expanded_";
    private static final String RICH_NOTIF_ENGLISH_MODIFIER = "en";
    private static final String RICH_NOTIF_FILE_EXTENSION = ".png";

    /**
     * The collapsed fallbacks all derive from this name: layout notification, view ids
     * notification_image and notification_icon.
     */
    private static final String DEFAULT_COLLAPSED_LAYOUT_ID = "notification";
    private static final String DEFAULT_EXPANDED_LAYOUT_ID = "notification_expanded" ;

    private static final String RANDOM_IMAGE = "random";
    private static final String RANDOM_IMAGE_PATH_EXPANDED = "https://source.unsplash.com/random/1024x512";
    private static final String RANDOM_IMAGE_PATH_COLLAPSED = "https://source.unsplash.com/random/512x256";

    /**
     * Set by setCustomData and read by doInBackground to build both image URLs.
     */
    private String richImageKey;
    private String customCollapsedLayoutId;
    private String customExpandedLayoutId;

    /**
     * Written by doInBackground and read in onPostExecute; null means that download failed or did
     * not decode.
     */
    private Bitmap collapsedImage;
    private Bitmap expandedImage;

    public RichImageNotification(String inChannel, Context inContext, Intent inNotificationIntent, String inTitleText, String inContentText,
                                 int inNotifId, String inCustomSoundId) {

        super(inChannel, inContext, inNotificationIntent, inTitleText, inContentText, inNotifId, inCustomSoundId);
    }

    /**
     * Must run before execute() because doInBackground builds the URLs from richImageKey;
     * returning this lets the call chain straight into execute().
     */
    public RichImageNotification setCustomData(String inRichImageKey, String inCustomCollapsedLayoutId, String inCustomExpandedLayoutId) {

        richImageKey = inRichImageKey;
        customCollapsedLayoutId = inCustomCollapsedLayoutId;
        customExpandedLayoutId = inCustomExpandedLayoutId;

        Log.d(TAG, "****** RichNotification downloading...");
        return this;
    }

    @Override
    protected Void doInBackground(Void... Void) {

        Log.d(TAG, "****** doInBackground");

        // Example: key "spring" gives the base followed by spring/spring_collapsed_en.png, and the
        // expanded URL differs only by _expanded_.
        String collapsedImageURLString =
            RICH_NOTIF_ASSET_BASE_URL + richImageKey + "/" + richImageKey + RICH_NOTIF_COLLAPSED_MODIFIER + RICH_NOTIF_ENGLISH_MODIFIER + RICH_NOTIF_FILE_EXTENSION;
        String expandedImageURLString =
            RICH_NOTIF_ASSET_BASE_URL + richImageKey + "/" + richImageKey + RICH_NOTIF_EXPANDED_MODIFIER + RICH_NOTIF_ENGLISH_MODIFIER + RICH_NOTIF_FILE_EXTENSION;

        // The key "random" swaps both URLs for fixed random-image endpoints at 2:1 sizes, 512x256
        // collapsed and 1024x512 expanded.
        if (!TextUtils.isEmpty(richImageKey) && richImageKey.equals(RANDOM_IMAGE)) {
            collapsedImageURLString = RANDOM_IMAGE_PATH_COLLAPSED;
            expandedImageURLString = RANDOM_IMAGE_PATH_EXPANDED;
        }

        Log.d(TAG, "Fetching rich notif assets - collapsed image = " + collapsedImageURLString + ", expanded image = " + expandedImageURLString);
        try {

            if (collapsedImageURLString != null && !collapsedImageURLString.isEmpty()) {
                URL collapsedImageURL = new URL(collapsedImageURLString);
                HttpURLConnection collapsedImageUrlConnection = (HttpURLConnection)collapsedImageURL.openConnection();
                collapsedImageUrlConnection.setDoInput(true);
                collapsedImageUrlConnection.connect();

                // decodeStream returns null for data it cannot decode, which leaves this bitmap
                // null and later selects the plain notification.
                collapsedImage = BitmapFactory.decodeStream(collapsedImageUrlConnection.getInputStream());
            }
            else {
                Log.d(TAG, "Collapsed image is null or empty");
            }

            if (expandedImageURLString != null && !expandedImageURLString.isEmpty()) {
                URL expandedImageURL = new URL(expandedImageURLString);
                HttpURLConnection expandedImageURLConnection = (HttpURLConnection)expandedImageURL.openConnection();
                expandedImageURLConnection.setDoInput(true);
                expandedImageURLConnection.connect();

                expandedImage = BitmapFactory.decodeStream(expandedImageURLConnection.getInputStream());
            }
            else {
                Log.d(TAG, "Expanded image is null or empty");
            }
        } catch(IOException exc) {
           Log.d(TAG, "****** Local file fall-back");
           exc.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on the UI thread after doInBackground, so the notification is built and posted there.
     */
    @Override protected void onPostExecute(Void param) {

        Log.d(TAG, "****** onPostExecute");
        onNotifImageDownloaded();
    }

    /**
     * Both bitmaps present means custom collapsed and expanded views; otherwise only plain title
     * and text are set. A failure inside notify is logged rather than thrown.
     */
    void onNotifImageDownloaded() {

        NotificationManager notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        if (notificationManager == null) {
            Log.d(TAG, "Unable to create a notification because NotificationManager is null");
            return;
        }

        NotificationCompat.Builder builder = constructImmediateNotification(channel, context, notificationIntent, notifId, customSoundId);

        if (collapsedImage == null || expandedImage == null) {
            Log.i(TAG, "Roll back to the regular notification type. Collapsed or expanded image is null");
            builder.setContentText(contentText);
            builder.setContentTitle(titleText);
        }
        else {
            ConfigureCollapsedLayout(builder);
            ConfigureExpandedLayout(builder);
        }

        try {
            notificationManager.notify(notifId, builder.build());
        } catch (Exception exc) {
            Log.e(TAG, "****** Exception caught adding notification: " + exc.getMessage() );
        }
    }

    /**
     * Tries the custom layout and its "<id>_image" child first; if either is missing, a built-in
     * layout is chosen by aspect ratio. If neither resolves, no big view is set and the platform's
     * expanded form is used.
     */
    private void ConfigureExpandedLayout(NotificationCompat.Builder builder) {

        if (expandedImage  == null) {
            return;
        }

        int resourceLayoutId = 0;
        int resourceChildViewId = 0;
        if (this.customExpandedLayoutId != null && !this.customExpandedLayoutId.isEmpty()) {
            String resourceLayoutIdString = this.customExpandedLayoutId;
            // Example: custom id "promo" needs layout promo and view id promo_image.
            String resourceChildViewIdString = this.customExpandedLayoutId + "_image";
            resourceLayoutId  = context.getResources().getIdentifier(resourceLayoutIdString, "layout", context.getPackageName());
            resourceChildViewId = context.getResources().getIdentifier(resourceChildViewIdString, "id", context.getPackageName());

            Log.d(TAG, "****** RN Custom ExpandedLayoutId=" + resourceLayoutIdString);
        }

        if (resourceLayoutId == 0 || resourceChildViewId == 0) {
            String resourceLayoutIdString;
            String resourceChildViewIdString;

            // Integer division: 1024x512 gives 2 and picks the _200 layout, while 512x512 and
            // 800x512 both give 1 and pick the _100 layout.
            int ratio = expandedImage.getWidth() / expandedImage.getHeight();
            if (ratio == 2) {
                resourceLayoutIdString = "notification_expanded_200";
                resourceChildViewIdString = "notification_expanded_image_200";
            }
            else {
                resourceLayoutIdString = "notification_expanded_100";
                resourceChildViewIdString = "notification_expanded_image_100";
            }
            resourceLayoutId  = context.getResources().getIdentifier(resourceLayoutIdString, "layout", context.getPackageName());
            resourceChildViewId = context.getResources().getIdentifier(resourceChildViewIdString, "id", context.getPackageName());

            Log.d(TAG, "****** RN Default ExpandedLayoutId=" + resourceLayoutIdString);
        }

        if (resourceLayoutId != 0 && resourceChildViewId != 0) {

            RemoteViews expandedView = new RemoteViews(context.getPackageName(), resourceLayoutId);
            expandedView.setImageViewBitmap(resourceChildViewId, expandedImage);

            builder.setCustomBigContentView(expandedView);

            Log.d(TAG, "****** [LARGE] RN Add Expanded View");
        }
        else {
            Log.d(TAG, "****** [LARGE] RN Unable to Find Expanded View Resources");
        }
    }

    /**
     * Unlike the expanded view, a content view is always set. A custom layout that doesn't resolve
     * falls back to notification, and a missing custom child falls back to notification_image
     * while the custom layout is kept.
     */
    private void ConfigureCollapsedLayout(NotificationCompat.Builder builder) {

        if (collapsedImage  == null) {
            return;
        }

        int resourceLayoutId = 0;
        int resourceChildViewId = 0;

        if (!TextUtils.isEmpty(customCollapsedLayoutId)) {
            resourceLayoutId  = context.getResources().getIdentifier(customCollapsedLayoutId, "layout", context.getPackageName());
            resourceChildViewId = context.getResources().getIdentifier(customCollapsedLayoutId + "_image", "id", context.getPackageName());

            Log.d(TAG, "****** RN customCollapsedLayoutId=" + customCollapsedLayoutId);
        }

        if (resourceLayoutId == 0) {
            Log.d(TAG, "****** RN default LayoutId=" + DEFAULT_COLLAPSED_LAYOUT_ID);
            resourceLayoutId  = context.getResources().getIdentifier(DEFAULT_COLLAPSED_LAYOUT_ID, "layout", context.getPackageName());
            resourceChildViewId = context.getResources().getIdentifier(DEFAULT_COLLAPSED_LAYOUT_ID + "_image", "id", context.getPackageName());
        }
        else if (resourceChildViewId == 0) {
            resourceChildViewId = context.getResources().getIdentifier(DEFAULT_COLLAPSED_LAYOUT_ID + "_image", "id", context.getPackageName());
        }

        RemoteViews customCollapsedView = new RemoteViews(context.getPackageName(), resourceLayoutId);
        customCollapsedView.setImageViewBitmap(resourceChildViewId, collapsedImage);

        // The icon slot is looked up by the default name notification_icon, even in a custom
        // layout, and gets drawable app_icon only when that id exists.
        int iconResourceChildViewId = context.getResources().getIdentifier(DEFAULT_COLLAPSED_LAYOUT_ID + "_icon", "id", context.getPackageName());

        if (iconResourceChildViewId != 0) {
            int resourceDrawableId = context.getResources().getIdentifier(NOTIFICATION_ICON, "drawable", context.getPackageName());
            customCollapsedView.setImageViewResource(iconResourceChildViewId, resourceDrawableId);
        }

        // This replaces the standard collapsed content, which is why no title or text is set on
        // this path.
        builder.setCustomContentView(customCollapsedView);
    }
}
