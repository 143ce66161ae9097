/*
 * Row that shows the ads-free time left. It inflates its layout, and on bind it copies the
 * presenter's text and colour onto its single bound text view.
 */
package com.meldelix.wwf3.store.ui;

import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.words2.common.recyclerview.ViewHolder;

public class AdsFreeTimeLeftViewHolder extends ViewHolder<AdsFreeTimeLeftViewHolder$Presenter> {

    @BindView(R.id.time_left_description) UIStringTextView mTimeLeftTextView;

    public AdsFreeTimeLeftViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.ads_free_time_left_viewholder);
    }

    @Override
    public void bindPresenterData(AdsFreeTimeLeftViewHolder$Presenter presenter)
    {
        super.bindPresenterData(presenter);
        mTimeLeftTextView.setText(presenter.getNumOfDaysString());
        // getTextColor returns a resource id, so it is resolved through the context's resources
        // before being set.
        mTimeLeftTextView.setTextColor(getContext().getResources().getColor(presenter.getTextColor()));
    }
}
