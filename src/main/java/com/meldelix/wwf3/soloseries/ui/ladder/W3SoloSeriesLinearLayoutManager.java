/*
 * A linear layout manager for the solo series ladder. Its smooth scrolls run at a speed derived
 * from an intro header height, a viewport size and a duration, and it runs a callback whenever
 * scrolling goes idle. Call setupIntroScrollValues before smoothScrollToPosition so the speed uses
 * real values. The three sizes are static, so the latest call on any instance applies to all
 * instances. Each smooth scroll lines up the end of the target item with the end of the list.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

public class W3SoloSeriesLinearLayoutManager extends LinearLayoutManager {

    /**
     * May be null; a non-positive speed is then corrected without being reported.
     */
    private ExceptionLogger exceptionLogger;
    private static int introHeaderPx;
    private static int introViewportPx;
    private static long introDurationMs;
    private Runnable onIntroComplete;

    private static final String logTag = "W3SoloSeriesLinearLayoutManager";

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesLinearLayoutManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesLinearLayoutManager;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesLinearLayoutManager;-><clinit>()V");
        }
    }

    /**
     * An inner class, so it can read the outer instance's exceptionLogger.
     */
    class IntroSmoothScroller extends LinearSmoothScroller {
        private final float speedFactor = 2;
        private IntroSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // heightPixels / densityDpi is int division and truncates. Example: 1920 / 480 gives
            // 4, so with introHeaderPx 100 hhDp is -96. With introViewportPx 600, rllDp is 696,
            // and introDurationMs 1000 gives 1000 * 2 / 696 ≈ 2.87 ms per pixel.
            float hhDp = displayMetrics.heightPixels / displayMetrics.densityDpi - introHeaderPx;
            float rllDp = introViewportPx - hhDp;
            float timeMsPerPixel = introDurationMs * speedFactor / rllDp;
            // A zero duration or a negative rllDp gives a speed of zero or below. That speed is
            // reported and replaced by 1 ms per pixel so the scroll still moves.
            if (timeMsPerPixel <= 0) {
                if (exceptionLogger != null) {
                    exceptionLogger.caughtException(logTag, new IllegalStateException("SoloChallenge intro scroll timeMsPerPixel <= 0: " + timeMsPerPixel + " hh=" + introHeaderPx + " rvl=" + introViewportPx + " tm=" + introDurationMs));
                }
                timeMsPerPixel = 1;
            }
            return timeMsPerPixel;
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            return (boxEnd - viewEnd);
        }
    }

    public W3SoloSeriesLinearLayoutManager(Context context, int orientation,
                                           boolean reverseLayout, ExceptionLogger exceptionLogger) {
        super(context, orientation, reverseLayout);
        this.exceptionLogger = exceptionLogger;
    }

    public void setupIntroScrollValues(
            final int headerHeight,
            final int recyclerViewLayoutDp,
            final long scrollDuration,
            final Runnable onIntroComplete) {
        // These are static fields set from an instance method, so they are shared by every
        // instance of this manager.
        introHeaderPx = headerHeight;
        introViewportPx = recyclerViewLayoutDp;
        introDurationMs = scrollDuration;
        this.onIntroComplete = onIntroComplete;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made per call. Its speed is computed from the static intro values when
        // the scroller asks for it, not here.
        IntroSmoothScroller smoothScroller = new IntroSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Runs on every change to idle, not only after the intro scroll, because onIntroComplete
        // stays set after it runs.
        if (onIntroComplete != null && state == RecyclerView.SCROLL_STATE_IDLE) {
            onIntroComplete.run();
        }
    }

    /**
     * Empty, and called from the static block only when the SDK check passes, so it has no effect
     * either way.
     */
    static void initStatics() {
    }
}
