/*
 * View holder that inflates a spacer layout and, when bound, widens it to at least the presenter's
 * width.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.ViewGroup;

import com.meldelix.wwf2.free.R;

public class HorizontalSpacerViewHolder extends ViewHolder<HorizontalSpacerViewHolder.Presenter> {

    public interface Presenter {
        int getWidth();
    }

    public HorizontalSpacerViewHolder(ViewGroup parent) {
        super(parent, R.layout.horizontal_spacer_layout);
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        super.bindPresenter(presenter);

        // This sets only a minimum, so a layout that measures wider keeps its larger width.
        itemView.setMinimumWidth(presenter.getWidth());
    }
}
