/*
 * Binds the head-to-head wins row. On each bind it reads both win counts from its Presenter and
 * animates each count up from zero in its own TextView while fading the text in. The two TextView
 * fields are filled through the ButterKnife binding class before any bind happens.
 */
package com.meldelix.words2.theirprofile.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class HeadToHeadWinsViewHolder extends ViewHolder<HeadToHeadWinsViewHolder.Presenter>{
    private static final long ANIMATION_DURATION = 500L;
    @BindView(R.id.textview_head_to_head_wins_me) TextView mMyWinsTextView;
    @BindView(R.id.textview_head_to_head_wins_them) TextView mTheirWinsTextView;

    public interface Presenter {
        int getMyWinsCount();
        int getTheirWinsCount();
    }

    public HeadToHeadWinsViewHolder(ViewGroup parent) {
        super(parent, R.layout.head_to_head_wins_view);
    }

    @Override
    public void bindPresenterData(Presenter presenterData) {
        super.bindPresenterData(presenterData);
        setupMyWins(presenterData.getMyWinsCount());
        setupTheirWins(presenterData.getTheirWinsCount());
    }

    private void setupMyWins(int wins) {
        animateTo(wins, true);
    }

    private void setupTheirWins(int wins) {
        animateTo(wins, false);
    }

    /**
     * Each call starts a new 500 ms animator running from 0 to value. The text shows the current
     * integer and the alpha follows the animated fraction, so for a value of 10 the view goes from
     * a transparent "0" to a fully opaque "10". A value of 0 shows "0" throughout while still
     * fading in.
     */
    private void animateTo(int value, boolean isMe) {
        final ValueAnimator animator = ValueAnimator.ofInt(0, value);
        animator.addUpdateListener(valueAnimator -> {
            String animatedValue = String.valueOf(valueAnimator.getAnimatedValue());
            TextView textView = isMe ? mMyWinsTextView : mTheirWinsTextView;
            textView.setText(animatedValue);
            UIUtils.setTextViewAlpha(textView, valueAnimator.getAnimatedFraction());
        });
        animator.setDuration(ANIMATION_DURATION);
        // A factor of 1 gives the standard decelerating curve, so the count climbs quickly at
        // first and slows near its target.
        animator.setInterpolator(new DecelerateInterpolator(1));
        animator.start();
    }
}
