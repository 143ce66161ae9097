package com.meldelix.words2.inlinenotifications.domain;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Internal class to display (and re-display) a notification
 * on any given Activity. Holds a WeakReference to the owner Activity
 * to keep from leaking Activity instances
 * <p/>
 */
public class InlineNotification implements Animation.AnimationListener {

    private static final String TAG = InlineNotification.class.getSimpleName();

    /**
     * The View displayed by the notification
     */
    public View view;

    /**
     * The duration for which the notification will be displayed
     */
    public int duration = 3000;

    /**
     * Is this Floating?
     */
    public boolean floating;

    /**
     * The LayoutParams used to display the notification
     */
    private LayoutParams layoutParams;

    /**
     * The Animation to use when hiding the inline notifications.
     */
    Animation hideAnimation;

    /**
     * The Animation to use when showing the inline notifications.
     */
    protected Animation showAnimation;

    /**
     * The parent to use for floating notifications
     */
    private ViewGroup parent;

    /**
     * Weak Reference to the Activity this notification was displayed on
     */
    private final WeakReference<Activity> activityRef;

    /**
     * Creates a new {@link InlineNotification} from a given {@link android.app.Activity}.
     *
     * @param context The context to use.  Usually your {@link android.app.Activity} object.
     */
    public InlineNotification(Activity context) {
        // Only a weak reference is kept, so once the Activity is collected, show, cancel, setText,
        // setParent and setAnimation quietly do nothing.
        activityRef = new WeakReference<>(context);
    }

    /**
     * Make a standard {@link InlineNotification} with a
     * custom View.
     *
     * @param context  The context to use.  Usually your {@link android.app.Activity} object.
     * @param text     The text to show.  Can be formatted text.
     * @param duration How long to display the inline notification, in milliseconds. Use -1 to show it until cancelled
     * @param customView  The View to show.
     * @param floating Whether this notification floats or not.
     */
    protected static InlineNotification makeText(Activity context, CharSequence text, int duration, final View customView, boolean floating
            , View.OnClickListener notifClickListener) {

        InlineNotification result = new InlineNotification(context);

        // A clickable view consumes touches, so taps do not fall through to the views beneath the
        // notification.
        customView.setClickable(true);

        // The text goes only into an android.R.id.message TextView; a custom view without one
        // keeps its own content and the text is dropped.
        TextView tv = (TextView) customView.findViewById(android.R.id.message);
        if (null != tv) {

            tv.setText(text);
        }

        result.view = customView;
        result.duration = duration;
        result.floating = floating;

        if ((null != notifClickListener)) {

            customView.setOnClickListener(notifClickListener);
        }

        return result;
    }

    /**
     * Hide this notification
     */
    public void remove() {
        if (view != null && hideAnimation != null) { // if no animation applied notification will stay forever
            // Clearing first stops a show animation that may still be running, so the hide
            // animation starts from the current state.
            view.clearAnimation();
            view.startAnimation(this.hideAnimation);
        }
    }

    /**
     * Show this notification
     */
    public void show() {

        final Activity activity = getActivity();

        if (null != activity) {
            // The notification joins the queue of its own Activity's manager.
            InlineNotificationManager.getInstance(activity).enqueue(this);
        }

    }

    public interface ShowCriteria{
        public boolean shouldShow();
    }

    /**
     * Returns whether the show criteria, if any, allow this notification to be shown
     */
    public boolean shouldShow(){
        // The manager checks this when the notification reaches the head of its queue and cancels
        // it on false.
        if(null!= showCriteria){
            return showCriteria.shouldShow();
        }else{
            return true;
        }
    }

    public void setShowCriteria(ShowCriteria criteria){
        showCriteria=criteria;
    }

    private ShowCriteria showCriteria;

    public boolean isShowing(){
        // Floating views are detached when hidden, while others are only set to GONE, so each kind
        // needs its own test. A non-floating notification must already have a view.
        if(floating){
            return view!=null && view.getParent()!=null;
        }else{
            return view.getVisibility()== View.VISIBLE;
        }
    }

    /**
     * Cancel to remove this notification immediately (if it is displaying)
     */
    public void cancel() {
        final Activity activity = getActivity();

        if (null != activity) {

            InlineNotificationManager.getInstance(activity).cancelNotification(this);
        }

    }

    /**
     * Cancels all inline notifications
     */
    public static void cancelAll() {
        InlineNotificationManager.clearAll();
    }

    /**
     * Cancels all inline notifications for an activity
     */
    public static void cancelAll(Activity activity) {
        InlineNotificationManager.removeForActivity(activity);
    }

    /**
     * Get the {@link android.app.Activity} that is or was associated with this {@link InlineNotification}
     *
     * @return The {@link android.app.Activity}
     */
    public Activity getActivity() {
        return activityRef.get();
    }

