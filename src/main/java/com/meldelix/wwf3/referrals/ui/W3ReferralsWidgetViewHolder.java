/*
 * RecyclerView holder that inflates the w3_referrals_widget_cell layout and has ButterKnife fill
 * its four views. On each bind it copies the presenter's texts and icon into those views. A click
 * is forwarded through the inherited mPresenter field, so the holder keeps no click logic of its
 * own.
 */
package com.meldelix.wwf3.referrals.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

/**
 * Referrals widget cell: header, title, subtitle and icon, all from its presenter on each bind. A
 * tap anywhere on the cell goes to the presenter.
 */
public class W3ReferralsWidgetViewHolder extends W3ClickableViewHolder<W3ReferralsWidgetViewHolder.Presenter> {

    @BindView(R.id.textview_referrals_header)
    TextView mTextViewHeader;

    @BindView(R.id.textview_referrals_title)
    TextView mTextViewTitle;

    @BindView(R.id.textview_referrals_subtitle)
    TextView mTextViewSubtitle;

    @BindView(R.id.imageview_referrals_icon)
    ImageView mImageViewReferralsIcon;

    /**
     * getReferralsIcon must return a drawable resource id, since the value goes straight to
     * setImageResource; the three text getters feed setText unchanged.
     */
    public interface Presenter {
        String getHeaderText();
        String getTitle();
        String getSubtitle();
        int getReferralsIcon();
        void onCellClicked();
    }

    public W3ReferralsWidgetViewHolder(ViewGroup parent) {
        super(parent, R.layout.w3_referrals_widget_cell);
    }

    @Override
    public void bindPresenterData(W3ReferralsWidgetViewHolder.Presenter presenter) {
        // The superclass step runs before the views are filled, and onContainerClicked later reads
        // the inherited mPresenter, so a click acts on the presenter the holder holds at that
        // moment.
        super.bindPresenterData(presenter);
        mTextViewHeader.setText(presenter.getHeaderText());
        mTextViewTitle.setText(presenter.getTitle());
        mTextViewSubtitle.setText(presenter.getSubtitle());
        mImageViewReferralsIcon.setImageResource(presenter.getReferralsIcon());
    }

    @Override
    public void onContainerClicked() {
        // All click decisions are left to the presenter; the holder only relays the tap.
        mPresenter.onCellClicked();
    }
}
