/*
 * Row view holder for a store section header that inflates the header layout and shows the
 * presenter's title. It shows the countdown view only when the presenter has a timer text.
 */
package com.meldelix.words2.store.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.base.uistring.UIString;
import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class BundleOrOffersSectionHeaderViewHolder extends ViewHolder<BundleOrOffersSectionHeaderViewHolder.Presenter>{

  public BundleOrOffersSectionHeaderViewHolder(ViewGroup parent) {
    super(parent, R.layout.bundle_section_header_viewholder);
  }

  /**
   * Contract this holder reads from; BundleOrOffersSectionHeaderPresenter implements it.
   */
  public interface Presenter {
    UIString getText();
    UIString getTimerText();
  }

  @BindView(R.id.store_section_header_textview) UIStringTextView mTextView;
  @BindView(R.id.store_section_special_offer_timer) UIStringTextView mTimeLeftView;

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);

    mTextView.setText(presenter.getText());


    // A null timer sets the view to GONE, so it takes no space in the row instead of leaving a
    // blank gap.
    if (presenter.getTimerText() != null) {
      mTimeLeftView.setVisibility(View.VISIBLE);
      mTimeLeftView.setText(mPresenter.getTimerText());
    } else {
      mTimeLeftView.setVisibility(View.GONE);
    }
  }
}
