/*
 * Builds and runs a banner notification that slides in from the top of an activity. The static
 * makeInlineNotif overloads inflate or receive a layout, fill in its title, message, image and
 * call-to-action button, and attach the default listeners to the body, the x button and the
 * dismiss area. When the slide-in starts, an optional sound plays. When it ends, the dismiss area
 * is revealed and a view is counted. remove() hides the dismiss area again. A VisualListener is
 * told about display and removal, and the three tracking values go with both the view count and
 * the open count.
 */
package com.meldelix.words2.inlinenotifications;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.inlinenotifications.domain.InlineNotification;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

public class Words2InlineNotification extends InlineNotification {
    /**
     * Set by setViewReferences. onAnimationEnd and remove() change its visibility without a null
     * check, so it must be set before the notification is shown or removed.
     */
    protected View dismissArea;
    /**
     * Played once at the start of the slide-in, only when non-null and the user has notification
     * sounds enabled.
     */
    protected Uri soundUri;

    /**
     * Extra action run by the default body listener before the notification cancels. When null, a
     * tap only cancels and counts the open.
     */
    protected View.OnClickListener clickListener;
    protected View.OnClickListener closeClickListener;
    /**
     * Each default listener is created once per instance in the constructor, and makeInlineNotif
     * attaches it to its view.
     */
    protected View.OnClickListener defaultClickListener;
    protected View.OnClickListener defaultXClickListener;
    protected View.OnClickListener defaultOutsideClickListener;
    /**
     * Passed unchanged to both the view count and the open count. They stay null unless
     * setZTrackParameters is called.
     */
    String zTrackParam1;
    String zTrackParam2;
    String zTrackParam3;
    protected boolean cancelable;
    protected VisualListener visualListener;

    /**
     * Told when the notification has slid in and when it is removed.
     */
    public interface VisualListener {
        void onDisplayed(Words2InlineNotification inlineNotification);

        void onDismissed(Words2InlineNotification inlineNotification);
    }

    /**
     * Shared by all instances and pre-incremented for each pending intent, so the first call uses
     * 1 and the next uses 2. Distinct request codes make PendingIntent.getActivity create separate
     * pending intents instead of updating an earlier one.
     */
    protected static int requestCode = 0;

    /**
     * Binds the default listeners to this instance and picks the slide animations. The view and
     * duration are assigned later by makeInlineNotif.
     */
    public Words2InlineNotification(@NonNull Activity activity) {
        super(activity);
        this.defaultClickListener = new Words2InlineNotification$1(this);
        this.defaultXClickListener = new Words2InlineNotification$2(this);
        this.defaultOutsideClickListener = new Words2InlineNotification$3(this);

        // set animation resources
        this.setAnimation(R.anim.slide_in_from_top, R.anim.slide_out_to_top);
    }

    public void setViewReferences(@NonNull View notificationView) {
        // cache references to subviews
        dismissArea = notificationView.findViewById(R.id.dismiss_area);
    }

