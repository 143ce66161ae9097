/*
 * Reveals a text one character at a time and loops the reveal. animateText stores the text, resets
 * the count and posts revealRunnable on the view's handler, and each run shows one more character
 * and posts itself again after charDelay. onAttachedToWindow restarts the loop if a text was set,
 * and onDetachedFromWindow removes it, so the loop only runs while the view is attached to a
 * window.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.WordsRichNotification.TypefaceCache;

public class AnimatedTextView extends UIStringTextView {
    // Shows one more character per tick and starts over once the whole text has been shown.
    Runnable revealRunnable = new Runnable() {
        public final void run() {
            // The post-increment shows revealedCount characters and then counts up. For "abc" the
            // frames are "", "a", "ab", "abc"; the count then reaches 4, which is more than 3, so
            // it resets to 0 and the cycle includes an empty frame. fullText must be non-null,
            // which holds because the runnable is only posted once a text exists.
            setText(fullText.subSequence(0, revealedCount++));
            if (revealedCount > fullText.length()) {
                revealedCount = 0;
            }
            handler.postDelayed(revealRunnable, charDelay);
        }
    };
    private final long charDelay = 500L;
    Handler handler = new Handler();
    CharSequence fullText;
    int revealedCount;

    public AnimatedTextView(Context context) {
        super(context);
        this.applyTypeface();
    }

    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyTypeface();
    }

    private void applyTypeface() {
        // Skips the font asset lookup while the view is drawn in the layout editor preview.
        if(!this.isInEditMode()) {
            this.setTypeface(TypefaceCache.get(this.getContext(), "fonts/MuseoSansRounded-500.otf"));
        }
    }

    public void animateText(CharSequence text) {
        this.fullText = text;
        this.revealedCount = 0;
        this.setText("");
        // Removing pending runs first keeps a single loop alive, so calling this again restarts
        // the reveal instead of running two loops at double speed.
        this.handler.removeCallbacks(this.revealRunnable);
        this.handler.postDelayed(this.revealRunnable, 500L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.fullText != null) {
            // Removing first avoids a second loop if one was still queued.
            this.handler.removeCallbacks(this.revealRunnable);
            this.handler.postDelayed(this.revealRunnable, charDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        this.handler.removeCallbacks(this.revealRunnable);
        super.onDetachedFromWindow();
    }
}
