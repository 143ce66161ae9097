package com.meldelix.words2.common.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

/**
 * Shows a title and an HTML message in a bubble placed above or below an anchor by changing its
 * own top padding, and pops it in with a two-stage scale. attachToView records in arrowAbove
 * whether the bubble was flipped below the anchor. animateIn reads that flag to choose the scale
 * pivot, and reset reads it to restore the downward-arrow background. Each constructor calls init,
 * which inflates, binds and resets, so the bound views exist before any other method runs.
 */
public class Tooltip extends TooltipView {
    @BindView(R.id.tooltip_container) LinearLayout mContainer;
    @BindView(R.id.tooltip_title) TextView mTitle;
    @BindView(R.id.tooltip_message) TextView mMessage;

    /**
     * True once attachToView has moved the bubble below its anchor and swapped in the upward-arrow
     * background.
     */
    private boolean arrowAbove;

    public Tooltip(Context context) {
        super(context);
        init(context);
    }

    public Tooltip(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Tooltip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.tooltip, this, true);
        ButterKnife.bind(this);
        arrowAbove = false;
        reset();
    }

    @Override
    public void reset() {
        if (arrowAbove) {
            mContainer.setBackgroundResource(R.drawable.bg_tooltip_blue);
            arrowAbove = false;
        }

        setPadding(Words2UXMetrics.o, 0, Words2UXMetrics.o, 0);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void attachToView(View view) {
        // Record the location of the view.
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Measures the anchor's y from below the status bar. Example: an anchor at screen y 400, a
        // 50 px bar and a 120 px container give yLocation 350 and topPadding 230.
        int yLocation = location[1] - UIUtils.getStatusBarHeight();
        int topPadding = yLocation - mContainer.getHeight();

        // Example: yLocation 100 with a 120 px container would give padding -20, so the bubble
        // moves down instead: -20 + 120 + an anchor height of 48 = 148, the anchor's bottom edge.
        if (yLocation <= mContainer.getHeight()) {
            // There is not enough space for the tooltip to appear above the view.  Flip it below instead.
            mContainer.setBackgroundResource(R.drawable.bg_tooltip_blue_up);
            arrowAbove = true;

            // Add the height of the container and the height of the view to the padding.
            topPadding += mContainer.getHeight();
            topPadding += view.getHeight();
        }

        // Set the padding.
        setPadding(Words2UXMetrics.o, topPadding, Words2UXMetrics.o, 0);
    }

    @Override
    public void setText(String title, String message) {
        mTitle.setText(title);
        mMessage.setText(Html.fromHtml(message));
    }

    @Override
    public void animateTooltipOut() {
        setVisibility(View.GONE);
    }

    @Override
    public void animateIn() {
        // The pivot sits on the arrow's edge: the top (0) when the bubble is below the anchor,
        // otherwise the bottom (1), centred horizontally.
        float targetPivotY = arrowAbove ? 0.0f : 1.0f;
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(0.0f, 1.025f, 0.0f, 1.025f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, targetPivotY);
        scaleAnimation1.setDuration(300);
        scaleAnimation1.setFillAfter(false);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.025f, 1.0f, 1.025f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, targetPivotY);
        scaleAnimation2.setDuration(100);
        scaleAnimation2.setFillAfter(false);

        // Offsetting the second scale by the first one's 300 ms makes the set run in sequence: it
        // grows to 102.5% over 300 ms, then settles to 100% over 100 ms.
        scaleAnimation2.setStartOffset(scaleAnimation1.getDuration());
        AnimationSet s = new AnimationSet(false);
        s.addAnimation(scaleAnimation1);
        s.addAnimation(scaleAnimation2);

        mContainer.setAnimation(s);
        mContainer.getAnimation();
    }

}
