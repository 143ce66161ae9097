/*
 * Header row in the store list that shows a section title taken from its presenter's string
 * resource, and can play a pulse animation on that title when asked.
 */
package com.meldelix.words2.store.view;

import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

public class StoreSectionHeaderViewHolder extends ViewHolder<StoreSectionHeaderViewHolder.Presenter> {
    @BindView(R.id.store_section_header_textview) TextView mHeaderTextView;

    public StoreSectionHeaderViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.store_section_header_viewholder);
    }

    @Override
    public void bindPresenterData(StoreSectionHeaderViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        // The string resource id is resolved through the row's own resources each time the row is
        // bound.
        mHeaderTextView.setText(itemView.getResources().getString(presenter.getDisplayStringResId()));
    }

    /**
     * The caller decides when to pulse; each call loads a new animation from resources and
     * restarts it on the title text.
     */
    public void playPulseAnimation() {
        final Animation pulseAnimation = AnimationUtils.loadAnimation(getContext(), com.meldelix.wwf2.free.R.anim.store_header_pulse);
        // The fast-out, linear-in interpolator replaces whatever interpolator the animation
        // resource declared.
        pulseAnimation.setInterpolator(new FastOutLinearInInterpolator());
        mHeaderTextView.startAnimation(pulseAnimation);
    }
}
