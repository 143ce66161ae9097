/*
 * Base view holder for one statistic: a title, a numeric value that counts up on an animation, and
 * an optional vertical divider. Subclasses supply the layout, and ButterKnife fills the view
 * fields. setValue always animates from zero, and animateTo records the target in mCurrentValue.
 */
package com.meldelix.words2.myprofile.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.text.DecimalFormat;

abstract class BaseSimpleStatViewHolder<Presenter> extends ViewHolder<Presenter> {
    /**
     * Each count-up animation lasts 500 ms.
     */
    private static final long ANIMATION_DURATION = 500;

    @BindView(R.id.simple_stat_title)
    TextView mTitleTextView;

    @BindView(R.id.simple_stat_value)
    TextView mValueTextView;

    /**
     * Nullable because some layouts have no divider; configureForPosition checks it before use.
     */
    @Nullable
    @BindView(R.id.stat_divider_vertical)
    View mVerticalDivider;
    /**
     * Holds the start point of the next animation; it is the target of the last one.
     */
    private float mCurrentValue = 0;
    /**
     * Groups thousands with the default locale's separator and shows no decimals; in a US locale,
     * 1234567.6 shows as 1,234,568.
     */
    private DecimalFormat mFormatter = new DecimalFormat("#,###,###,###");

    BaseSimpleStatViewHolder(ViewGroup viewGroup, @LayoutRes int layoutResId) {
        super(viewGroup, layoutResId);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
    }

    public void setTitle(@StringRes int res) {
        mTitleTextView.setText(res);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        itemView.setPadding(left, top, right, bottom);
    }

    public void setValue(float val) {
        // The reset to 0 makes every new value count up from zero, even when another value was
        // already on screen.
        mCurrentValue = 0;
        animateTo(val);
    }

    void configureForPosition(SimpleStatPresenter.Position position) {
        // The divider is shown only for the left and middle positions.
        if (mVerticalDivider != null) {
            mVerticalDivider.setVisibility(position == SimpleStatPresenter.Position.LEFT
                    || position == SimpleStatPresenter.Position.MIDDLE ? View.VISIBLE : View.GONE);
        }
    }

    private void animateTo(float val) {
        final float prevVal = mCurrentValue;
        mCurrentValue = val;
        ValueAnimator anim = ValueAnimator.ofFloat(prevVal, val);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                if (mFormatter != null) {
                    mValueTextView.setText(mFormatter.format(value));
                } else {
                    mValueTextView.setText(String.valueOf((int) Math.ceil(value)));
                }
                // The text's alpha follows the animation's fraction, so the value fades in from
                // transparent to opaque while it counts.
                UIUtils.setTextViewAlpha(mValueTextView, valueAnimator.getAnimatedFraction());
            }
        });
        anim.setDuration(ANIMATION_DURATION);
        // A factor of 1 gives a fast start that slows as the value nears its target.
        anim.setInterpolator(new DecelerateInterpolator(1));
        anim.start();
    }
}