    /**
     * Get the {@link android.view.View} that is displayed when {@link InlineNotification#show()} is called
     *
     * @return {@link android.view.View}
     */
    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
    /**
     * Set the duration of this {@link InlineNotification}
     *
     * @param milliseconds how many milliseconds to display
     */
    public void setDuration(int milliseconds) {
        this.duration = milliseconds;
    }

    /**
     * Get the duration of this {@link InlineNotification}
     *
     * @return duration of this {@link InlineNotification}
     */
    public int getDuration() {
        return this.duration;
    }

    /**
     * Set the text of this {@link InlineNotification}
     *
     * @param resId resource id of new text to display
     */
    public void setText(int resId) {
        final Activity activity = getActivity();

        if (null != activity) {
            CharSequence text = activity.getText(resId);

            // Both failures mean the view lacks the android.R.id.message TextView that makeText
            // fills.
            if (view == null) {
                throw new RuntimeException("This AppMsg was not created with AppMsg.makeText()");
            }

            TextView tv = (TextView) view.findViewById(android.R.id.message);
            if (tv == null) {
                throw new RuntimeException("This AppMsg was not created with AppMsg.makeText()");
            }

            tv.setText(text);

        }

    }

    /**
     * Get the {@link android.view.ViewGroup.LayoutParams} of this {@link InlineNotification}
     *
     * @return The current {@link android.view.ViewGroup.LayoutParams} of this {@link InlineNotification}
     */
    public LayoutParams getLayoutParams() {
        // Defaults to full width and content height, created once and then reused.
        if (this.layoutParams == null) {
            this.layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
        }
        return layoutParams;
    }

    /**
     * Set the {@link android.view.ViewGroup.LayoutParams} of this {@link InlineNotification}
     *
     * @param layoutParams new {@link android.view.ViewGroup.LayoutParams} to use for this {@link InlineNotification}
     */
    public InlineNotification setLayoutParams(LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        return this;
    }

    /**
     * Set the {@link android.widget.FrameLayout.LayoutParams} of this {@link InlineNotification}
     * according to the gravity
     *
     * @param layoutGravity new layout gravity to use
     */
    public InlineNotification setLayoutGravity(int layoutGravity) {
        // Replaces any params set earlier, including ones passed to setLayoutParams.
        this.layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, layoutGravity);
        return this;
    }

    /**
     * Sets whether this notification floats
     *
     * @param floating boolean override
     */
    public void setFloating(boolean floating) {
        this.floating = floating;
    }

    /**
     * Sets the Animations with which the inline notifications are shown and hidden.
     *
     * @param inAnimation  The Animation with which the inline notifications will be
     *                     shown.
     * @param outAnimation The Animation with which the inline notifications will be
     *                     hidden.
     */
    public InlineNotification setAnimation(int inAnimation, int outAnimation) {
        Activity activity = getActivity();

        // If the Activity is gone, the animations stay unset and enqueue later falls back to fade
        // in and fade out.
        if ((null != activity)) {

            Animation in = AnimationUtils.loadAnimation(activity, inAnimation);

            Animation out = AnimationUtils.loadAnimation(activity, outAnimation);

            this.showAnimation = in;
            // Registering this listener is what lets onAnimationEnd hide or detach the view once
            // the out animation ends.
            this.showAnimation.setAnimationListener(this);
            this.hideAnimation = out;
            this.hideAnimation.setAnimationListener(this);
        }

        return this;
    }

    /**
     * Get the parent used for floating notifications
     *
     * @return The custom parent set using {@link #setParent(int)}
     */
    public ViewGroup getParent() {
        return this.parent;
    }

    /**
     * Set the id of the parent for floating notifications
     *
     * @param parentId view id of the parent
     */
    public void setParent(int parentId) {
        Activity activity = getActivity();

        if (null != activity) {

            // Resolved once against the current layout. An unknown id gives null, and the manager
            // then adds the view to the Activity's content instead.
            this.parent = (ViewGroup) activity.findViewById(parentId);
        }
    }

    /**
     * Optional callback which will be called by a {@link InlineNotificationManager}
     * when this inline notification is about to be displayed.
     */
    public void onBecomeVisible() {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only react to the end of the hide animation
        if (animation == hideAnimation) {
            final View view = getView();

            if (this.floating) {

                final ViewGroup viewParent = (ViewGroup) view.getParent();

                if (null != viewParent) {

                    // Posted so the view leaves its parent after this animation callback returns,
                    // not during it.
                    viewParent.post(new Runnable() {

                        @Override
                        public void run() {

                            viewParent.removeView(view);
                        }
                    });

                }

            } else {
                // hide the view without removing it from its parent
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Ignored
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Ignored
    }
}
