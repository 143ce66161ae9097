/*
 * Self-contained bubble view that inflates its layout into itself, shows the title and arrow from
 * a W3FTUEHelpTooltipData, and fades over FADE_DURATION_MS. Call order: loadHelpView, then
 * animateTooltip, later animateTooltipOut.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.R;

/**
 * Help bubble laid over a first-run screen: a title with an arrow, placed by its top margin. It
 * stays hidden until animateTooltip fades it in.
 */
public class W3FTUEHelpTooltip extends FrameLayout {

    private static final long FADE_DURATION_MS = 300;

    /**
     * Where the arrow points from the bubble.
     */
    public enum Arrow {
        DEFAULT,
        // the create-game tooltip's arrow, under the name its caller gives it
        b
    }

    @BindView(R.id.help_tooltip_title)
    TextView mTitle;

    @BindView(R.id.help_tooltip_arrow)
    ImageView mArrow;

    public W3FTUEHelpTooltip(Context context) {
        super(context);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout before ButterKnife binds mTitle and mArrow.
        LayoutInflater.from(context).inflate(R.layout.w3_ftue_help_tooltip, this, true);
        ButterKnife.bind(this);
        setVisibility(View.GONE);
    }

    /**
     * Shows the data's title and moves the bubble down by its top margin, given in dp.
     */
    public void loadHelpView(W3FTUEHelpTooltipData data) {
        mTitle.setText(data.title());
        // Only the presence of a direction is checked: any non-null Arrow shows the image, and
        // null hides it.
        mArrow.setVisibility(data.arrowDirection() == null ? View.GONE : View.VISIBLE);
        // Multiplies the dp value by the display density and truncates the result: 24 dp at
        // density 1.5 gives 36 px, while 10 dp at 1.75 gives 17.5, cut to 17. The result goes into
        // top padding, and the other sides keep their padding.
        int topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, data.topMargin(),
                getResources().getDisplayMetrics());
        setPadding(getPaddingLeft(), topMargin, getPaddingRight(), getPaddingBottom());
    }

    public void animateTooltip() {
        // Made visible first, because a GONE view is not drawn and the fade would not be seen.
        setVisibility(View.VISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(FADE_DURATION_MS);
        startAnimation(fadeIn);
    }

    public void animateTooltipOut() {
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(FADE_DURATION_MS);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden only when the fade ends. Otherwise the view would return to full opacity
                // once the animation finishes, since the animation does not keep its final state.
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(fadeOut);
    }
}