    /**
     * Hides the x button, so the notification closes only by a tap or when its time runs out.
     */
    public void hideXButton() {
        // view is null until makeInlineNotif assigns it, and a layout may have no x button; in
        // either case nothing happens.
        View closeButton = view != null ? view.findViewById(R.id.x_button) : null;
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the x button, so the notification can also be closed by it.
     */
    public void showXButton() {
        View closeButton = view != null ? view.findViewById(R.id.x_button) : null;
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    public void setSoundUri(@Nullable Uri soundUri) {
        this.soundUri = soundUri;
    }

    public void setClickListener(@Nullable View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public View.OnClickListener getDefaultClickListener() {
        return defaultClickListener;
    }

    public void setCloseClickListener(@Nullable View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    public View.OnClickListener getDefaultXClickListener() {
        return defaultXClickListener;
    }

    public View.OnClickListener getDefaultOutsideClickListener() {
        return defaultOutsideClickListener;
    }

    public void setVisualListener(@Nullable VisualListener visualListener) {
        this.visualListener = visualListener;
    }

    /**
     * Call before the slide-in ends, because the view count reads these values when the show
     * animation finishes.
     */
    public void setZTrackParameters(String param1, String param2, String param3) {
        zTrackParam1 = param1;
        zTrackParam2 = param2;
        zTrackParam3 = param3;
    }

    /**
     * Returns null when activity is null. Otherwise it builds a notification with the configured
     * show duration and no cross listener, then stores the sound URI.
     */
    public static Words2InlineNotification makeInlineNotif(@Nullable Activity activity, @Nullable Bitmap image,
                                                           @NonNull CharSequence title, @NonNull CharSequence text,
                                                           @Nullable CharSequence buttonText, @Nullable Intent intent, @Nullable Uri soundUri) {

        View.OnClickListener elementOnClickListener = null;
        if (activity == null) {
            return null;
        }

        // Without an intent, tapping the body only cancels the notification and counts the open.
        if (intent != null) {
            PendingIntent pendingIntent;
            // FLAG_ONE_SHOT lets the intent be sent only once. FLAG_UPDATE_CURRENT would replace
            // the extras of an existing match with the same request code.
            pendingIntent = PendingIntent.getActivity(Words2Application.getInstance(), ++requestCode, intent, PendingIntent.FLAG_ONE_SHOT
                    | PendingIntent.FLAG_UPDATE_CURRENT);
            elementOnClickListener = new Words2InlineNotification$4(pendingIntent);
        }

        Words2InlineNotification notification = makeInlineNotif(activity, image, title, text, buttonText, Words2Config.getInlineNotifShowDuration(),
                                                  elementOnClickListener, null);
        notification.setSoundUri(soundUri);

        return notification;
    }

    /**
     * Form of the callers that name the user the notification is about; the opponent is not shown,
     * the image stands for them.
     */
    public static Words2InlineNotification makeInlineNotif(@Nullable Activity activity, @Nullable User opponent, @Nullable Bitmap image,
                                                           @Nullable CharSequence title, @Nullable CharSequence text,
                                                           @Nullable CharSequence buttonText, @Nullable Intent intent, @Nullable Uri soundUri) {
        return makeInlineNotif(activity, image, title, text, buttonText, intent, soundUri);
    }

    /**
     * Form of the callers that name the user the notification is about; the opponent is not shown,
     * the image stands for them.
     */
    public static Words2InlineNotification makeInlineNotif(@Nullable Activity activity, @Nullable User opponent, @Nullable Bitmap image,
                                                           @Nullable CharSequence title, @Nullable CharSequence text,
                                                           @Nullable CharSequence buttonText, int duration,
                                                           @Nullable View.OnClickListener elementOnClickListener,
                                                           @Nullable View.OnClickListener crossOnClickListener) {
        return makeInlineNotif(activity, image, title, text, buttonText, duration, elementOnClickListener, crossOnClickListener);
    }

    /**
     * Inflates the shared inline_notif layout without a parent and builds a cancelable
     * notification from it. Returns null if activity is null or inflation yields null.
     */
    public static Words2InlineNotification makeInlineNotif(@Nullable Activity activity, @Nullable Bitmap image, @NonNull CharSequence title,
                                                           @NonNull CharSequence text, @Nullable CharSequence buttonText, int duration,
                                                           @Nullable View.OnClickListener elementOnClickListener,
                                                           @Nullable View.OnClickListener crossOnClickListener) {
        if (activity == null) {
            return null;
        }

        View notificationView = activity.getLayoutInflater().inflate(R.layout.inline_notif, null);

        if (notificationView == null) {
            return null;
        }

        return makeInlineNotif(activity, image, title, text, buttonText, duration, notificationView, true, elementOnClickListener, crossOnClickListener);
    }

    /**
     * Lets subclasses supply their own layout and cancelable flag. Any subview the layout lacks is
     * skipped, so a custom layout may leave out the title, message, x button, dismiss area, image
     * or button.
     */
    protected static Words2InlineNotification makeInlineNotif(@NonNull Activity activity, @Nullable Bitmap image,
                                                              @NonNull CharSequence title, @NonNull CharSequence text, @Nullable CharSequence buttonText,
                                                              int duration, @NonNull View notificationView, boolean cancelable,
                                                              @Nullable View.OnClickListener elementOnClickListener,
                                                              @Nullable View.OnClickListener crossOnClickListener) {
        // construct the notification from the provided params
        Words2InlineNotification notif = new Words2InlineNotification(activity);
        notif.setClickListener(elementOnClickListener);
        notif.setCloseClickListener(crossOnClickListener);
        notif.setViewReferences(notificationView);
        notificationView.setClickable(true);

        // cache references to subviews
        TextView titleView = (TextView) notificationView.findViewById(android.R.id.title);
        TextView messageView = (TextView) notificationView.findViewById(android.R.id.message);
        View closeButton = notificationView.findViewById(R.id.x_button);
        View dismissArea = notificationView.findViewById(R.id.dismiss_area);
        ImageView imageView = (ImageView) notificationView.findViewById(R.id.image);
        Button button = (Button) notificationView.findViewById(R.id.inline_notif_cta_button);

        if (titleView != null) {
            // TextUtils.isEmpty covers both null and empty. The view is hidden and its stale text
            // cleared, so only the parts with content take space.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
                titleView.setText("");
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
        }

        if (messageView != null) {
            if (TextUtils.isEmpty(text)) {
                messageView.setVisibility(View.GONE);
                messageView.setText("");
            } else {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(text);
            }
        }

        // Without a bitmap, the image view keeps whatever the layout gives it.
        if (imageView != null && image != null)
            imageView.setImageBitmap(image);

        // These are base-class fields assigned directly; duration is stored exactly as passed.
        notif.view = notificationView;
        notif.duration = duration;
        notif.cancelable = cancelable;

        if (notificationView!=null){
        	notificationView.setOnClickListener(notif.getDefaultClickListener());
        }
        
        if (closeButton!=null){
        	closeButton.setOnClickListener(notif.getDefaultXClickListener());
        }
              
        if (dismissArea!=null){
        	dismissArea.setOnClickListener(notif.getDefaultOutsideClickListener());
        }

        // The button is only ever made visible here, never hidden, so with empty buttonText it
        // keeps the layout's own visibility. This method gives it no click listener.
        if (button != null && !TextUtils.isEmpty(buttonText)) {
            button.setText(buttonText);
            button.setVisibility(View.VISIBLE);
        }

        return notif;
    }

    @Override
    public void onAnimationStart(Animation anim) {
        super.onAnimationStart(anim);
        // The sound plays only for the show animation, not the hide. It needs both a URI and the
        // user's sound preference turned on.
        if (anim == showAnimation && soundUri != null) {
            boolean areSoundsEnabled = Words2Application.getInstance().getUserCenter().getUserPreferences().areNotificationSoundsEnabled();

            if (areSoundsEnabled) {
                // MediaPlayer.create returns null when the URI can't be prepared, and then nothing
                // plays. The completion listener releases the player after one play.
                MediaPlayer player = MediaPlayer.create(Words2Application.getInstance(), soundUri);
                if (player != null) {
                    player.start();
                    player.setOnCompletionListener(new Words2InlineNotification$5(this));
                }
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        super.onAnimationEnd(anim);
        // Only the end of the show animation reveals the dismiss area, counts one view and calls
        // onDisplayed. The end of the hide animation gets just the base handling.
        if (anim == showAnimation) {
            dismissArea.setVisibility(View.VISIBLE);
            Words2ZTrackHelper.getInstance().countInAppPNView(zTrackParam1, zTrackParam2, zTrackParam3);
            if (visualListener != null) {
                visualListener.onDisplayed(this);
            }
        }
    }

    @Override
    public void remove() {
        // Base removal runs first; only then is the dismiss area hidden and onDismissed called.
        super.remove();
        dismissArea.setVisibility(View.GONE);
        if (visualListener != null) {
            visualListener.onDismissed(this);
        }
    }

    /**
     * True only when there is a current activity, the app is in the foreground and no interstitial
     * is showing.
     */
    public static boolean canShowInlineNotif() {
        return Words2Application.getInstance().getCurrentActivity() != null
                && ActivityLifecycleListener.getInstance().isForeground()
                && !Words2Application.getInstance().isShowingInterstitial();
    }
}
