/*
 * Posts a "your turn" notification with custom collapsed and expanded layouts. setCustomData
 * stores an icon key, a background URL and a property map, and it must be called before the
 * background step runs, because doInBackground reads those fields to download the small icon and
 * the background bitmap over HTTP. onPostExecute then calls onNotifImageDownloaded, which builds
 * the notification through the inherited constructImmediateNotification, chooses either plain text
 * or the custom layouts, and posts it. The expanded layout draws the played word and its score as
 * a single bitmap using WordScoreImageGenerator. The download step and the layout code share data
 * only through the instance fields.
 */
package com.meldelix.WordsRichNotification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class YourTurnRichNotification extends ImageNotification {
     // ******************************************** ImageNotif public static final's
    public static final String WORD_DISPLAYED_KEY = "WORD_DISPLAYED_KEY";
    /**
     * Key in extendedProperties for the score. The value is parsed with Integer.parseInt, and an
     * empty value is treated as missing.
     */
    public static final String SCORE_DISPLAYED_KEY = "SCORE_DISPLAYED_KEY";

    // ******************************************** ImageNotif private static final's
    private static final int SCORE_BUBBLE_OFFSET_HEIGHT = Words2UXMetrics.DP2;
    private static final int SCORE_BUBBLE_OFFSET_WIDTH = Words2UXMetrics.DP4;
    private static final int SCORE_BUBBLE_BUFFER = Words2UXMetrics.DP10;
    private static final String DEFAULT_COLLAPSED_LAYOUT_ID = "rich_notif_collapsed_default";
    private static final String DEFAULT_EXPANDED_LAYOUT_ID  = "rich_notif_expanded_your_turn";

    // ******************************************** private var's
    private String smallIconKey, backgroundUrl;
    private HashMap<String, String> extendedProperties;
    private Bitmap smallNotificationIcon, backgroundImage;

    public YourTurnRichNotification(String channelId, Context context, 
                                    Intent intent, String title, 
                                    String contentText, int notifId, 
                                    String sound){
        super(   channelId, context, intent, title, contentText, 
                 notifId, sound);
        
    }

    /**
     * Only stores the values, nothing is downloaded here, and it returns this so calls can be
     * chained.
     */
    public YourTurnRichNotification setCustomData(  String _smallIconKey, String _bgUrl,
                                  HashMap<String, String> _extndProps){
        smallIconKey = _smallIconKey;
        backgroundUrl = _bgUrl;
        extendedProperties = _extndProps;
        Log.d("ImageNotification","****** YourTurnRichNotification downloading...");
        return this;
    }

    @Override
    protected Void doInBackground(Void... v){
        Log.d("ImageNotification","****** doInBackground");
        // The icon address comes from the inherited profileImageUrl, applied to the key stored by
        // setCustomData.
        String imageURL = profileImageUrl(smallIconKey);

        // One try covers both downloads, so an IOException while fetching the icon also skips the
        // background download.
        try{
            if (TextUtils.isEmpty(imageURL)) {
                Log.d("ImageNotification","Small notification image is null or empty");
            } else {
                URL url = new URL(imageURL);

                HttpURLConnection connection = (HttpURLConnection) url
                        .openConnection();

                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();

                // decodeStream yields null when the data cannot be decoded, and the layout code
                // then falls back to the app_icon drawable.
                smallNotificationIcon = BitmapFactory.decodeStream(input);
            }

            if (TextUtils.isEmpty(backgroundUrl)){
                Log.d("ImageNotification","Background notification image is null or empty");
            } else {
                URL url = new URL(backgroundUrl);

                HttpURLConnection backgroundConnection = (HttpURLConnection) url.openConnection();

                backgroundConnection.setDoInput(true);
                backgroundConnection.connect();
                InputStream backgroundInput = backgroundConnection.getInputStream();

                backgroundImage = BitmapFactory.decodeStream(backgroundInput);
            }
        }
        catch (IOException e){
            // After a failure the bitmap fields keep whatever they already held, and
            // onNotifImageDownloaded still runs with those values.
            Log.d("ImageNotification","****** Local file fall-back");
            e.printStackTrace();
        } 

        // Results are passed through the bitmap fields, not through the return value.
        return null;
    }

    @Override
    protected void onPostExecute(Void v){
        Log.d("ImageNotification","****** onPostExecute");
        onNotifImageDownloaded();
    }

    /**
     * Runs after the downloads finish. Without a NotificationManager it returns and posts nothing.
     */
    void onNotifImageDownloaded(){
        NotificationManager notificationManager = 
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            return;
        }

        NotificationCompat.Builder builder = 
            constructImmediateNotification( channel,
                                             context,
                                             notificationIntent,
                                             notifId,
                                             customSoundId);

        // The word and the score must both be present. Either one alone does not count as extended
        // data.
        Boolean hasExtendedProperties = false;
        if (extendedProperties != null) {
            hasExtendedProperties = extendedProperties.containsKey(YourTurnRichNotification.WORD_DISPLAYED_KEY)
                    && extendedProperties.containsKey(YourTurnRichNotification.SCORE_DISPLAYED_KEY);
        }

        // Plain text is used only when all three are missing. If an icon key is set but its
        // download failed, the custom layouts are still used, with app_icon in place of the icon.
        if (TextUtils.isEmpty(smallIconKey) 
            && (smallNotificationIcon == null) 
            && !hasExtendedProperties) {

            // Without the data needed for the rich layouts, fall back to a text only notification
            Log.i("ImageNotification","Roll back to the regular notification type. Small icon is not null bug we still can not download it");
            builder.setContentText(contentText);
            builder.setContentTitle(titleText);
        }
        else{

            ConfigureCollapsedLayout(builder);
            ConfigureExpandedLayout(builder);
        }

        // Any exception thrown by build or notify is caught and logged, so a failure here does not
        // propagate to the caller.
        try{
            notificationManager.notify(notifId, builder.build());
        } catch( Exception e ){
            Log.e("ImageNotification", "****** Exception caught adding notification: " +
                  e.getMessage());    
        }
    }

    private void ConfigureCollapsedLayout(NotificationCompat.Builder builder){
        // The collapsed view
        int collapsedLayoutId = 0;
        
        Log.d("ImageNotification","****** RN default LayoutId="+DEFAULT_COLLAPSED_LAYOUT_ID);
        // getIdentifier returns 0 for a resource name that does not exist.
        collapsedLayoutId = context.getResources().getIdentifier(
            DEFAULT_COLLAPSED_LAYOUT_ID, "layout", context.getPackageName());


        RemoteViews contentView = 
            new RemoteViews(context.getPackageName(), collapsedLayoutId);

        int timeTextId = context.getResources().getIdentifier(
            "rich_notif_time_text", "id",context.getPackageName());

        int contentViewId = context.getResources().getIdentifier(
            "rich_notif_content_text", "id", context.getPackageName());

        int largeIconId = context.getResources().getIdentifier(
            "rich_notif_icon","id",context.getPackageName());

        int largeIconSubId = context.getResources().getIdentifier(
            "rich_notif_sub_icon","id", context.getPackageName());

        int nativeIconId = context.getResources().getIdentifier(
            "notification_icon","id",context.getPackageName());

        int nativeIconBkgId = 0;
        // The native icon view is filled only when the layout defines it.
        if( nativeIconId != 0 ){
            nativeIconBkgId = context.getResources().getIdentifier(
                "app_icon", "drawable", context.getPackageName());

            contentView.setImageViewResource(nativeIconId, nativeIconBkgId);
        }
        int iconId = context.getResources().getIdentifier(
            "app_icon", "drawable",context.getPackageName());

        // The downloaded icon is preferred; otherwise the packaged app_icon drawable is used.
        if (smallNotificationIcon != null) {
            contentView.setImageViewBitmap(
                largeIconId, smallNotificationIcon);
        } else {
            contentView.setImageViewResource(
                largeIconId, iconId);
        }

        contentView.setViewVisibility(largeIconSubId, View.VISIBLE);
        // The time shown is the moment the layout is built, not the moment the event happened.
        contentView.setTextViewText(timeTextId, getCurrentDateString());
        contentView.setTextViewText(contentViewId, contentText);

        builder.setCustomContentView(contentView);
    }

    /**
     * Adds an expanded view only when the expanded layout exists, the score is at least 0 and the
     * word is not empty. Otherwise the builder keeps just the collapsed view.
     */
    private void ConfigureExpandedLayout(NotificationCompat.Builder builder){
        int rn_expanded_layout_id = 0;
        // The expanded view
        // Try to generate word images if all required resources were successfully obtained
        int badgeDrawableId = context.getResources().getIdentifier(
            "icon_notifbadge", "drawable", context.getPackageName());

        int wordplayedImgId = context.getResources().getIdentifier(
            "rich_notif_wordplayed_img", "id", context.getPackageName());

        int largeIconId = context.getResources().getIdentifier(
            "rich_notif_icon","id",context.getPackageName());

        int largeIconSubId = context.getResources().getIdentifier(
            "rich_notif_sub_icon","id", context.getPackageName());

        int timeTextId = context.getResources().getIdentifier(
            "rich_notif_time_text", "id",context.getPackageName());

        int contentViewId = context.getResources().getIdentifier(
            "rich_notif_content_text", "id", context.getPackageName());

        String expandedLayoutId= DEFAULT_EXPANDED_LAYOUT_ID;
        int iconId = 0;
        Log.d("ImageNotification","****** RN Default ExpandedLayoutId="+expandedLayoutId);

        iconId = context.getResources().getIdentifier(
            "app_icon", "drawable",context.getPackageName());

        rn_expanded_layout_id = context.getResources().getIdentifier(
            expandedLayoutId, "layout", context.getPackageName());

        // -1 marks a missing score, so it fails the score check below.
        Integer displayedScore = -1;
        String displayedWord = null;

        if (extendedProperties != null) {
            displayedWord = extendedProperties.get(WORD_DISPLAYED_KEY);
            String displayedScoreString = extendedProperties.get(SCORE_DISPLAYED_KEY);

            if (!TextUtils.isEmpty(displayedScoreString)) {
                // A non-numeric string throws NumberFormatException out of this method, before the
                // notification is posted.
                displayedScore = Integer.parseInt(displayedScoreString);
            }
        }

        // A score of 0 passes this check. getWordBitmap then draws no bubble, but the padding
        // below is still computed from the score bitmap.
        if (rn_expanded_layout_id == 0 || displayedScore < 0 || TextUtils.isEmpty(displayedWord)) {
            // Without the required data no expanded view is added
            Log.d("ImageNotification",
                  "****** [SMALL] RN Unable to Find Expanded View Resources. score=" +
                  displayedScore + " word=" + displayedWord);
        } else{
            // If we were able to build the score info correctly, use the expanded layout
            RemoteViews bigContentView =
                new RemoteViews(context.getPackageName(), rn_expanded_layout_id);

            if (smallNotificationIcon != null) {
                bigContentView.setImageViewBitmap(
                            largeIconId, smallNotificationIcon);
            } else {
                bigContentView.setImageViewResource(
                    largeIconId, iconId);
            }

            bigContentView.setViewVisibility(largeIconSubId, View.VISIBLE);
            bigContentView.setTextViewText(timeTextId, getCurrentDateString());
            bigContentView.setTextViewText(contentViewId, contentText);

            Log.d("ImageNotification", "Generating word image word="+displayedWord+", score="+displayedScore);
            WordScoreImageGenerator mWordScoreImageGenerator;
            // A new MemoryCache is created on each call, so cached bitmaps do not carry over
            // between notifications. Within this call, getWordBitmap and the getScoreBitmap call
            // below use the same score key.
            mWordScoreImageGenerator = new WordScoreImageGenerator(new MemoryCache(), context);
            Bitmap wordplayedImage = mWordScoreImageGenerator.getWordBitmap(
                context,
                getLongestString(displayedWord.split(",")),
                displayedScore,
                1.0f /* scaleSize */,
                WordScoreImageGenerator.RICH_NOTIF_KEY_MODIFIER,
                badgeDrawableId);

            // Score bubble size is used to pad the word image
            Bitmap scoreImage = mWordScoreImageGenerator.getScoreBitmap(
                context,
                displayedScore,
                WordScoreImageGenerator.RICH_NOTIF_KEY_MODIFIER,
                badgeDrawableId);

            bigContentView.setImageViewBitmap(wordplayedImgId, wordplayedImage);
            // Left padding is buffer plus offset plus half the bubble width, and bottom padding is
            // offset plus half the bubble height. At density 2 with a 40 px bubble, the left
            // padding is 20 + 8 + 20 = 48.
            bigContentView.setViewPadding(
                wordplayedImgId,
                SCORE_BUBBLE_BUFFER + SCORE_BUBBLE_OFFSET_WIDTH + (scoreImage.getWidth() / 2),
                0,
                0,
                SCORE_BUBBLE_OFFSET_HEIGHT + (scoreImage.getHeight() / 2));

            // The background is set only when its download produced a bitmap; otherwise the layout
            // keeps its default.
            if (backgroundImage != null) {
                int bgImageId = 
                    context.getResources().getIdentifier(
                        "rich_notif_bg_img", "id", context.getPackageName());
                
                bigContentView.setImageViewBitmap(bgImageId, backgroundImage);
            }
            builder.setCustomBigContentView(bigContentView);
            Log.d("ImageNotification","****** [SMALL] RN Add Expanded View");
        }
    }

    private static String getCurrentDateString() {
        // The pattern is a 12-hour clock in the default locale, for example "3:07 PM".
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
        Date resultdate = new Date(System.currentTimeMillis());
        return sdf.format(resultdate);
    }

    // Returns the first of the longest strings, or null if all are empty
    private static String getLongestString(String[] strings) {
        // The comparison is strictly greater, so on a tie the earlier string wins: {"AB","CD","E"}
        // gives "AB". Starting maxLength at 0 means empty strings are never chosen.
        String longest = null;
        int maxLength = 0;
        for (String candidate : strings) {
            if (candidate.length() > maxLength) {
                maxLength = candidate.length();
                longest = candidate;
            }
        }
        return longest;
    }
}
