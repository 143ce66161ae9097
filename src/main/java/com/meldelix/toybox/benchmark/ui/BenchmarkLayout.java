/*
 * A FrameLayout that holds one small TextView, white on translucent black, pinned to the top end
 * corner; showFigures replaces its text.
 */
package com.meldelix.toybox.benchmark.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Overlay that shows the latest benchmark figures in a corner of the screen, above the content
 * and without taking touches.
 */
public class BenchmarkLayout extends FrameLayout {

    private final TextView figures;

    public BenchmarkLayout(Context context) {
        this(context, null);
    }

    public BenchmarkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        figures = new TextView(context);
        figures.setTextColor(Color.WHITE);
        // The translucent black backdrop keeps the white text readable over any content beneath.
        figures.setBackgroundColor(0x99000000);
        figures.setTextSize(10f);
        // 4 dp converted to pixels and rounded: at density 2.0 this is 8 px of padding on each
        // side.
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        figures.setPadding(padding, padding, padding, padding);
        addView(figures, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        // Not clickable or focusable, so the overlay does not claim touches or focus.
        setClickable(false);
        setFocusable(false);
    }

    /**
     * Shows the figures, on the UI thread.
     */
    public void showFigures(final String text) {
        // post queues the update on the view's UI thread, so Benchmark.stop may call this from
        // another thread; text is final so the Runnable can capture it.
        post(new Runnable() {
            @Override
            public void run() {
                figures.setText(text);
            }
        });
    }
}
