/*
 * Test helpers that find and tap what a screen shows in the way a player would. touch sends a real
 * down-and-up gesture through the activity's dispatch, so the screen's own touch handling decides
 * which view gets the tap. find searches the view tree depth-first for a visible text view whose
 * text matches exactly. findRow makes a RecyclerView lay out one row at a time so find can search
 * rows that are off screen. clickableParent climbs from a found text to the view that takes its
 * click.
 */
package com.meldelix.robolectric;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Looking up what a screen shows, as a player sees and taps it. */
public final class TestViews {

    private TestViews() {
    }

    /** A finger on the middle of the view, down and up, through the screen's own touch handling. */
    public static void touch(Activity screen, View view) {
        // getLocationInWindow fills this with the view's top-left corner in window coordinates, x
        // first and then y. Those are the coordinates dispatchTouchEvent expects.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // This aims at the centre of the view. For example, a view at (100, 300) that is 200 by 60
        // is touched at (200, 330).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up use the same point and the same down time, so they form one tap. The up
        // event is stamped 50 ms later, which keeps the press short.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Scrolls the list row by row to the row that shows the given text. */
    public static TextView findRow(RecyclerView list, String text) {
        // Every adapter position is tried in order. If no row shows the text, or the adapter is
        // empty, the method returns null.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            // Scrolling only requests a layout. Idling the main looper runs that layout, so the
            // row at this position gets a view holder.
            shadowOf(Looper.getMainLooper()).idle();
            // The holder can still be null when the row was not laid out. That row is skipped
            // instead of failing.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            TextView found = row == null ? null : find(row.itemView, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown text view under the view that reads exactly the text, or null. */
    public static TextView find(View view, String text) {
        // A match must be shown, meaning visible with all its ancestors visible, and must equal
        // the text exactly. contentEquals compares against the CharSequence, so styled text still
        // matches.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in index order and the first match wins. With duplicate texts,
            // the earliest match in depth-first order is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view that takes the tap: the text itself or the row or button around it. */
    public static View clickableParent(View view) {
        View at = view;
        // The walk goes up parents until it reaches a view with a click listener. It stops when a
        // parent is not a View, such as the view root.
        while (at != null && !at.hasOnClickListeners()) {
            at = at.getParent() instanceof View ? (View) at.getParent() : null;
        }
        // When no ancestor listens for clicks, the original view is returned so the caller still
        // has something to tap.
        return at == null ? view : at;
    }
}
