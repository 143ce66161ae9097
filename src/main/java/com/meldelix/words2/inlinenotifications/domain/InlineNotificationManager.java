package com.meldelix.words2.inlinenotifications.domain;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;

import com.meldelix.wwf2.free.ActivityLifecycleTracker;
import com.meldelix.wwf2.free.ActivityLifecycleTrackerImpl;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class used to queue and display {@link InlineNotification}
 * <p/>
 * In order to shift thread context, this class reserves certain message what values:
 * MSG_ADD adds a View to the screen, MSG_REMOVE removes a View from the screen and
 * MSG_SCHEDULE_NEXT tells handleMessage() to schedule the next notification.
 * <p/>
 * There is one manager per Activity. Views are attached to the
 * {@link android.view.ViewGroup} specified in the {@link InlineNotification},
 * or to the Activity's content view.
 */
public class InlineNotificationManager extends Handler {

    /**
     * Keyed weakly on the Activity, so a manager goes away with its Activity even without
     * removeForActivity.
     */
    private static WeakHashMap<Activity, InlineNotificationManager> managers;

    // The message types we can handle
    private static final int MSG_ADD = -1040157475;
    private static final int MSG_REMOVE = -1040155167;
    private static final int MSG_SCHEDULE_NEXT = 794631;
    private static ActivityLifecycleTracker lifecycleTracker;

    /**
     * Shared by all managers: set when any manager schedules a notification and cleared when any
     * cancels one.
     */
    private static boolean showing;

    /**
     * Singleton class
     */
    private InlineNotificationManager() {

    }

    /**
     * Long.MIN_VALUE means no suppression, since uptime is never below it.
     */
    private static long suppressUntil = Long.MIN_VALUE;

    public static void supressNotifications(long durationMs) {
        // While suppressed, scheduleNext returns without retrying, so queued notifications wait
        // for the next enqueue or popAndDisplay after the window. A duration large enough to
        // overflow wraps the sum negative and suppresses nothing.
        suppressUntil = SystemClock.uptimeMillis() + durationMs;
    }

    public static synchronized InlineNotificationManager getInstance(Activity activity) {
        if (null == managers) {

            managers = new WeakHashMap<>(1);
        }

        InlineNotificationManager result = managers.get(activity);

        /**
         * Do we have an instance for this Activity yet?
         */
        if (null == result) {
            result = new InlineNotificationManager();
            if (null == lifecycleTracker) {
                lifecycleTracker = new ActivityLifecycleTrackerImpl();

            }
            // Called with the Application each time a new manager is created.
            lifecycleTracker.register(activity.getApplication());
            managers.put(activity, result);
        }

        return result;
    }

    public static synchronized void removeForActivity(Activity activity) {
        if (managers != null) {
            InlineNotificationManager container = managers.remove(activity);
            if (container != null) {
                container.clearAllPending();
            }
        }
    }

    /**
     * Clears the notifications of all activities
     */
    static synchronized void clearAll() {
        if (managers != null) {
            Iterator<InlineNotificationManager> itr = managers.values().iterator();
            while (itr.hasNext()) {
                InlineNotificationManager inlineNotificationManager = itr.next();
                if (inlineNotificationManager != null) {
                    inlineNotificationManager.clearAllPending();
                }
                itr.remove();
            }
            managers.clear();
        }
    }

    /**
     * The queue of notifications to display
     */
    private final Queue<InlineNotification> pending = new LinkedBlockingQueue<>();
    private final Queue<InlineNotification> persistentQueue = new LinkedList<>();
    private AtomicBoolean canShow = new AtomicBoolean(true);

    public void setCanShowInlineNotif(boolean canShow) {
        // Turning this back on does not reschedule; the next enqueue or popAndDisplay resumes
        // showing.
        this.canShow.set(canShow);
    }

    public void popAndDisplay() {
        // The message is never sent. handleMessage runs scheduleNext directly on the calling
        // thread, so the message's target does not matter.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Message msg = Message.obtain(mainHandler, MSG_SCHEDULE_NEXT);
        handleMessage(msg);
    }

    public static boolean isShowingInlineNotif() {
        return showing;
    }

    /**
     * Adds a {@link InlineNotification} to the queue to be
     * displayed
     *
     * @param InlineNotification {@link InlineNotification} to be queued
     */
    final void enqueue(InlineNotification InlineNotification) {

        // Add the InlineNotification to the queue
        pending.add(InlineNotification);

        // If animation is not set, use default
        if (null == InlineNotification.showAnimation) {

            InlineNotification.showAnimation = AnimationUtils.loadAnimation(
                    InlineNotification.getActivity()
                    , android.R.anim.fade_in);
        }

        if ((null == InlineNotification.hideAnimation)) {

            InlineNotification.hideAnimation = AnimationUtils.loadAnimation(
                    InlineNotification.getActivity()
                    , android.R.anim.fade_out);
        }

        // Show the first InlineNotification in the queue if possible
        scheduleNext();
    }

