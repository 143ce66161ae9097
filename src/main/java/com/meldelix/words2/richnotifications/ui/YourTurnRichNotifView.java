/*
 * Fills the collapsed and expanded RemoteViews of a "your turn" rich notification from a
 * RichNotificationData and reports back through SetupRichNotifListener. setupView picks a bundled
 * background and text colour by layout type, then sets the icon, current time, content text, a
 * rendered word image and its padding. It then calls the listener either at once or after a
 * background image download. Callers should read getContentView and getExpandedContentView only
 * after onComplete, because the download can replace the background after setupView returns.
 */
package com.meldelix.words2.richnotifications.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;

import com.google.common.base.Strings;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.imageloader.WordScoreImageGenerator;
import com.meldelix.wwf2.free.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class YourTurnRichNotifView extends RichNotificationView {

    @Override
    public int getId(){
     return 1;
    }

    @Override
    public RemoteViews getContentView() {
        return collapsedView;
    }

    @Override
    public RemoteViews getExpandedContentView() {
        return expandedView;
    }

    @Override
    public RichNotificationView setupView(final Context context, final RichNotificationData richNotificationData, final SetupRichNotifListener listener) {
        // Both views are recreated on each call, so a second setupView discards everything set on
        // the previous pair.
        expandedView = new RemoteViews(context.getPackageName(), R.layout.rich_notif_expanded_your_turn);
        collapsedView = new RemoteViews(context.getPackageName(), R.layout.rich_notif_collapsed_default);
        int layoutType = richNotificationData.getLayoutType();
        final Resources resources = context.getResources();
        // When this resource flag is true the whole switch is skipped, and the layout's own
        // background and text colour stay in effect.
        if(!resources.getBoolean(R.bool.should_override_rich_notif_eos_layout)) {
            switch (layoutType) {
                case 1:
                    expandedView.setInt(R.id.view_rich_notif_collapsed, "setBackgroundResource", 0);
                    expandedView.setImageViewBitmap(R.id.rich_notif_bg_img, BitmapFactory.decodeResource(resources, R.drawable.bg_yourturn_rn_3));
                    expandedView.setTextColor(R.id.rich_notif_content_text, resources.getColor(R.color.dark_yellow));
                    break;
                case 3:
                    expandedView.setInt(R.id.view_rich_notif_collapsed, "setBackgroundResource", R.color.black_55);
                    expandedView.setTextColor(R.id.rich_notif_content_text, resources.getColor(R.color.white));
                    expandedView.setImageViewBitmap(R.id.rich_notif_bg_img, BitmapFactory.decodeResource(resources, R.drawable.bg_yourturn_rn_2));
                    break;
                case 2:
                    expandedView.setInt(R.id.view_rich_notif_collapsed, "setBackgroundResource", R.color.white);
                    expandedView.setImageViewBitmap(R.id.rich_notif_bg_img, BitmapFactory.decodeResource(resources, R.drawable.bg_yourturn_rn_1));
                    expandedView.setTextColor(R.id.rich_notif_content_text, resources.getColor(R.color.dark_grey));
                    break;
                // Any layout type other than 1, 2 or 3, including -1, gets the same look as type
                // 1.
                default:
                    expandedView.setInt(R.id.view_rich_notif_collapsed, "setBackgroundResource", 0);
                    expandedView.setImageViewBitmap(R.id.rich_notif_bg_img, BitmapFactory.decodeResource(resources, R.drawable.bg_yourturn_rn_3));
                    expandedView.setTextColor(R.id.rich_notif_content_text, resources.getColor(R.color.dark_yellow));
                    break;

            }
        }
        Bitmap smallIcon = richNotificationData.getSmallIcon();
        // Without a small icon, the layout's default icon stays and the sub icon's visibility is
        // left as the layout sets it.
        if(smallIcon != null){
            collapsedView.setImageViewBitmap(R.id.rich_notif_icon, smallIcon);
            expandedView.setImageViewBitmap(R.id.rich_notif_icon, smallIcon);
            expandedView.setViewVisibility(R.id.rich_notif_sub_icon, View.VISIBLE);
            collapsedView.setViewVisibility(R.id.rich_notif_sub_icon, View.VISIBLE);
        }
        // The pattern gives 12-hour clock time such as 3:07 PM, formatted in the device's default
        // locale.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("h:mm a");
        String data = timeFormatter.format(new Date(System.currentTimeMillis()));
        collapsedView.setTextViewText(R.id.rich_notif_time_text, data);
        expandedView.setTextViewText(R.id.rich_notif_time_text, data);
        collapsedView.setTextViewText(R.id.rich_notif_content_text, richNotificationData.getContentText());
        expandedView.setTextViewText(R.id.rich_notif_content_text, richNotificationData.getContentText());

        HashMap<String, Object> extendedProperties = richNotificationData.getExtendedProperties();
        // Both values are read from the extended properties by these fixed keys. The word entry
        // may hold several comma-separated words, and only the longest of them is drawn.
        String wordPlayed = (String) extendedProperties.get("WORD_DISPLAYED_KEY");
        Integer scorePlayed = (Integer) extendedProperties.get("SCORE_DISPLAYED_KEY");
        Bitmap bitmap = Words2Application.getInstance().getImageLoader().getWordNotifBitmap(context, findLongestWord(wordPlayed.split(",")), scorePlayed, 1.0f);
        expandedView.setImageViewBitmap(R.id.rich_notif_wordplayed_img, bitmap);
        Bitmap scoreBitmap = Words2Application.getInstance().getImageLoader().getScoreNotifBitmap(context, scorePlayed);
        // Pads the word image on the left and bottom by the generator's spacing plus half the
        // score bitmap's size; e.g. a 40 by 30 pixel score bitmap adds 20 to the left and 15 to
        // the bottom padding.
        int xPad = WordScoreImageGenerator.horizontalPadding + WordScoreImageGenerator.horizontalMargin + scoreBitmap.getWidth() / 2;
        int yPad = WordScoreImageGenerator.verticalPadding + scoreBitmap.getHeight() / 2;
        expandedView.setViewPadding(R.id.rich_notif_wordplayed_img, xPad, 0, 0, yPad);

        // A null or empty URL skips the download, and the listener is called synchronously before
        // setupView returns.
        if(!Strings.isNullOrEmpty(richNotificationData.getBackgroundUrl())) {
           Words2Application.getInstance().getImageLoader().loadImageFromURL(richNotificationData.getBackgroundUrl(), new W2ImageLoadingListener() {
               @Override
               public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                  // On failure the bundled background chosen above stays, and the listener still
                  // receives this view.
                  if(listener != null){
                      listener.onComplete(YourTurnRichNotifView.this);
                  }
               }

               @Override
               public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                   // A null or recycled bitmap is handled like a failed load, so the listener is
                   // called once on either path.
                   if(loadedImage != null && !loadedImage.isRecycled()){
                       expandedView.setImageViewBitmap(R.id.rich_notif_bg_img, loadedImage);
                   }
                   else {
                       onLoadingFailed(imageUri, view, null);
                       return;
                   }
                   if(listener != null){
                       listener.onComplete(YourTurnRichNotifView.this);
                   }
               }
           });
        }
        else if(listener != null){
            listener.onComplete(this);
        }
        return this;
    }

    /**
     * Returns the first word of greatest length. For example, "CAT,HORSE,DOG" split gives "HORSE",
     * and for the tie in "ONE,TWO" it keeps "ONE". If the array is empty or every word is empty,
     * it returns null.
     */
    private static String findLongestWord(String[] words) {
        int longest = 0;
        String longestString = null;
        for (String s: words){
            if (s.length() > longest){
                longest = s.length();
                longestString = s;
            }
        }
        return longestString;
    }
}
