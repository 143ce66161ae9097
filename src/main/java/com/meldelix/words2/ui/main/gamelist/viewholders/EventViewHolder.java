/*
 * Binds an event cell: title and subtitle text from the presenter, a progress ring and an icon
 * view. Taps on the container are forwarded to the presenter's onClickCell.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.ui.main.myprofile.SectionEntryRing;

public class EventViewHolder extends ClickableViewHolder<EventViewHolder$Presenter> {
    @BindView(R.id.textview_title)
    TextView mTextViewTitle;

    @BindView(R.id.textview_subtitle)
    TextView mTextViewSubtitle;

    @BindView(R.id.ringview_percent)
    SectionEntryRing mProgressRing;

    @BindView(R.id.imageview_event_icon)
    ImageView mImageIcon;

    public EventViewHolder(ViewGroup parentView) {
        super(parentView, com.meldelix.wwf2.free.R.layout.event_cell_layout);
    }

    @Override
    public void bindPresenterData(EventViewHolder$Presenter newPresenterData) {
        super.bindPresenterData(newPresenterData);
        // The texts are read from the argument directly, not through mPresenter.
        mTextViewTitle.setText(newPresenterData.getTitle());
        mTextViewSubtitle.setText(newPresenterData.getSubtitle());
        // The ring gets the fixed arguments 0 and 50 on every bind, not values from the presenter.
        mProgressRing.init(0, 50);
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onClickCell();
    }

    @Override
    public void onRecycled() {
        // Only the base cleanup runs; this holder releases nothing of its own.
        super.onRecycled();
    }
}
