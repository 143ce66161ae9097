/*
 * Game-list cell that shows a referrals title, subtitle and call-to-action button from a
 * presenter. Button clicks and clicks on the base container go back to the presenter's two
 * handlers.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words.R;

public class ReferralsWidgetViewHolder extends ClickableViewHolder<ReferralsWidgetViewHolder$Presenter> {

  @BindView(R.id.textview_referrals_title)
  TextView mTextViewTitle;

  @BindView(R.id.textview_referrals_text)
  TextView mTextViewText;

  @BindView(R.id.button_referrals_cta)
  Button mButtonCTA;

  public ReferralsWidgetViewHolder(ViewGroup viewGroup) {
    super(viewGroup, com.meldelix.wwf2.free.R.layout.referrals_gamelist_cell);
  }

  @Override
  public void bindPresenterData(ReferralsWidgetViewHolder$Presenter presenter) {
    super.bindPresenterData(presenter);
    // The title is hidden with GONE when not wanted, but its text is still set.
    mTextViewTitle.setVisibility(presenter.shouldShowTitle() ? View.VISIBLE : View.GONE);
    mTextViewTitle.setText(presenter.getTitle());
    mTextViewText.setText(presenter.getSubtitle());
    mButtonCTA.setText(presenter.getCTAText());
  }

  @OnClick(R.id.button_referrals_cta)
  public void onCTAClicked(View view) {
    // Relies on mPresenter, which comes from the base class and is not set here.
    mPresenter.handleCTAButtonClicked();
  }

  /**
   * Clicks on base_container go to handleCellClicked, while button clicks go to
   * handleCTAButtonClicked.
   */
  @OnClick(R.id.base_container)
  @Override
  public void onContainerClicked() {
    mPresenter.handleCellClicked();
  }
}
