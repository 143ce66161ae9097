/*
 * Renders a store section header row whose text is a string resource chosen by the presenter, and
 * can pulse that text on demand.
 */
package com.meldelix.words2.store.ui;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class StoreSectionHeaderViewHolder extends ViewHolder<StoreSectionHeaderViewHolder.Presenter> {
    @BindView(R.id.store_section_header_textview)
    TextView mHeaderTextView;

    public StoreSectionHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.store_section_header_viewholder);
    }

    @Override
    public void bindPresenterData(StoreSectionHeaderViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        // Looks the resource id up through the item view's Resources on every bind, so a recycled
        // holder shows the text of its latest presenter. An id that does not exist makes getString
        // throw Resources.NotFoundException.
        mHeaderTextView.setText(itemView.getResources().getString(presenter.getDisplayStringResId()));
    }

    public void playPulseAnimation() {
        // Loads the animation afresh on each call, so repeated pulses never share one Animation
        // object. The fast-out-linear-in interpolator set next overrides any interpolator declared
        // in the animation resource.
        final Animation pulseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.store_header_pulse);
        pulseAnimation.setInterpolator(new FastOutLinearInInterpolator());
        mHeaderTextView.startAnimation(pulseAnimation);
    }

    public interface Presenter {
        @StringRes int getDisplayStringResId();
    }
}
