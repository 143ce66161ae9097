/*
 * View holder for a blank horizontal list cell whose minimum width comes from the bound presenter;
 * the cell itself is the horizontal_spacer_layout resource.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;

import com.meldelix.wwf2.free.R;

/**
 * Empty cell that spaces a horizontal list; its presenter gives the width.
 */
public class HorizontalSpacerViewHolder extends ViewHolder<HorizontalSpacerViewHolder.Presenter> {

    public interface Presenter {
        int getWidth();
    }

    public HorizontalSpacerViewHolder(ViewGroup parent) {
        super(parent, R.layout.horizontal_spacer_layout);
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        // The base bind runs first. The width is then read on every bind, so a recycled spacer
        // takes the new presenter's width, and setMinimumWidth takes it as pixels.
        super.bindPresenter(presenter);
        // Only a minimum is set, so wider content can still widen the spacer.
        itemView.setMinimumWidth(presenter.getWidth());
    }
}
