/*
 * Builds a sub-event inline notification by inflating the shared inline notification layout and
 * composing its text. It then hands both to the base class's makeInlineNotif overload, which does
 * the rest of the setup. Without goal indices the text is just the sub-event name; with them it is
 * a formatted string that adds the goal numbers.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.wwf3.R;

import java.util.Set;
import java.util.TreeSet;

/**
 * The inline notification of a score event's sub-event (a theme word): the event's icon and title,
 * and the sub-event's name with the numbers of the goals it completed.
 */
public class ScoreEventInlineNotif extends Words2InlineNotification {

    public ScoreEventInlineNotif(@NonNull Activity activity) {
        super(activity);
    }

    /**
     * Returns null without an activity or when the layout can't be inflated. Goal indices are
     * zero-based and shown one-based, in order.
     */
    public static Words2InlineNotification makeInlineNotif(@Nullable Activity activity, @Nullable Bitmap eventIcon,
                                                           @Nullable String eventTitle, @NonNull String subEventName,
                                                           @Nullable Set<Integer> goalEventIndices, int duration,
                                                           @Nullable View.OnClickListener elementOnClickListener,
                                                           @Nullable View.OnClickListener crossOnClickListener) {
        if (activity == null) {
            return null;
        }

        // The view is inflated with no parent, so it isn't attached to anything here; the base
        // builder receives it below.
        View notificationView = activity.getLayoutInflater().inflate(R.layout.inline_notif, null);
        if (notificationView == null) {
            return null;
        }

        String text = subEventName;
        if (goalEventIndices != null && !goalEventIndices.isEmpty()) {
            StringBuilder goals = new StringBuilder();
            // The TreeSet sorts the indices, and each one is shifted by one for display, so {2, 0}
            // gives "1, 3".
            for (Integer index : new TreeSet<>(goalEventIndices)) {
                if (goals.length() > 0) {
                    goals.append(", ");
                }
                goals.append(index + 1);
            }
            text = activity.getString(R.string.score_event_inline_notif_goals, subEventName, goals.toString());
        }

        // A null or empty title is passed on as an empty string, so the base builder never
        // receives null for it.
        return makeInlineNotif(activity, eventIcon, TextUtils.isEmpty(eventTitle) ? "" : eventTitle, text, null,
                duration, notificationView, true, elementOnClickListener, crossOnClickListener);
    }
}