    /**
     * Removes a queued or persistent InlineNotification, its pending
     * messages, and hides it.
     */
    final void cancelNotification(InlineNotification InlineNotification) {
        // Only notifications still queued are acted on, which also makes the nested call from
        // hideNotification return without repeating the work.
        if (pending.contains(InlineNotification) || persistentQueue.contains(InlineNotification)) {

            removeMessages(MSG_SCHEDULE_NEXT, InlineNotification);
            removeMessages(MSG_ADD, InlineNotification);
            removeMessages(MSG_REMOVE, InlineNotification);
            pending.remove(InlineNotification);
            persistentQueue.remove(InlineNotification);
            hideNotification(InlineNotification);
            showing = false;
        }
    }

    private void clearAllPending() {

        removeMessages(MSG_SCHEDULE_NEXT);
        removeMessages(MSG_ADD);
        removeMessages(MSG_REMOVE);
        // Must run before the queues are cleared, since cancelNotification ignores notifications
        // that are no longer queued.
        cancelShowing();
        pending.clear();
        persistentQueue.clear();
    }

    private void cancelShowing() {

        //collect all showing
        Collection<InlineNotification> showingNotifications = new HashSet<>();
        // Collected into a separate set first because cancelNotification removes from the very
        // queues being iterated.
        collectShowing(pending, showingNotifications);
        collectShowing(persistentQueue, showingNotifications);

        for (InlineNotification showing : showingNotifications) {
            cancelNotification(showing);
        }
    }

    private static void collectShowing(Collection<InlineNotification> src, Collection<InlineNotification> dest) {

        for (InlineNotification InlineNotification : src) {

            if (InlineNotification.isShowing()) {

                dest.add(InlineNotification);
            }
        }
    }

    private void scheduleNext() {

        if (!pending.isEmpty() && canShow.get()) {

            // The head stays in pending while shown with a finite duration; only a notification
            // shown until cancelled moves to persistentQueue when added.
            final InlineNotification InlineNotification = pending.peek();

            // Returns without rescheduling; see supressNotifications.
            if (SystemClock.uptimeMillis() < suppressUntil) {
                return;
            }

            if (InlineNotification.shouldShow()) {
                if (!InlineNotification.isShowing()) {

                    // Set the Queue Message
                    Message queueMsg = obtainMessage(MSG_ADD);
                    queueMsg.obj = InlineNotification;
                    sendMessage(queueMsg);
                } else if (InlineNotification.getDuration() != -1) {
                    // Set the Dequeue Message
                    sendMessageDelayed(
                            obtainMessage(MSG_SCHEDULE_NEXT),
                            InlineNotification.getDuration() + InlineNotification.showAnimation.getDuration() + InlineNotification.hideAnimation.getDuration()
                    );
                }
                showing = true;
            } else {
                cancelNotification(InlineNotification);
            }

        }
    }

    private void hideNotification(InlineNotification InlineNotification) {
        //remove runnables
        cancelNotification(InlineNotification);

        // Always remove the View
        View viewGroup = InlineNotification.getView();
        final ViewGroup viewParent = (ViewGroup) viewGroup.getParent();

        if (viewParent != null) {
            InlineNotification.remove();
        }

        // Send the next add message
        sendMessage(obtainMessage(MSG_SCHEDULE_NEXT));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleMessage(Message message) {

        switch (message.what) {

            // Display the notification
            case MSG_ADD:

                final InlineNotification InlineNotification = (InlineNotification) message.obj;
                final View croutonView = InlineNotification.getView();

                // Only attach the view if it has no parent yet
                if (croutonView.getParent() == null) {

                    ViewGroup croutonParentView = InlineNotification.getParent();
                    LayoutParams params = InlineNotification.getLayoutParams();

                    if (null != croutonParentView) {

                        croutonParentView.addView(croutonView, params);
                    } else {

                        Activity activity = InlineNotification.getActivity();

                        activity.addContentView(croutonView, params);
                    }

                    // Runs only when the view is first attached, not when an attached view is
                    // shown again.
                    InlineNotification.onBecomeVisible();
                }

                croutonView.clearAnimation();
                croutonView.startAnimation(InlineNotification.showAnimation);

                if (croutonView.getVisibility() != View.VISIBLE) {

                    croutonView.setVisibility(View.VISIBLE);
                }

                final int durationMinusTime = InlineNotification.getDuration();

                // -1 means shown until cancelled. This notification moves out of pending so
                // later ones can be scheduled.
                if (durationMinusTime == -1) {
                    // If the duration is infinite, don't make a remove message
                    if (pending.remove(InlineNotification)) {
                        persistentQueue.add(InlineNotification);
                    }
                } else {
                    // Send the remove message after the notification's duration
                    final Message removeMessage = obtainMessage(MSG_REMOVE);
                    removeMessage.obj = InlineNotification;

                    // The remove fires after the display duration alone; animation time is not
                    // added here.
                    sendMessageDelayed(removeMessage
                            , durationMinusTime
                    );
                }

                break;

            // Remove the notification
            case MSG_REMOVE:
                hideNotification((InlineNotification) message.obj);
                break;

            // Display the next notification in the queue
            case MSG_SCHEDULE_NEXT:

                scheduleNext();
                break;

            // Default super.handleMessage()
            default:
                super.handleMessage(message);
                break;
        }
    }

}
