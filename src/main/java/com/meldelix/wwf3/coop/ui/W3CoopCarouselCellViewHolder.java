/*
 * Puts a presenter's strings, flag and drawable resource ids onto the views of the
 * coop_carousel_cell layout, and sends taps back to that presenter. The presenter decides all
 * content; this holder only copies values into views. Taps reach the presenter only while
 * mPresenter, which the base class holds, is non-null.
 */
package com.meldelix.wwf3.coop.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

/**
 * The co-op (team play) cell of the feature carousel: header, title, description, the two team
 * shields on the cell's background and an optional "try free" tag. A tap on the cell goes to the
 * presenter.
 */
public class W3CoopCarouselCellViewHolder extends W3ClickableViewHolder<W3CoopCarouselCellViewHolder.Presenter> {
  /**
   * None of the view fields is assigned in this class. They must be set from the layout before
   * bindPresenterData runs, or it throws NullPointerException.
   */
  TextView mHeaderText;
  TextView mTitleText;
  TextView mDescriptionText;
  TextView mTryFreeText;
  FrameLayout mCoopCellViewGroup;
  ImageView mCoopCellLeftShieldImage;
  ImageView mCoopCellRightShieldImage;

  public interface Presenter {
    void onCellClicked();

    String getHeader();

    String getTitle();

    String getDescription();

    int getBackgroundImageResourceId();

    int getLeftShieldImageResourceId();

    int getRightShieldImageResourceId();

    boolean shouldShowTryFreeTag();
  }

  public W3CoopCarouselCellViewHolder(ViewGroup viewGroup) {
    super(viewGroup, R.layout.coop_carousel_cell);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    // The base call comes first. After it, the method only reads from the presenter and writes to
    // the views.
    super.bindPresenterData(presenter);
    mHeaderText.setText(presenter.getHeader());
    mTitleText.setText(presenter.getTitle());
    mDescriptionText.setText(presenter.getDescription());
    // GONE is used rather than INVISIBLE, so a hidden tag also gives up its space in the layout.
    mTryFreeText.setVisibility(presenter.shouldShowTryFreeTag() ? View.VISIBLE : View.GONE);
    // These three values are resource ids passed to setBackgroundResource and setImageResource, so
    // each must name a drawable that exists.
    mCoopCellViewGroup.setBackgroundResource(presenter.getBackgroundImageResourceId());
    mCoopCellLeftShieldImage.setImageResource(presenter.getLeftShieldImageResourceId());
    mCoopCellRightShieldImage.setImageResource(presenter.getRightShieldImageResourceId());
  }

  @Override
  public void onContainerClicked() {
    // A tap that arrives before any presenter is bound is ignored rather than causing a failure.
    if (mPresenter != null) {
      mPresenter.onCellClicked();
    }
  }
}
