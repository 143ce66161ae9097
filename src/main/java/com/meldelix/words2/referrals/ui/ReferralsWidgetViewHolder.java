/*
 * Shows the referrals widget cell in the list. bindPresenterData fills the title, subtitle and
 * button text from the presenter, and it swaps in an event image and a background color only when
 * the presenter asks for them. Clicks on the button and on the whole cell are passed to the
 * presenter's matching handlers.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.wwf2.free.R;

public class ReferralsWidgetViewHolder extends ClickableViewHolder<ReferralsWidgetViewHolder.Presenter> {

  @BindView(R.id.cell_click_viewgroup)
  FrameLayout mCellViewgroup;

  @BindView(R.id.textview_referrals_title)
  TextView mTextViewTitle;

  @BindView(R.id.textview_referrals_text)
  TextView mTextViewText;

  @BindView(R.id.button_referrals_cta)
  Button mButtonCTA;

  @BindView(R.id.imageview_common_section_entry_normal_avatar)
  ImageView mImageViewAvatar;

  /**
   * Contract the widget presenter implements: the view holder reads only these values, and it
   * sends both kinds of click here.
   */
  public interface Presenter {
    boolean shouldShowTitle();
    boolean shouldShowEventImage();
    boolean shouldChangeBackground();
    String getTitle();
    String getSubtitle();
    String getCTAText();
    int getEventImageId();
    int getBackgroundColor();
    void handleCTAButtonClicked();
    void handleCellClicked();
  }

  public ReferralsWidgetViewHolder(ViewGroup parent) {
    super(parent, R.layout.referrals_gamelist_cell);
  }

  @Override
  public void bindPresenterData(ReferralsWidgetViewHolder.Presenter presenter) {
    super.bindPresenterData(presenter);
    // The title text is set even when the title is hidden, so it is already correct if a later
    // bind shows it.
    mTextViewTitle.setVisibility(presenter.shouldShowTitle() ? View.VISIBLE : View.GONE);
    mTextViewTitle.setText(presenter.getTitle());
    mTextViewText.setText(presenter.getSubtitle());
    mButtonCTA.setText(presenter.getCTAText());
    // When these flags are false, the image and background are left as they are, so the layout's
    // defaults or values from an earlier bind remain.
    if (presenter.shouldShowEventImage()) {
      mImageViewAvatar.setImageDrawable(ContextCompat.getDrawable(Words2Application.getInstance(), presenter.getEventImageId()));
    }
    if (presenter.shouldChangeBackground()) {
      mCellViewgroup.setBackgroundColor(mPresenter.getBackgroundColor());
    }
  }

  @OnClick(R.id.button_referrals_cta)
  public void onCTAClicked(View view) {
    mPresenter.handleCTAButtonClicked();
  }

  @OnClick(R.id.cell_click_viewgroup)
  @Override
  public void onContainerClicked() {
    mPresenter.handleCellClicked();
  }
}
